/*
 * A single-method source of an untyped Object; SecondProvider narrows its return type.
 */
package components;

public interface Provider {
    Object get();
}
