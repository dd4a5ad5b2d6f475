/*
 * An empty class with no members, held as ComponentBundle's first field.
 */
package components;

public class FirstComponent {
}
