/*
 * Declares an empty interface; implementing it needs no methods.
 */
package transcode;

public interface Decoder {
}
