/*
 * Exposes one eagerly created SharedProviders object through the static instance field.
 */
package providers;

public class SharedProviders {
    public static final SharedProviders instance = new SharedProviders();
}
