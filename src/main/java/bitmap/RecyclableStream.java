/*
 * Turns the checked IOException of reset into an IllegalStateException, so callers need no try
 * block.
 */
package bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A buffered stream whose buffer goes back to the array pool on release.
 */
public class RecyclableStream extends BufferedInputStream {
    public final ArrayPool arrayPool;

    public RecyclableStream(InputStream in, ArrayPool arrayPool) {
        super(in);
        this.arrayPool = arrayPool;
    }

    @Override
    public synchronized void reset() {
        // reset fails when no mark was set or the mark was invalidated by reading past its limit.
        try {
            super.reset();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public synchronized void release() {
        if (buf != null) {
            arrayPool.put(buf);
            // Clearing buf makes a second release a no-op, so the same array is not put into the
            // pool twice.
            buf = null;
        }
    }
}
