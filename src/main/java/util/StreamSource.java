/*
 * A class with no fields or methods beyond the implicit constructor.
 */
package util;

public class StreamSource {
}
