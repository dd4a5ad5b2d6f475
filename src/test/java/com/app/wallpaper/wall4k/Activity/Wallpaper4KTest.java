/*
 * Each test starts from Home through open4K or details and waits with grid for a 4K page's list to
 * appear. It then taps a thumbnail to launch Wallpaper4KDetailsActivity and drives that screen's
 * buttons. Server counters are read with count before and after an action, so the assertions check
 * that views, downloads, shares and sets each rise by the expected amount on the server.
 * MediaStore inserts are read back with lastInsert and wallpapers from the shadow
 * WallpaperManager. One test swaps AppConstants.baseUrl for a dead URL to cover a failed stats
 * request.
 */
package com.app.wallpaper.wall4k.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.utils.AppConstants;
import com.app.wallpaper.greetings.AppStart;
import com.app.wallpaper.greetings.Activity.Activity_Home;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.myDestiny.WishesMessages.es4_BuenosDias_Tarde_MensajesNocturnos.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import model.WallpaperItem;
import wallpaper.WallpaperFragment;

/**
 * The 4K screens, each job started from the app's start: Home's wallpaper or GIF button opens the
 * 4K pager, a tap on a thumbnail opens the details pager, whose buttons count on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class Wallpaper4KTest {

    @Test
    public void fourKScreenFillsBothTabsAndOpensDetails() {
        // The GIF button opens the 4K pager on page 1, the GIF tab; page 0 holds the photos.
        Activity4KWallpaper wall = open4K(R.id.button_gif);
        assertEquals(1, ((ViewPager) wall.findViewById(R.id.container_4kwall)).getCurrentItem());
        RecyclerView photos = grid(wall, 0);
        RecyclerView gifs = grid(wall, 1);
        assertEquals(3, photos.getAdapter().getItemCount());
        assertEquals(2, gifs.getAdapter().getItemCount());

        // Tapping the second GIF passes position 1, imgType "live" and the whole list as the
        // serializable "array" extra, whose entry 1 has id 202.
        gifs.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = AppStart.nextStarted(wall, 5000);
        assertEquals(Wallpaper4KDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("POSITION", -1));
        assertEquals("live", intent.getStringExtra("imgType"));
        List<WallpaperItem> list = (List<WallpaperItem>) intent.getSerializableExtra("array");
        assertEquals("202", list.get(1).id);
    }

    @Test
    public void detailsPagesThroughShowsServerCountsAndBackFinishes() {
        // Counts are read before the screen opens, so the +1 from viewing can be checked against
        // the server.
        int views101 = count("101", "view_count");
        int views102 = count("102", "view_count");
        Wallpaper4KDetailsActivity details = details(R.id.button_wallpaper, 0);
        // Opening item 101 raises its view count by one, and the label shows that new value; the
        // download label shows the server's count unchanged.
        assertTrue(AppStart.waitFor(() -> details.tvWallpaperViews.getText().toString()
                .equals(String.valueOf(views101 + 1)), 10000));
        assertEquals(views101 + 1, count("101", "view_count"));
        assertEquals(String.valueOf(count("101", "download_count")), details.tvWallpaperDownloads.getText().toString());

        // Paging to item 1 switches imageId to 102 and raises that item's view count in the same
        // way.
        details.viewPager.setCurrentItem(1);
        assertEquals("102", details.imageId);
        assertTrue(AppStart.waitFor(() -> details.tvWallpaperViews.getText().toString()
                .equals(String.valueOf(views102 + 1)), 10000));
        // Every page attached to the pager must have hidden its progress bar and loaded its image;
        // an empty pager counts as not loaded.
        assertTrue(AppStart.waitFor(() -> pagesLoaded(details), 10000));

        // The info button expands the bottom sheet, lyt_expand collapses it, and a tap on the
        // preview hides it along with the action bar.
        details.infoButton.performClick();
        assertTrue(AppStart.waitFor(() -> details.bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED, 5000));
        details.findViewById(R.id.lyt_expand).performClick();
        assertTrue(AppStart.waitFor(() -> details.bottomSheet.getState() == BottomSheetBehavior.STATE_COLLAPSED, 5000));
        details.preview.performClick();
        assertTrue(AppStart.waitFor(() -> details.bottomSheet.getState() == BottomSheetBehavior.STATE_HIDDEN, 5000));
        assertFalse(details.getSupportActionBar().isShowing());

        // The finish is polled rather than checked at once, so it may come on a later looper pass.
        details.onBackPressed();
        assertTrue(AppStart.waitFor(details::isFinishing, 10000));
    }

    @Test
    public void failedStatsRequestKeepsTheItemsCounts() throws Exception {
        Wallpaper4KDetailsActivity details = details(R.id.button_wallpaper, 0);
        // The item's count before paging is what the label must still show once the stats request
        // fails.
        int views = details.imageList.get(1).viewCount;
        String live = AppConstants.baseUrl;
        // A dead base URL makes the stats request for the next page fail. It is restored in
        // finally because AppConstants is static and later tests need the live server.
        AppConstants.baseUrl = AppStart.deadUrl();
        try {
            details.viewPager.setCurrentItem(1);
            assertTrue(AppStart.waitFor(() -> details.tvWallpaperViews.getText().toString()
                    .equals(String.valueOf(views)), 10000));
            assertEquals(views, details.imageList.get(1).viewCount);
        } finally {
            AppConstants.baseUrl = live;
        }
    }

    @Test
    public void downloadSavesThePhotoToTheGallery() {
        int downloads = count("101", "download_count");
        Wallpaper4KDetailsActivity details = details(R.id.button_wallpaper, 0);
        // Download writes a .jpg into Pictures/SavedWallpapers through a MediaStore insert, and
        // the server's download count then grows by one.
        details.downloadButton.performClick();
        assertTrue(AppStart.waitFor(() -> "Download Wallpaper Successfully".equals(ShadowToast.getTextOfLatestToast()), 10000));
        ContentValues row = lastInsert(details);
        assertTrue(row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).endsWith(".jpg"));
        assertEquals("Pictures/SavedWallpapers", row.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        assertTrue(AppStart.waitFor(() -> count("101", "download_count") == downloads + 1, 10000));
    }

    @Test
    public void shareSendsTheFileThroughTheProvider() throws Exception {
        int shares = count("101", "share_count");
        Wallpaper4KDetailsActivity details = details(R.id.button_wallpaper, 0);
        // a cache file left at this position by another wallpaper list is not what is shared
        new FileOutputStream(new File(details.getExternalCacheDir(), "image_0.png")).close();
        details.shareButton.performClick();
        Intent chooser = AppStart.nextStarted(details, 10000);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // The URI must come through the provider's authority, and its last path segment names the
        // file in the external cache.
        assertEquals("com.example.wallpapers.provider", uri.getAuthority());
        assertTrue(new File(details.getExternalCacheDir(), uri.getLastPathSegment()).length() > 0);
        assertTrue(AppStart.waitFor(() -> count("101", "share_count") == shares + 1, 10000));
    }

    @Test
    public void setWallpaperOnLockThenBoth() {
        // Two sets follow, Lock then Both, so set_count for item 102 must rise by 2.
        int sets = count("102", "set_count");
        Wallpaper4KDetailsActivity details = details(R.id.button_wallpaper, 1);
        WallpaperManager manager = WallpaperManager.getInstance(details);

        // Entry 1 is Lock: only FLAG_LOCK gets a bitmap, and the system bitmap stays null until
        // entry 2, Both.
        chooseScreen(details, 1);
        assertTrue(AppStart.waitFor(() -> shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK) != null, 10000));
        assertNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertTrue(AppStart.waitFor(() -> "Wallpaper Set Successfully".equals(ShadowToast.getTextOfLatestToast()), 5000));

        chooseScreen(details, 2);
        assertTrue(AppStart.waitFor(() -> shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM) != null, 10000));
        assertTrue(AppStart.waitFor(() -> count("102", "set_count") == sets + 2, 10000));
    }

    @Test
    public void gifDownloadAndSet() {
        int sets = count("201", "set_count");
        Wallpaper4KDetailsActivity details = details(R.id.button_gif, 0);
        // A GIF is saved under its id as 201.gif with MIME type image/gif, unlike the .jpg of
        // photos.
        details.downloadButton.performClick();
        assertTrue(AppStart.waitFor(() -> "Download Wallpaper Successfully".equals(ShadowToast.getTextOfLatestToast()), 20000));
        ContentValues row = lastInsert(details);
        assertEquals("201.gif", row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        assertEquals("image/gif", row.getAsString(MediaStore.MediaColumns.MIME_TYPE));

        WallpaperManager manager = WallpaperManager.getInstance(details);
        assertNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));
        // No chooser entry is picked here; a single apply tap is enough for the system bitmap to
        // appear and the set count to rise by one.
        details.applyButton.performClick();
        assertTrue(AppStart.waitFor(() -> shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM) != null, 10000));
        assertTrue(AppStart.waitFor(() -> count("201", "set_count") == sets + 1, 10000));
    }

    @Test
    public void vipPhotoIsUnlockedByTheRewardedFlow() {
        // Position 2 of the photos is item 103, shown with the VIP badge and with download
        // disabled.
        Wallpaper4KDetailsActivity details = details(R.id.button_wallpaper, 2);
        assertEquals("103", details.imageId);
        assertEquals(View.VISIBLE, details.vipBadge.getVisibility());
        assertFalse(details.downloadButton.isEnabled());

        // Apply on the locked item opens an unlock dialog. Its positive button runs the rewarded
        // flow, which ends with an androidx AlertDialog showing.
        details.applyButton.performClick();
        android.app.AlertDialog unlock = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        unlock.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(AppStart.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, 10000));
        // Unlocking is recorded on the entry in AppConstants.categoryImageList, after which the
        // badge is gone and download is enabled.
        assertTrue(AppConstants.categoryImageList.get(2).unlocked);
        assertEquals(View.GONE, details.vipBadge.getVisibility());
        assertTrue(details.downloadButton.isEnabled());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    // Home -> its wallpaper or GIF button -> the 4K screen.
    static Activity4KWallpaper open4K(int button) {
        Activity_Home home = AppStart.startHome();
        home.findViewById(button).performClick();
        // AppStart.launch checks that the started intent names Activity4KWallpaper before building
        // that screen from it.
        return AppStart.launch(Activity4KWallpaper.class, AppStart.nextStarted(home, 10000));
    }

    // The grid of a 4K page once the server's list is in it.
    static RecyclerView grid(Activity4KWallpaper wall, int page) {
        // A one-slot array lets the lambda hand the found view back to this method.
        RecyclerView[] grid = new RecyclerView[1];
        AppStart.waitFor(() -> {
            for (Fragment f : wall.getSupportFragmentManager().getFragments()) {
                // Every fragment in the manager is cast to WallpaperFragment, and
                // views.displayMode is matched against the page index: 0 for photos, 1 for GIFs.
                WallpaperFragment w = (WallpaperFragment) f;
                // A view holder at position 0 means the list has arrived and been laid out, not
                // merely that an adapter is set.
                if (w.views.displayMode == page && w.views.recyclerView.getAdapter() != null
                        && w.views.recyclerView.findViewHolderForAdapterPosition(0) != null) {
                    grid[0] = w.views.recyclerView;
                }
            }
            return grid[0] != null;
        }, 10000);
        assertNotNull("page " + page + " shows no items", grid[0]);
        return grid[0];
    }

    // Home's button -> 4K screen -> a tap on the item at position of the opened page -> details.
    static Wallpaper4KDetailsActivity details(int button, int position) {
        Activity4KWallpaper wall = open4K(button);
        // The GIF button opens on page 1; any other button opens on page 0.
        RecyclerView grid = grid(wall, button == R.id.button_gif ? 1 : 0);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        return AppStart.launch(Wallpaper4KDetailsActivity.class, AppStart.nextStarted(wall, 5000));
    }

    // Apply -> the "Choose:" dialog -> Home, Lock or Both screen.
    static void chooseScreen(Wallpaper4KDetailsActivity details, int which) {
        details.applyButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Entries 0, 1 and 2 are Home, Lock and Both.
        dialog.getListView().performItemClick(null, which, which);
    }

    static boolean pagesLoaded(Wallpaper4KDetailsActivity details) {
        for (int i = 0; i < details.viewPager.getChildCount(); i++) {
            View page = details.viewPager.getChildAt(i);
            if (page.findViewById(R.id.pb_viewager).getVisibility() != View.GONE
                    || ((ImageView) page.findViewById(R.id.iv_full)).getDrawable() == null) {
                return false;
            }
        }
        return details.viewPager.getChildCount() > 0;
    }

    static ContentValues lastInsert(Wallpaper4KDetailsActivity details) {
        List<ShadowContentResolver.InsertStatement> rows = shadowOf(details.getContentResolver()).getInsertStatements();
        // The newest insert is the one the last download made, and it must target the external
        // images table.
        ShadowContentResolver.InsertStatement last = rows.get(rows.size() - 1);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, last.getUri());
        return last.getContentValues();
    }

    static int count(String id, String key) {
        // Makes sure the server is running before its counters are read, so count works even
        // before any screen has started.
        AppStart.serverUrl();
        try {
            // Reads the counter for the item id and key, such as view_count, straight from the
            // server.
            return AppStart.server.count(id, key);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
