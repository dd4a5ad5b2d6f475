/*
 * Declares a no-argument handleClick method for a click to call.
 */
package ui;

public class SocialLoginDialog {
    public void handleClick() {
    }
}
