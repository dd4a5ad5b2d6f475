/*
 * Wraps a bitmap in a Glide Resource tied to the given pool, so releasing the resource can hand
 * the bitmap back.
 */
package bitmap;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

public final class BitmapTransformer {
    // Null for a null bitmap.
    public static Resource obtain(Bitmap bitmap, BitmapPool pool) {
        return BitmapResource.obtain(bitmap, pool);
    }
}
