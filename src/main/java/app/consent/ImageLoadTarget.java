/*
 * Receives a slider page's full-resolution bitmap and saves it through
 * SlideImageActivity.saveImage, running done only when that save reports success. For items whose
 * autoImage is not "N", the page's visible text blocks are first drawn onto a mutable copy so the
 * saved file matches what was on screen. Placing them maps each block's window position into
 * bitmap pixels, using the rectangle the picture actually covers inside the ImageView.
 */
package app.consent;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.wallpaper.greetings.Activity.SlideImageActivity;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Receives the full-size image of a slider page for save, share, wallpaper or zoom. An autoImage
 * "N" image is saved as it is; any other gets the page's visible headline and message blocks
 * drawn onto a copy, at the place they cover on screen. Once saved, done runs the action.
 */
public final class ImageLoadTarget extends CustomTarget<Bitmap> {
    public final SlideImageActivity activity;
    public final String autoImage;
    public final ImageView image;
    public final int position;
    public final LinearLayout center, top, bottom;
    public final TextView headline, mesg, headlineTop, mesgTop, headlineBottom, mesgBottom;
    public final View page;
    public final ItemActionListener done;

    public ImageLoadTarget(SlideImageActivity activity, String autoImage, ImageView image, int position,
            LinearLayout center, LinearLayout top, LinearLayout bottom, TextView headline, TextView mesg,
            TextView headlineTop, TextView mesgTop, TextView headlineBottom, TextView mesgBottom, View page, ItemActionListener done) {
        this.activity = activity;
        this.autoImage = autoImage;
        this.image = image;
        this.position = position;
        this.center = center;
        this.top = top;
        this.bottom = bottom;
        this.headline = headline;
        this.mesg = mesg;
        this.headlineTop = headlineTop;
        this.mesgTop = mesgTop;
        this.headlineBottom = headlineBottom;
        this.mesgBottom = mesgBottom;
        this.page = page;
        this.done = done;
    }

    @Override
    public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        Bitmap bitmap = resource;
        // An "N" image carries no overlay, so the received bitmap is saved untouched; autoImage
        // must not be null here.
        if (!autoImage.equals("N")) {
            // A Canvas needs a mutable bitmap, so drawing goes onto an ARGB_8888 copy and the
            // received resource is left unchanged.
            bitmap = resource.copy(Bitmap.Config.ARGB_8888, true);
            Canvas canvas = new Canvas(bitmap);
            // The rectangle the image fills inside its view, in view pixels.
            RectF shown = new RectF(0, 0, image.getWidth(), image.getHeight());
            // With a drawable set, its intrinsic bounds are mapped through the image matrix and
            // shifted by the padding, giving the picture's real on-screen area; with none, the
            // whole view is assumed.
            Drawable drawable = image.getDrawable();
            if (drawable != null) {
                shown.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                image.getImageMatrix().mapRect(shown);
                shown.offset(image.getPaddingLeft(), image.getPaddingTop());
            }
            // Bitmap pixels per view pixel. Example: a 1080-pixel-wide bitmap shown 540 pixels
            // wide gives 2, so a block 100 view pixels right of the picture's left edge is drawn
            // at x 200 and twice its size.
            float scale = bitmap.getWidth() / shown.width();
            int[] imageAt = new int[2];
            image.getLocationInWindow(imageAt);
            // Only visible blocks are drawn, so a page showing just the top layout adds only that
            // one.
            for (LinearLayout block : new LinearLayout[]{center, top, bottom}) {
                if (block.getVisibility() != View.VISIBLE) continue;
                int[] blockAt = new int[2];
                block.getLocationInWindow(blockAt);
                // save and restore keep one block's translate and scale from adding onto the next
                // block's.
                canvas.save();
                // Block position minus image-view position gives its place inside the view;
                // subtracting the picture's corner makes it relative to the picture, and scale
                // turns that into bitmap pixels.
                canvas.translate((blockAt[0] - imageAt[0] - shown.left) * scale, (blockAt[1] - imageAt[1] - shown.top) * scale);
                canvas.scale(scale, scale);
                block.draw(canvas);
                canvas.restore();
            }
        }
        // done runs only after a successful save, so its follow-up action is skipped when saving
        // fails.
        if (SlideImageActivity.saveImage(activity, bitmap)) {
            done.run();
        }
    }

    /**
     * No view is held past onResourceReady, so there is nothing to clear.
     */
    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }
}
