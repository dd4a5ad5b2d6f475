/*
 * Holds raw GIF bytes in a public ByteBuffer field that callers set and read.
 */
package gifdecoder;

import java.nio.ByteBuffer;

public class GifFrameDecoder {
    public ByteBuffer rawData;
}
