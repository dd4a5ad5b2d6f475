/*
 * Turns touch gestures into a transform of the ImageView's image matrix. mode tracks the gesture:
 * ACTION_DOWN starts a drag, a second finger more than 10 px from the first switches to zoom
 * around their midpoint, and lifting any finger ends both. Each move restarts from savedMatrix, so
 * every offset or ratio is measured from the gesture's start and is not compounded event by event.
 * The matrix is written back after every event, and onTouch returns true so the view keeps
 * receiving the rest of the gesture.
 */
package app.consent;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Moves the image with one finger and zooms it with two, through its image matrix (the view's
 * scaleType must be matrix).
 */
public final class ZoomTouchListener implements View.OnTouchListener {
    public final ImageView image;
    public final Matrix matrix = new Matrix();
    public final Matrix savedMatrix = new Matrix();
    public final PointF start = new PointF();
    public final PointF mid = new PointF();
    public float oldDist;
    // 0 none, 1 drag, 2 zoom
    public int mode;

    public ZoomTouchListener(ImageView image) {
        this.image = image;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Starting from the view's current matrix keeps an earlier pan or zoom, instead of
                // snapping back to the untransformed image.
                matrix.set(image.getImageMatrix());
                savedMatrix.set(matrix);
                start.set(event.getX(), event.getY());
                mode = 1;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDist = spacing(event);
                // Below 10 px the ratio newDist / oldDist would swing wildly, so the gesture stays
                // a drag (mode 1) and savedMatrix is not replaced.
                if (oldDist > 10f) {
                    savedMatrix.set(matrix);
                    mid.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    mode = 2;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting any one finger ends the gesture; a remaining finger does nothing until a
                // new ACTION_DOWN.
                mode = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == 1) {
                    matrix.set(savedMatrix);
                    matrix.postTranslate(event.getX() - start.x, event.getY() - start.y);
                } else if (mode == 2) {
                    float newDist = spacing(event);
                    if (newDist > 10f) {
                        matrix.set(savedMatrix);
                        // Example: fingers 100 px apart at the second touch and 150 px apart now
                        // give scale 1.5, applied about mid on top of the saved matrix.
                        float scale = newDist / oldDist;
                        matrix.postScale(scale, scale, mid.x, mid.y);
                    }
                }
                break;
        }
        image.setImageMatrix(matrix);
        return true;
    }

    /**
     * Reads pointers 0 and 1, so it is only called while a second finger is down
     * (ACTION_POINTER_DOWN, or mode 2, which any finger lifting ends).
     */
    public static float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }
}
