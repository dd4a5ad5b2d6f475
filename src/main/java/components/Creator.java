/*
 * A single-method factory whose create returns an untyped Object.
 */
package components;

public interface Creator {
    Object create();
}
