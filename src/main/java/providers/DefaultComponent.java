/*
 * An empty class with only the implicit no-argument constructor.
 */
package providers;

public class DefaultComponent {
}
