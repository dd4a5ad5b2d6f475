/*
 * Implements several pool, disk cache, loader, encoder and hook interfaces in one class, and the
 * int type set at construction (24 by default) chooses how encode and buildLoader behave. The
 * pool, cache and hook methods are empty or return fixed answers: create gives a fresh
 * PooledEntry, getFile gives null and getEncodedSize gives 1. encode writes either a raw
 * ByteBuffer or the bytes behind a GIF drawable resource to a file, and reports an IOException as
 * false. buildLoader maps type to a ModelLoader, pulling Uri or Url delegates from the given
 * registry.
 */
package app.shape;

import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.util.ByteBufferUtil;

import caching.CacheProvider;

import callback.AdCallback;

import diskcache.DiskCache;

import engine.DataWriter;
import engine.PooledEntry;
import com.bumptech.glide.load.engine.Resource;

import gif.GifDrawable;

import gifdecoder.GifFrameDecoder;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import load.ResourceEncoder;

import model.CallbackLoader;
import model.LoaderRegistry;
import model.ModelLoader;
import model.ModelLoaderFactory;
import model.ModelLoaderLifecycle;
import model.UnitLoader;
import model.Url;
import model.UrlStreamLoader;
import model.WrappingLoader;

import pool.PoolFactory;

import resource.BitmapCallback;
import resource.ResourceHook;

public class MultiTypeCoder implements PoolFactory,
		DiskCache, CacheProvider, ModelLoaderFactory, Encoder, ModelLoaderLifecycle, BitmapCallback, ResourceHook, ResourceEncoder {

    /**
     * Read by both encode and buildLoader. It is public and mutable, so changing it later changes
     * what both return.
     */
    public int type;

    public MultiTypeCoder() {
        type = 24;
    }

    public MultiTypeCoder(final int type) {
        this.type = type;
    }

    @Override
    public Object create() {
        return new PooledEntry();
    }

    @Override
    public void clear() {}

    @Override
    public File getFile(Key key) {
        return null;
    }

    @Override
    public int getEncodedSize(Options options) {
        return 1;
    }

    @Override
    public void put(Key key, DataWriter writer) {}

    @Override
    public void onBitmapDecoded(Bitmap bitmap, BitmapPool pool) {}

    @Override
    public void teardown() {}

    @Override
    public boolean encode(Object data, File file, Options options) {
        // Only type 14 treats data as a ByteBuffer. Every other type, including the default 24,
        // expects a Resource that wraps a GifDrawable, and a mismatched object throws
        // ClassCastException.
        switch (type) {
        case 14:
            final ByteBuffer byteBuffer = (ByteBuffer) data;
            boolean success = true;
            try {
                ByteBufferUtil.toFile(byteBuffer, file);
            } catch (IOException exception) {
                // The failure is logged only when DEBUG is enabled for the tag. Otherwise the
                // false return is the only sign of it.
                if (Log.isLoggable("ByteBufferEncoder", Log.DEBUG)) {
                    Log.d("ByteBufferEncoder", "Failed to write data", exception);
                }
                success = false;
            }
            return success;
        default:
            final GifDrawable gifDrawable = (GifDrawable) ((Resource) data).get();
            // The file is written from a read-only view, so the write cannot alter the decoder's
            // raw data, and the view's position is separate from the original's.
            final ByteBuffer gifData = ((GifFrameDecoder) gifDrawable.state.frameLoader.decoder).rawData.asReadOnlyBuffer();
            boolean gifWritten = true;
            try {
                ByteBufferUtil.toFile(gifData, file);
            } catch (IOException exception) {
                // Logged only when the tag allows WARN.
                if (Log.isLoggable("GifEncoder", Log.WARN)) {
                    Log.w("GifEncoder", "Failed to encode GIF drawable data", exception);
                }
                gifWritten = false;
            }
            return gifWritten;
        }
    }

    @Override
    public ModelLoader buildLoader(LoaderRegistry factory) {
        switch (type) {
        case 12:
            // Types 12 and 13 each wrap an AdCallback built over this instance, with second
            // argument 14 or 15 respectively.
            return new CallbackLoader(new AdCallback(this, 14), 0);
        case 13:
            return new CallbackLoader(new AdCallback(this, 15), 0);
        case 15:
            return new UnitLoader(0);
        case 18:
            // Types 18 to 20 delegate to the registry's Uri loader for the named data class. Type
            // 21 and the default both use the Url-to-InputStream loader, wrapped differently.
            return new WrappingLoader(factory.build(Uri.class, AssetFileDescriptor.class), 0);
        case 19:
            return new WrappingLoader(factory.build(Uri.class, ParcelFileDescriptor.class), 0);
        case 20:
            return new WrappingLoader(factory.build(Uri.class, InputStream.class), 0);
        case 21:
            return new UrlStreamLoader(factory.build(Url.class, InputStream.class));
        // Any type not listed above falls here, including 14 and the default 24.
        default:
            return new WrappingLoader(factory.build(Url.class, InputStream.class), 1);
        }
    }
}
