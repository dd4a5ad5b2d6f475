/*
 * Robolectric tests for the image slider, each starting the app again and reaching the slider from
 * Home's today card or the first cell of a Home row. The helpers launch the next started screen
 * and drain the main looper, tap visible toolbar items, read a menu item's visibility or icon
 * resource, search a view tree for shown text, and fake a swipe. The tests check the pager and the
 * slider's fields (position, imageUrl, pageCount and others) after swiping, favouriting, saving to
 * MediaStore, sharing a content URI, timed auto play, suggestions, the VIP prompt, help and back.
 * Auto play runs on the looper's clock, so idleFor moves time forward instead of sleeping.
 */
package com.app.wallpaper.greetings.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.app.utils.AppConstants;
import com.app.wallpaper.greetings.AppStart;
import com.myDestiny.WishesMessages.es4_BuenosDias_Tarde_MensajesNocturnos.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;

import model.ImageItem;

/** The image slider's jobs, each from the app's start: Home's today card (or a row) opens it. */
@RunWith(RobolectricTestRunner.class)
public class SlideImageTest {

    /** Starts the app and taps Home's today card; returns the slider it opens. */
    static SlideImageActivity openToday() {
        Activity_Home home = AppStart.startHome();
        ImageView today = home.findViewById(R.id.iv_today);
        // Waits only for the card to become enabled before tapping, with up to 20 seconds allowed.
        assertTrue(AppStart.waitFor(today::isEnabled, 20000));
        today.performClick();
        return next(home, SlideImageActivity.class);
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        // After launch, the main looper is idled so work posted during creation runs before the
        // test makes its checks.
        T a = AppStart.launch(type, AppStart.nextStarted(from, 5000));
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /** Starts the app and taps the first image of a Home row; returns the slider it opens. */
    static SlideImageActivity openRow(int rowId) {
        Activity_Home home = AppStart.startHome();
        ((RecyclerView) home.findViewById(rowId)).getChildAt(0).performClick();
        return next(home, SlideImageActivity.class);
    }

    /** Taps a shown toolbar menu item (also one in the overflow's submenu). */
    static void tap(Activity a, int id) {
        Menu menu = ((Toolbar) a.findViewById(R.id.toolbar)).getMenu();
        // Checking visibility first stops a hidden item from passing, since
        // performIdentifierAction can trigger items that are not shown.
        assertTrue(menu.findItem(id).isVisible());
        assertTrue(menu.performIdentifierAction(id, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean visible(SlideImageActivity s, int id) {
        return s.menu.findItem(id).isVisible();
    }

    static int iconRes(SlideImageActivity s, int id) {
        // The shadow reports which drawable resource the icon was created from, so it can be
        // compared with R.drawable ids.
        return shadowOf(s.menu.findItem(id).getIcon()).getCreatedFromResId();
    }

    /** True once a view under root shows text (a snackbar, a page). */
    static boolean shows(View root, String text) {
        // Depth-first search. It matches only a TextView that isShown and whose text equals the
        // given string exactly; contentEquals also accepts styled CharSequence text.
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) return true;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    static void swipeLeft(SlideImageActivity s) {
        s.imagePager.beginFakeDrag();
        // Dragging 60% of the pager width to the left goes past halfway, so the pager settles on
        // the next page. One second of looper time lets that settling finish.
        s.imagePager.fakeDragBy(-s.imagePager.getWidth() * 0.6f);
        s.imagePager.endFakeDrag();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void swipeMovesToTheNextImage() {
        SlideImageActivity s = openToday();
        ArrayList<ImageItem> list = AppConstants.currentList;
        assertEquals(list.size(), s.imagePager.getAdapter().getCount());
        swipeLeft(s);
        assertEquals(1, s.imagePager.getCurrentItem());
        assertEquals(1, s.position);
        // After the swipe, the slider's own fields follow page 1, not just the pager.
        assertEquals(list.get(1).url, s.imageUrl);
        assertEquals(list.get(1).category, s.categoryName);
        // today's second image is an "auto" greeting: its headline is drawn over the page
        View page = s.imagePager.findViewWithTag(1);
        assertTrue(shows(page, list.get(1).headline));
        assertTrue(AppStart.waitFor(() -> ((ImageView) page.findViewById(R.id.image)).getDrawable() != null, 10000));
    }

    @Test
    public void favouriteAddsThenRemovesTheRow() {
        SlideImageActivity s = openToday();
        String url = s.imageUrl;
        // The icon goes white, then red, then white again. Each tap adds or removes exactly one
        // Favorite row for this image's url, and the matching snackbar text appears.
        assertEquals(R.drawable.fav_white, iconRes(s, R.id.menu_fav));
        tap(s, R.id.menu_fav);
        assertEquals(1, favRows(s, url));
        assertEquals(R.drawable.fav_red, iconRes(s, R.id.menu_fav));
        assertTrue(AppStart.waitFor(() -> shows(s.rootLayout, "Added to Favorite"), 3000));
        tap(s, R.id.menu_fav);
        assertEquals(0, favRows(s, url));
        assertEquals(R.drawable.fav_white, iconRes(s, R.id.menu_fav));
        assertTrue(AppStart.waitFor(() -> shows(s.rootLayout, "Removed from Favorite"), 3000));
    }

    static long favRows(SlideImageActivity s, String url) {
        // Counts the rows whose imageurl equals url, passed as a bound selection argument.
        return DatabaseUtils.queryNumEntries(s.favoriteHelper.getReadableDatabase(), "Favorite", "imageurl=?", new String[]{url});
    }

    @Test
    public void saveWritesTheImageToTheGallery() throws Exception {
        SlideImageActivity s = openToday();
        tap(s, R.id.menu_save);
        assertTrue(AppStart.waitFor(() -> shows(s.rootLayout, "Image saved"), 20000));
        // The first insert the shadow resolver recorded carries the relative folder the image was
        // saved under.
        ContentValues row = shadowOf(s.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals("Pictures/MDGreetings", row.getAsString(MediaStore.Images.Media.RELATIVE_PATH));
        assertTrue(s.savedUri.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()));
        // The bytes FF D8 open every JPEG stream (the start-of-image marker).
        try (InputStream in = s.getContentResolver().openInputStream(s.savedUri)) {
            assertEquals(0xFF, in.read()); // a JPEG
            assertEquals(0xD8, in.read());
        }
    }

    @Test
    public void shareSendsTheImageThroughTheFileProvider() throws Exception {
        SlideImageActivity s = openRow(R.id.rv_home_holiday);
        swipeLeft(s); // an "auto" greeting: its text is drawn onto the shared copy
        tap(s, R.id.menu_share);
        Intent chooser = AppStart.nextStarted(s, 20000);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared stream is a content URI under the provider's authority and must be readable
        // through the resolver.
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.example.wallpapers.provider", uri.getAuthority());
        try (InputStream in = s.getContentResolver().openInputStream(uri)) {
            assertEquals(0xFF, in.read()); // a JPEG
        }
    }

    @Test
    public void autoPlayAdvancesEveryFiveSecondsAndStopsAtTheLast() {
        SlideImageActivity s = openToday();
        // Play swaps the icon to pause and hides save while playing.
        tap(s, R.id.menu_play);
        assertEquals(R.drawable.ic_pause, iconRes(s, R.id.menu_play));
        assertFalse(visible(s, R.id.menu_save));
        // Each 5 seconds of looper time moves one page. With pageCount 4, pages 1, 2 and 3 come at
        // 5, 10 and 15 seconds; 5 more seconds on the last page end play and restore the play
        // icon.
        for (int page = 1; page < s.pageCount; page++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            assertEquals(page, s.imagePager.getCurrentItem());
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(s.autoPlaying);
        assertEquals(R.drawable.ic_play, iconRes(s, R.id.menu_play));
    }

    @Test
    public void suggestionsToggleAndOpenTheSliderOnTheSuggestionList() {
        SlideImageActivity s = openToday();
        // Captured before the tap, since the new slider's page count must match this list's size.
        ArrayList<ImageItem> suggestions = AppConstants.subList;
        View strip = s.findViewById(R.id.ll_suggest);
        assertEquals(View.VISIBLE, strip.getVisibility());
        tap(s, R.id.menu_suggest);
        assertEquals(View.GONE, strip.getVisibility());
        tap(s, R.id.menu_suggest);
        assertEquals(View.VISIBLE, strip.getVisibility());
        RecyclerView rv = s.findViewById(R.id.rv_suggest_today);
        // Tapping the second suggestion finishes this slider and starts a new one on page 1 of the
        // suggestion list.
        rv.getChildAt(1).performClick();
        assertTrue(s.isFinishing());
        SlideImageActivity again = next(s, SlideImageActivity.class);
        assertEquals(1, again.imagePager.getCurrentItem());
        assertEquals(suggestions.get(1).url, again.imageUrl);
        assertEquals(suggestions.size(), again.pageCount);
    }

    @Test
    public void vipImageUnlocksAfterTheRewardedPrompt() {
        // The row's first image is free, so save is shown. The second is VIP: after swiping to it,
        // the VIP item shows and save hides until the prompt's positive button unlocks it.
        SlideImageActivity s = openRow(R.id.rv_home_lifestyle);
        assertTrue(visible(s, R.id.menu_save));
        swipeLeft(s);
        assertEquals(1, s.imageVip);
        assertTrue(visible(s, R.id.menu_vip));
        assertFalse(visible(s, R.id.menu_save));
        tap(s, R.id.menu_vip);
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the unlock update the menu before visibility is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(visible(s, R.id.menu_vip));
        assertTrue(visible(s, R.id.menu_save));
        assertTrue(visible(s, R.id.menu_share));
    }

    @Test
    public void helpOverlayShowsAndHides() {
        SlideImageActivity s = openToday();
        ViewGroup help = s.findViewById(R.id.fl_help);
        tap(s, R.id.menu_help);
        // Help toggles by adding one child to fl_help and removing it again.
        assertEquals(1, help.getChildCount());
        assertTrue(shows(help, "Help"));
        tap(s, R.id.menu_help);
        assertEquals(0, help.getChildCount());
    }

    @Test
    public void backClosesTheSlider() {
        SlideImageActivity s = openToday();
        Toolbar toolbar = s.findViewById(R.id.toolbar);
        // Clicks every ImageButton in the toolbar; the navigation button is one of them, and it
        // finishes the slider.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(s.isFinishing());
    }
}
