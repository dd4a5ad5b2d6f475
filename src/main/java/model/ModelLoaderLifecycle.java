/*
 * Declares an empty interface with no methods for implementers to supply.
 */
package model;

public interface ModelLoaderLifecycle {
}
