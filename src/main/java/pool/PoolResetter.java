/*
 * Declares an empty interface; it adds no methods to implementers.
 */
package pool;

public interface PoolResetter {
}
