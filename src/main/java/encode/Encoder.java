/*
 * Declares an interface with no methods, so implementing it requires no code.
 */
package encode;

public interface Encoder {
}
