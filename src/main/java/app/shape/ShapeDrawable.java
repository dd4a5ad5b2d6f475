/*
 * A Drawable whose draw paints nothing and whose setColorFilter ignores the filter. It always
 * reports translucent opacity, and its only effect is storing alpha in the state.
 */
package app.shape;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * The drawable ShapeDrawableState.newDrawable makes; dirty marks it for a rebuild before drawing.
 */
public class ShapeDrawable extends Drawable {
    public final ShapeDrawableState state;
    public boolean dirty;

    public ShapeDrawable(ShapeDrawableState state) {
        this.state = state;
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
        // The alpha is kept in the state object, not in this drawable; draw never reads it.
        state.alpha = alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
