package buffers;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

public final class ByteBufferUtil {
    // A scratch array kept for reuse between copies.
    public static final AtomicReference<byte[]> BUFFER_REF = new AtomicReference<>();

    public static void toFile(ByteBuffer buffer, File file) throws IOException {
        com.bumptech.glide.util.ByteBufferUtil.toFile(buffer, file);
    }
}
