/*
 * Supplies objects through create, typed only as Object.
 */
package pool;

public interface PoolFactory {
    Object create();
}
