/*
 * Keeps a public EditText field, passwordField, and a no-argument onVisibilityToggled callback.
 */
package ui;

import android.widget.EditText;

public class ChangePassDialog {
    public EditText passwordField;

    public void onVisibilityToggled() {
    }
}
