/*
 * Receives a decoded Bitmap together with a Glide BitmapPool.
 */
package resource;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public interface BitmapCallback {
    void onBitmapDecoded(Bitmap bitmap, BitmapPool pool);
}
