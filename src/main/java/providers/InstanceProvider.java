/*
 * Supplies an object through provide, typed only as Object.
 */
package providers;

public interface InstanceProvider {
    Object provide();
}
