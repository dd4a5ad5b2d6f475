package lib.cropper.wallpaper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Shows an image with a crop frame of the screen's proportions, as large as fits on the image.
 * The user drags the frame; getCroppedImage returns the part of the bitmap inside it.
 */
public class CropImageView extends ImageView {
    public Bitmap bitmap;
    // Where the image is drawn in this view, and the crop frame, in view pixels.
    public final RectF shown = new RectF();
    public final RectF crop = new RectF();
    public float lastX, lastY;
    public final Paint shade = new Paint();
    public final Paint frame = new Paint();

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        shade.setColor(0x88000000);
        frame.setColor(Color.WHITE);
        frame.setStyle(Paint.Style.STROKE);
        frame.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        crop.setEmpty();
        super.setImageBitmap(bm);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        crop.setEmpty();
    }

    /** Places the frame in the middle of the image when the image or the view size is new. */
    public final void placeFrame() {
        shown.set(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
        getImageMatrix().mapRect(shown);
        shown.offset(getPaddingLeft(), getPaddingTop());
        float aspect = (float) getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().heightPixels;
        float w = Math.min(shown.width(), shown.height() * aspect);
        float h = w / aspect;
        crop.set(shown.centerX() - w / 2, shown.centerY() - h / 2, shown.centerX() + w / 2, shown.centerY() + h / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) return;
        if (crop.isEmpty()) placeFrame();
        canvas.drawRect(shown.left, shown.top, shown.right, crop.top, shade);
        canvas.drawRect(shown.left, crop.bottom, shown.right, shown.bottom, shade);
        canvas.drawRect(shown.left, crop.top, crop.left, crop.bottom, shade);
        canvas.drawRect(crop.right, crop.top, shown.right, crop.bottom, shade);
        canvas.drawRect(crop, frame);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || crop.isEmpty()) return super.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // The frame follows the finger but stays on the image.
            float dx = Math.max(shown.left - crop.left, Math.min(shown.right - crop.right, event.getX() - lastX));
            float dy = Math.max(shown.top - crop.top, Math.min(shown.bottom - crop.bottom, event.getY() - lastY));
            crop.offset(dx, dy);
            invalidate();
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }

    /** The part of the bitmap inside the frame; the whole bitmap before the frame is placed. */
    public Bitmap getCroppedImage() {
        if (bitmap == null || crop.isEmpty()) return bitmap;
        float scale = bitmap.getWidth() / shown.width();
        int x = Math.max(0, Math.round((crop.left - shown.left) * scale));
        int y = Math.max(0, Math.round((crop.top - shown.top) * scale));
        int w = Math.min(bitmap.getWidth() - x, Math.round(crop.width() * scale));
        int h = Math.min(bitmap.getHeight() - y, Math.round(crop.height() * scale));
        return Bitmap.createBitmap(bitmap, x, y, w, h);
    }
}
