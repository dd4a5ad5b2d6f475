/*
 * An empty class that serves as ComponentBundle's second field and SecondProvider's result.
 */
package components;

public class SecondComponent {
}
