package engine;

/**
 * An entry handed out by a PoolFactory.
 */
public class PooledEntry {
}
