/*
 * Exercises NavigationDrawerMain under Robolectric, reaching it each time from Home's gallery
 * button. Rows are tapped by position: 0 latest, 1 categories, 2 settings, 3 privacy, 4 about, 5
 * favourites, 6 rate. Because views get no real layout and the main looper runs only when drained,
 * the helpers measure and lay out each RecyclerView by hand before reading view holders, drain the
 * looper after taps, and draw frames so the drawer animation finishes. Several tests point
 * AppConstants.baseUrl at a dead URL to check the failure paths.
 */
package com.app.wallpaper.greetings.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageButton;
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

import java.time.Duration;

import model.ImageItem;

/**
 * The drawer screen, reached from Home's gallery button: its toggle, its rows (latest, categories,
 * favourites, about, settings, privacy, rate) and the share-app menu item.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    /** Home -> gallery button -> the drawer screen, with its first page (categories) shown. */
    static NavigationDrawerMain openDrawerScreen() {
        Activity_Home home = AppStart.startHome();
        home.findViewById(R.id.button_gallery).performClick();
        NavigationDrawerMain drawer = AppStart.launch(NavigationDrawerMain.class, AppStart.nextStarted(home, 5000));
        // Drains posted main-thread work so fragment transactions and other pending steps finish
        // before the test reads the screen.
        idle();
        return drawer;
    }

    static void idle() {
        // Runs every task already due on the main looper, without moving the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps drawer row i, as the user does. */
    static void tapRow(NavigationDrawerMain drawer, int i) {
        RecyclerView rows = drawer.drawerFragment.drawerList;
        // An exact 600 by 1600 measure and layout creates the row view holders; without it the
        // lookup below returns null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 600, 1600);
        rows.findViewHolderForAdapterPosition(i).itemView.performClick();
        // Drains the looper so the effects of the click run before the test goes on.
        idle();
    }

    /** Waits until the grid shows items and taps cell i. */
    static void tapCell(RecyclerView grid, int i) {
        // Loads may finish later, so this waits until the adapter covers index i before laying
        // out.
        AppStart.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > i, 10000);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // Layout at 1080 by 1920 binds the visible cells so cell i has a view holder.
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(i).itemView.performClick();
    }

    static RecyclerView grid(NavigationDrawerMain drawer) {
        // The grid of whichever page is currently shown, found by the rv_grid id the pages share.
        return drawer.currentFragment.getView().findViewById(R.id.rv_grid);
    }

    /** The toolbar's navigation button, which the drawer toggle draws and listens to. */
    static View navigationButton(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            // Among the toolbar's ImageButtons, the navigation button is the one carrying the
            // toolbar's navigation content description.
            if (child instanceof ImageButton && toolbar.getNavigationContentDescription().equals(child.getContentDescription())) {
                return child;
            }
        }
        throw new AssertionError("no navigation button");
    }

    /** Draws frames for a second so the drawer's slide animation ends. */
    static void settle(NavigationDrawerMain drawer) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));
        // Sixty steps of 16 ms move the clock about 960 ms, and each draw lets the slide advance
        // one frame.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.getWindow().getDecorView().draw(canvas);
        }
    }

    @Test
    public void toolbarToggleOpensAndClosesTheDrawer() {
        NavigationDrawerMain drawer = openDrawerScreen();
        View panel = drawer.drawerFragment.fragmentContainerView;
        // The drawer starts closed.
        assertFalse(drawer.drawerFragment.drawerLayout.isDrawerOpen(panel));
        navigationButton(drawer.toolbar).performClick();
        settle(drawer);
        assertTrue(drawer.drawerFragment.drawerLayout.isDrawerOpen(panel));
        // the toggle records that the user has found the drawer
        assertTrue(PreferenceManager.getDefaultSharedPreferences(drawer).getBoolean("navigation_drawer_learned", false));
        navigationButton(drawer.toolbar).performClick();
        settle(drawer);
        assertFalse(drawer.drawerFragment.drawerLayout.isDrawerOpen(panel));
        // back closes an open drawer first, and only then leaves the screen
        navigationButton(drawer.toolbar).performClick();
        settle(drawer);
        // Back with the drawer open only closes it, and the activity keeps running.
        drawer.onBackPressed();
        settle(drawer);
        assertFalse(drawer.drawerFragment.drawerLayout.isDrawerOpen(panel));
        assertFalse(drawer.isFinishing());
        drawer.onBackPressed();
        // A second back, with the drawer closed, finishes the screen.
        assertTrue(drawer.isFinishing());
    }

    @Test
    public void latestListsTheServersLatestItemsAndOpensTheSlider() throws Exception {
        NavigationDrawerMain drawer = openDrawerScreen();
        tapRow(drawer, 0);
        RecyclerView grid = grid(drawer);
        // Tapping cell 1 of the latest page starts the slider; its intent is read below.
        tapCell(grid, 1);
        // the catalogue's last six images, newest first
        assertEquals(6, grid.getAdapter().getItemCount());
        // latestWallpapers holds the same list, so bl2.png comes before bl1.png.
        assertEquals("bl2.png", ((ImageItem) AppConstants.latestWallpapers.get(0)).url);
        Intent slide = shadowOf(drawer).getNextStartedActivity();
        SlideImageActivity slider = AppStart.launch(SlideImageActivity.class, slide);
        // The slider opens on the tapped position, and currentList is the latest list.
        assertEquals(1, slider.imagePager.getCurrentItem());
        assertEquals("bl1.png", AppConstants.currentList.get(1).url);

        AppConstants.baseUrl = AppStart.deadUrl();  // server down: the page says there is nothing
        // Going to about and back rebuilds the latest page so it loads again, now against the dead
        // URL.
        tapRow(drawer, 4);
        tapRow(drawer, 0);
        View empty = drawer.currentFragment.getView().findViewById(R.id.tv_empty);
        // With the load failing, the empty text becomes visible within the time limit.
        assertTrue(AppStart.waitFor(() -> empty.getVisibility() == View.VISIBLE, 10000));
    }

    @Test
    public void categoriesOpenTheCategoryGridAndItsItemsOpenTheSlider() throws Exception {
        NavigationDrawerMain drawer = openDrawerScreen();
        RecyclerView categories = grid(drawer);
        // Cell 1 of the categories page is Good Afternoon, as the title check below confirms.
        tapCell(categories, 1);
        assertEquals(7, categories.getAdapter().getItemCount());  // the image categories
        // The latest dialog is not showing once the category grid has been started.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Activity_CategoryItem grid = AppStart.launch(Activity_CategoryItem.class, shadowOf(drawer).getNextStartedActivity());
        assertEquals("Good Afternoon", grid.getSupportActionBar().getTitle().toString());
        tapCell(grid.recyclerView, 1);
        // Good Afternoon holds two items; the slider opens at the tapped one, ga2.png.
        assertEquals(2, grid.recyclerView.getAdapter().getItemCount());
        SlideImageActivity slider = AppStart.launch(SlideImageActivity.class, AppStart.nextStarted(grid, 5000));
        assertEquals(1, slider.imagePager.getCurrentItem());
        assertEquals("afternoon/ga2.png", AppConstants.currentList.get(1).category + "/" + AppConstants.currentList.get(1).url);

        // server down: one retry, then the screen closes
        AppConstants.baseUrl = AppStart.deadUrl();
        tapRow(drawer, 4);
        // Switching away and back reloads the categories page against the dead URL.
        tapRow(drawer, 1);
        assertTrue(AppStart.waitFor(drawer::isFinishing, 10000));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void favouritesListWhatTheSliderSavedAndOpenTheSlider() {
        NavigationDrawerMain drawer = openDrawerScreen();
        // Favourites start empty, so the page shows its empty text.
        tapRow(drawer, 5);
        assertEquals(View.VISIBLE, drawer.currentFragment.getView().findViewById(R.id.tv_empty).getVisibility());
        tapRow(drawer, 0);
        tapCell(grid(drawer), 2);
        SlideImageActivity slider = AppStart.launch(SlideImageActivity.class, shadowOf(drawer).getNextStartedActivity());
        ImageItem saved = AppConstants.currentList.get(2);
        // The slider's favourite menu item saves item 2 of the latest list.
        shadowOf(slider).clickMenuItem(R.id.menu_fav);
        // Reopening favourites rebuilds the page, which now lists the saved item.
        tapRow(drawer, 5);
        RecyclerView favs = grid(drawer);
        tapCell(favs, 0);
        assertEquals(1, favs.getAdapter().getItemCount());
        Intent open = shadowOf(drawer).getNextStartedActivity();
        assertEquals(SlideImageActivity.class.getName(), open.getComponent().getClassName());
        ImageItem shown = AppConstants.currentList.get(open.getIntExtra("POSITION_ID", -1));
        // Compares by category and url rather than by object identity.
        assertEquals(saved.category + "/" + saved.url, shown.category + "/" + shown.url);
    }

    @Test
    public void aboutShowsTheNameAndVersion() {
        NavigationDrawerMain drawer = openDrawerScreen();
        tapRow(drawer, 4);
        View about = drawer.currentFragment.getView();
        assertEquals(drawer.getString(R.string.app_name), ((TextView) about.findViewById(R.id.tv_about_name)).getText().toString());
        assertEquals("Version 1.0", ((TextView) about.findViewById(R.id.tv_about_version)).getText().toString());
    }

    @Test
    public void settingsAndPrivacyRowsOpenTheirScreens() {
        NavigationDrawerMain drawer = openDrawerScreen();
        // Row 2 starts the settings screen and row 3 the privacy screen, each as a new activity.
        tapRow(drawer, 2);
        assertEquals(Activity_Settings.class.getName(), AppStart.nextStarted(drawer, 5000).getComponent().getClassName());
        tapRow(drawer, 3);
        assertEquals(Activity_Privacy.class.getName(), AppStart.nextStarted(drawer, 5000).getComponent().getClassName());
    }

    @Test
    public void rateOpensTheStoreOrTheWebLinkAndShareAppSendsTheLink() {
        NavigationDrawerMain drawer = openDrawerScreen();
        // First tap: with activity checks off, the store intent is recorded as started.
        tapRow(drawer, 6);
        Intent rate = shadowOf(drawer).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(AppConstants.storeUrl, rate.getDataString());
        // no store app: the web link opens instead
        shadowOf(drawer.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.shareUrl));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(drawer.getPackageManager()).addResolveInfoForIntent(web, browser);
        tapRow(drawer, 6);
        assertEquals(AppConstants.shareUrl, shadowOf(drawer).getNextStartedActivity().getDataString());
        // Checks are turned off again so later starts in this test are recorded without
        // resolution.
        shadowOf(drawer.getApplication()).checkActivities(false);

        shadowOf(drawer).clickMenuItem(R.id.menu_shareapp);
        // Share app starts a chooser, and the actual send intent sits inside it under
        // EXTRA_INTENT.
        Intent send = shadowOf(drawer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text ends with a newline followed by the share link.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("\n" + AppConstants.shareUrl));
    }
}
