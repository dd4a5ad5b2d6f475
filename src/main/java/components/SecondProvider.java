/*
 * Narrows Provider.get through a covariant return, so callers get a SecondComponent without a
 * cast.
 */
package components;

public interface SecondProvider extends Provider {
    @Override
    SecondComponent get();
}
