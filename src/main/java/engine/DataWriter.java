/*
 * Declares an empty interface; implementers take on no methods from it.
 */
package engine;

public interface DataWriter {
}
