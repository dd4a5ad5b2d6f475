/*
 * An empty class with no members, held as ComponentBundle's third field.
 */
package components;

public class ThirdComponent {
}
