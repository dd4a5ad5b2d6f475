package util;

import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Reads the buffer from its position to its limit.
 */
public class ByteBufferInputStream extends InputStream {
    public final ByteBuffer buffer;

    public ByteBufferInputStream(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public int read() {
        return buffer.hasRemaining() ? buffer.get() & 0xff : -1;
    }
}
