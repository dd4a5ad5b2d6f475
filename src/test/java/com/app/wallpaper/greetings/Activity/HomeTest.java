/*
 * Robolectric tests that start the app through AppStart, reach Home, and check what each part of
 * Home does: the today card, the image, message and wallpaper rows, the section and "more"
 * buttons, sharing, and the back and exit prompts. Three static helpers do the shared work. One
 * waits for today's image to load, one fetches a row's cell once its view holder is bound, and one
 * takes Home's next started intent and checks which screen it targets. Most checks go through
 * static state in AppConstants: the lists Home fills from the catalogue, and currentList,
 * categoryItems and listMode, which a tap sets before it starts the next screen.
 */
package com.app.wallpaper.greetings.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.app.utils.AppConstants;
import com.app.wallpaper.greetings.AppStart;
import com.app.wallpaper.wall4k.Activity.Activity4KWallpaper;
import com.app.wallpaper.wall4k.Activity.Wallpaper4KDetailsActivity;
import com.myDestiny.WishesMessages.es4_BuenosDias_Tarde_MensajesNocturnos.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

import model.ImageItem;

/** Home's jobs, each from the app's start on the catalogue's data. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Polls for up to 20 seconds until the today image has a drawable and is enabled, so a later
     * click lands on a loaded card. If it times out, the test fails with the message. Returns the
     * view so callers can chain a click.
     */
    static ImageView loadedToday(Activity_Home home) {
        ImageView today = home.findViewById(R.id.iv_today);
        assertTrue("today's image loads", AppStart.waitFor(() -> today.getDrawable() != null && today.isEnabled(), 20000));
        return today;
    }

    static View cell(RecyclerView rv, int position) {
        // The row may bind its view holders on a later layout pass than the one that gives the
        // adapter its data, so this waits up to 5 seconds first. If the holder is still unbound
        // after that, the lookup below returns null and the test fails there.
        AppStart.waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null, 5000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static Intent started(Activity_Home home, Class<?> type) {
        // Takes whatever Home started within 5 seconds and compares its component class name with
        // the expected type's name. It returns the intent so callers can read its extras.
        Intent next = AppStart.nextStarted(home, 5000);
        assertNotNull("nothing started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void todayCardShowsImageOverlayAndGreetingByHour() {
        Activity_Home home = AppStart.startHome();
        loadedToday(home);
        // the first of today's catalogue items is a plain image: no overlay
        assertEquals("N", ((ImageItem) AppConstants.todayList.get(0)).autoImage);
        // For a plain item, all three overlay blocks stay GONE.
        for (int id : new int[]{R.id.ll_auto, R.id.ll_autoTop, R.id.ll_autoBottom}) {
            assertEquals(View.GONE, home.findViewById(id).getVisibility());
        }

        // an overlay item first and an evening hour: the headline and message are drawn over it
        ImageItem auto = null;
        // Keeps the last item marked "Y". Moving it to index 0 makes it the first of today's items
        // for the next Home.
        for (Object o : AppConstants.todayList) {
            if ("Y".equals(((ImageItem) o).autoImage)) auto = (ImageItem) o;
        }
        AppConstants.todayList.remove(auto);
        AppConstants.todayList.add(0, auto);
        // At hour 17, Home is expected to show the today_ge string as the card's title.
        AppConstants.currentHour = 17;
        // Built directly on the same static state, so this Home reads the reordered list and the
        // hour set above.
        Activity_Home again = Robolectric.buildActivity(Activity_Home.class).setup().visible().get();
        loadedToday(again);
        assertEquals(again.getString(R.string.today_ge), ((TextView) again.findViewById(R.id.tv_today)).getText().toString());
        int[][] blocks = {{R.id.ll_auto, R.id.img_headline, R.id.img_mesg},
                {R.id.ll_autoTop, R.id.img_headlineTop, R.id.img_mesgTop},
                {R.id.ll_autoBottom, R.id.img_headlineBottom, R.id.img_mesgBottom}};
        // Exactly one of the three blocks should be visible, and whichever one is must carry the
        // item's headline and message.
        int shown = 0;
        for (int[] b : blocks) {
            if (again.findViewById(b[0]).getVisibility() == View.VISIBLE) {
                shown++;
                assertEquals(auto.headline, ((TextView) again.findViewById(b[1])).getText().toString());
                assertEquals(auto.message, ((TextView) again.findViewById(b[2])).getText().toString());
            }
        }
        assertEquals(1, shown);
    }

    @Test
    public void tapTodayOpensImageSlider() {
        Activity_Home home = AppStart.startHome();
        loadedToday(home).performClick();
        Intent slide = started(home, SlideImageActivity.class);
        // The slider opens on page 0. currentList must be the very todayList object (identity, not
        // just equal content).
        assertEquals(0, slide.getIntExtra("POSITION_ID", -1));
        assertSame(AppConstants.todayList, AppConstants.currentList);
        // Launching the slider from that intent shows that its pager spans the whole today list
        // and starts on the first page.
        SlideImageActivity slider = AppStart.launch(SlideImageActivity.class, slide);
        assertEquals(AppConstants.todayList.size(), slider.imagePager.getAdapter().getCount());
        assertEquals(0, slider.imagePager.getCurrentItem());
    }

    @Test
    public void imageRowOpensUnlockedItemAndAsksAdForLockedOne() {
        Activity_Home home = AppStart.startHome();
        ArrayList lifestyle = AppConstants.lifestyleList;
        // The row's second item is the locked case (vip 1). The first item is expected to open
        // with no prompt.
        assertEquals(1, ((ImageItem) lifestyle.get(1)).vip);

        cell(home.homeLifestyleRecycler, 0).performClick();
        Intent open = started(home, SlideImageActivity.class);
        assertEquals(0, open.getIntExtra("POSITION_ID", -1));
        assertSame(lifestyle, AppConstants.currentList);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Cleared so that the later assertSame proves the locked tap sets currentList itself,
        // rather than leaving the value from the first tap.
        AppConstants.currentList = null;
        cell(home.homeLifestyleRecycler, 1).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ask.isShowing());
        // While the prompt is showing, nothing has started. Only its positive button starts the
        // slider at position 1.
        assertNull(shadowOf(home).getNextStartedActivity());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent locked = started(home, SlideImageActivity.class);
        assertEquals(1, locked.getIntExtra("POSITION_ID", -1));
        assertSame(lifestyle, AppConstants.currentList);
        SlideImageActivity slider = AppStart.launch(SlideImageActivity.class, locked);
        assertEquals(1, slider.imagePager.getCurrentItem());
    }

    @Test
    public void messageRowOpensMessageSlider() {
        Activity_Home home = AppStart.startHome();
        View second = cell(home.hrecMesgRecycler, 1);
        ImageItem item = (ImageItem) AppConstants.hrecMesgList.get(1);
        // The cell's tv_row shows the text of the list item at the same position.
        assertEquals(item.text, ((TextView) second.findViewById(R.id.tv_row)).getText().toString());
        second.performClick();
        Intent slide = started(home, SlideMesgActivity.class);
        // Message taps open the message slider with HIDE_SUGGEST set to true, the tapped position,
        // and currentList pointing at the message list itself.
        assertTrue(slide.getBooleanExtra("HIDE_SUGGEST", false));
        assertEquals(1, slide.getIntExtra("POSITION_ID", -1));
        assertSame(AppConstants.hrecMesgList, AppConstants.currentList);
        SlideMesgActivity slider = AppStart.launch(SlideMesgActivity.class, slide);
        assertEquals(1, slider.viewPager.getCurrentItem());
    }

    @Test
    public void wallpaperRowOpens4KDetails() {
        Activity_Home home = AppStart.startHome();
        cell(home.homeWallRecycler, 1).performClick();
        // The details screen gets the tapped POSITION, imgType "photo" and the wallpaper list as a
        // serializable "array". assertEquals compares by content, so a copied list also passes.
        Intent details = started(home, Wallpaper4KDetailsActivity.class);
        assertEquals(1, details.getIntExtra("POSITION", -1));
        assertEquals("photo", details.getStringExtra("imgType"));
        assertEquals(AppConstants.wallList, details.getSerializableExtra("array"));
    }

    @Test
    public void buttonsOpenDrawerAnd4KScreens() {
        Activity_Home home = AppStart.startHome();
        // The gallery and message buttons both open the drawer screen and differ only in the
        // listMode they set ("P" or "M"). The wallpaper and gif buttons open the 4K screen on
        // pager page 0 and 1.
        home.findViewById(R.id.button_gallery).performClick();
        started(home, NavigationDrawerMain.class);
        assertEquals("P", AppConstants.listMode);
        home.findViewById(R.id.button_message).performClick();
        started(home, NavigationDrawerMain.class);
        assertEquals("M", AppConstants.listMode);
        home.findViewById(R.id.button_wallpaper).performClick();
        assertEquals(0, started(home, Activity4KWallpaper.class).getIntExtra("viewpager_pos", -1));
        home.findViewById(R.id.button_gif).performClick();
        assertEquals(1, started(home, Activity4KWallpaper.class).getIntExtra("viewpager_pos", -1));
    }

    @Test
    public void moreButtonsOpenTheirRowsCategoryGrid() {
        Activity_Home home = AppStart.startHome();
        // Each row holds the button id, the list expected in categoryItems after the tap, and the
        // expected listMode.
        Object[][] rows = {
                {R.id.button_more_hrec_gallery, AppConstants.hrecGalleryList, "P"},
                {R.id.button_more_holiday, AppConstants.holidayList, "P"},
                {R.id.button_more_lifestyle, AppConstants.lifestyleList, "P"},
                {R.id.button_more_gm, AppConstants.recGmList, "P"},
                {R.id.button_more_ga, AppConstants.recGaList, "P"},
                {R.id.button_more_ge, AppConstants.recGeList, "P"},
                {R.id.button_more_gn, AppConstants.recGnList, "P"},
                {R.id.button_more_hrec_mesg, AppConstants.hrecMesgList, "M"},
                {R.id.button_more_mesgfest, AppConstants.messageFestList, "M"}};
        for (Object[] row : rows) {
            // Reset on each pass so assertSame proves this button, not an earlier one, set
            // categoryItems.
            AppConstants.categoryItems = null;
            home.findViewById((Integer) row[0]).performClick();
            Intent grid = started(home, Activity_CategoryItem.class);
            // The default here is true, so false can only come from an IS_CATITEM extra that is
            // present and set to false.
            assertFalse(grid.getBooleanExtra("IS_CATITEM", true));
            // A non-empty list keeps the identity check meaningful.
            assertFalse(((ArrayList) row[1]).isEmpty());
            assertSame(row[1], AppConstants.categoryItems);
            assertEquals(row[2], AppConstants.listMode);
        }
    }

    @Test
    public void shareAppFromMenuAndButton() {
        Activity_Home home = AppStart.startHome();
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        // The menu item and the button each start a chooser. The loop reads those two started
        // intents in order, and each must wrap an ACTION_SEND whose text contains shareUrl.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.menu_shareapp, 0));
        home.findViewById(R.id.button_share).performClick();
        for (int i = 0; i < 2; i++) {
            Intent chooser = AppStart.nextStarted(home, 5000);
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(AppConstants.shareUrl));
        }
    }

    @Test
    public void backAndExitMenuAskBeforeClosingHome() {
        Activity_Home home = AppStart.startHome();
        // Back does not close Home at once: it shows a dialog. Its negative button dismisses the
        // dialog and Home keeps running.
        home.onBackPressed();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ask.isShowing());
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Dismissal may land a little after the click, so this waits up to one second before
        // asserting.
        AppStart.waitFor(() -> !ask.isShowing(), 1000);
        assertFalse(ask.isShowing());
        assertFalse(home.isFinishing());

        Toolbar toolbar = home.findViewById(R.id.toolbar);
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.menu_exit, 0));
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        // The exit menu must show its own new dialog, not the earlier back dialog reshown.
        assertTrue(exit != ask && exit.isShowing());
        // Yes finishes Home and then ends the process: the test keeps the JVM alive
        assertTrue(AppStart.clickExits(exit.getButton(AlertDialog.BUTTON_POSITIVE)));
        assertTrue(home.isFinishing());
    }
}
