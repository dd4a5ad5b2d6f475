/*
 * Exercises the zoom screen, PinchZoom, and the crop screen, SetAsWallpaperActivity. Both are
 * opened from the image slider that openToday brings up after the app's start. openZoom and
 * openCrop check that the screen received the slider's savedUri, and they wait for the image to
 * load before any gesture or button is tried. Touch tests feed synthetic MotionEvents through
 * touch and two and read the image matrix back. Wallpaper tests pick a chooser entry with choose
 * and inspect the shadow WallpaperManager for each screen flag.
 */
package com.app.wallpaper.greetings.Activity;

import static com.app.wallpaper.greetings.Activity.SlideImageTest.next;
import static com.app.wallpaper.greetings.Activity.SlideImageTest.openToday;
import static com.app.wallpaper.greetings.Activity.SlideImageTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.ZoomControls;

import androidx.appcompat.app.AlertDialog;

import com.app.wallpaper.greetings.AppStart;
import com.myDestiny.WishesMessages.es4_BuenosDias_Tarde_MensajesNocturnos.R;

import lib.cropper.wallpaper.CropImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The zoom and crop screens, reached from the image slider's menu after the app's start. */
@RunWith(RobolectricTestRunner.class)
public class ZoomCropTest {

    /**
     * Loading the image is asynchronous, so the drawable is awaited for up to 10 seconds before
     * the screen is returned.
     */
    static PinchZoom openZoom() {
        SlideImageActivity s = openToday();
        tap(s, R.id.menu_zoom);
        PinchZoom z = next(s, PinchZoom.class);
        // The URI travels in the ZOOM_IMAGE_URI extra and must equal the one the slider saved.
        assertEquals(s.savedUri, z.getIntent().getParcelableExtra("ZOOM_IMAGE_URI"));
        ImageView image = z.findViewById(R.id.imageView);
        assertTrue(AppStart.waitFor(() -> image.getDrawable() != null, 10000));
        return z;
    }

    static SetAsWallpaperActivity openCrop() {
        SlideImageActivity s = openToday();
        tap(s, R.id.menu_setaswallaper);
        SetAsWallpaperActivity w = next(s, SetAsWallpaperActivity.class);
        Uri uri = w.getIntent().getParcelableExtra("WALLPAPER_IMAGE_URI");
        assertEquals(s.savedUri, uri);
        // cropView.bitmap stays null until the crop view holds the image, so tests press the set
        // button only after this wait.
        assertTrue(AppStart.waitFor(() -> w.cropView.bitmap != null, 10000));
        return w;
    }

    @Test
    public void zoomButtonsScaleTheImage() {
        PinchZoom z = openZoom();
        ImageView image = z.findViewById(R.id.imageView);
        ZoomControls controls = z.findViewById(R.id.zoomControls);
        // Child 1 of ZoomControls is zoom in and child 0 is zoom out; one tap in reads back as a
        // scale of 2.
        controls.getChildAt(1).performClick(); // +
        assertEquals(2f, image.getScaleX(), 0f);
        controls.getChildAt(1).performClick();
        // Two taps in followed by one tap out land back at 2, so an in and an out cancel each
        // other, and X and Y scale together.
        controls.getChildAt(0).performClick(); // -
        assertEquals(2f, image.getScaleX(), 0f);
        assertEquals(2f, image.getScaleY(), 0f);
    }

    @Test
    public void pinchAndDragMoveTheImageMatrix() {
        PinchZoom z = openZoom();
        ImageView image = z.findViewById(R.id.imageView);
        // A one-finger drag from (100,100) to (150,130) shifts the matrix by the difference: 50 px
        // in x and 30 px in y.
        touch(image, MotionEvent.ACTION_DOWN, 100, 100);
        touch(image, MotionEvent.ACTION_MOVE, 150, 130);
        touch(image, MotionEvent.ACTION_UP, 150, 130);
        float[] v = new float[9];
        image.getImageMatrix().getValues(v);
        assertEquals(50f, v[Matrix.MTRANS_X], 0.01f);
        assertEquals(30f, v[Matrix.MTRANS_Y], 0.01f);
        // two fingers 100 px apart moving to 200 px apart double the scale
        touch(image, MotionEvent.ACTION_DOWN, 100, 100);
        image.dispatchTouchEvent(two(MotionEvent.ACTION_POINTER_DOWN, 100, 200));
        // The fingers at 100 and 200 are 100 px apart. Moving them to 50 and 250 spreads them to
        // 200 px, and 200/100 gives the scale of 2 checked next.
        image.dispatchTouchEvent(two(MotionEvent.ACTION_MOVE, 50, 250));
        image.getImageMatrix().getValues(v);
        assertEquals(2f, v[Matrix.MSCALE_X], 0.01f);
    }

    static void touch(ImageView view, int action, float x, float y) {
        // Both timestamps come from uptimeMillis, the clock MotionEvent times use.
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0));
    }

    /** Two fingers on the same row, at x0 and x1. */
    static MotionEvent two(int action, float x0, float x1) {
        // Pointer ids 0 and 1 let the view tell the two fingers apart across events.
        MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        props[0].id = 0;
        props[1].id = 1;
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        coords[0].x = x0;
        // Both fingers share y = 100, so their distance is just the difference of their x values.
        coords[0].y = 100;
        coords[1].x = x1;
        coords[1].y = 100;
        // ACTION_POINTER_DOWN must carry the index of the finger going down in its high bits.
        // Shifting 1 by ACTION_POINTER_INDEX_SHIFT marks index 1, the second finger; other actions
        // pass unchanged.
        int a = action == MotionEvent.ACTION_POINTER_DOWN ? action | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT) : action;
        // The event carries a pointer count of 2, with x and y precision of 1 and every other
        // field zero.
        return MotionEvent.obtain(0, SystemClock.uptimeMillis(), a, 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /** Taps an entry of the wallpaper chooser. */
    static void choose(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, which, which);
    }

    @Test
    public void cropThenHomeScreenSetsTheSystemWallpaperAndCloses() {
        SetAsWallpaperActivity w = openCrop();
        w.findViewById(R.id.button_set).performClick();
        // Entry 0 must write only the FLAG_SYSTEM bitmap; the FLAG_LOCK one stays null.
        choose(0); // Home Screen
        WallpaperManager wm = WallpaperManager.getInstance(w);
        Bitmap home = shadowOf(wm).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertNotNull(home);
        assertNull(shadowOf(wm).getBitmap(WallpaperManager.FLAG_LOCK));
        // The screen is still open right after setting and finishes only after the main looper
        // runs for 2 seconds, so the finish comes from a delayed step.
        assertFalse(w.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(w.isFinishing());
        assertEquals("Wallpaper Set Successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cropThenLockOrBothSetsTheLockScreen() {
        SetAsWallpaperActivity w = openCrop();
        WallpaperManager wm = WallpaperManager.getInstance(w);
        w.findViewById(R.id.button_set).performClick();
        choose(1); // Lock Screen
        // Lock Screen writes only the lock bitmap.
        assertNotNull(shadowOf(wm).getBitmap(WallpaperManager.FLAG_LOCK));
        assertNull(shadowOf(wm).getBitmap(WallpaperManager.FLAG_SYSTEM));
        w.findViewById(R.id.button_set).performClick();
        // Setting again from the same screen works; Both then fills the system bitmap as well.
        choose(2); // Both Screen
        assertNotNull(shadowOf(wm).getBitmap(WallpaperManager.FLAG_SYSTEM));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(w.isFinishing());
    }
}
