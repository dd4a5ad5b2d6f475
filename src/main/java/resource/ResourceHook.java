/*
 * Declares an empty interface with no methods.
 */
package resource;

public interface ResourceHook {
}
