/*
 * Drives Activity_CategoryItem under Robolectric in two ways: from Home, where a row's more button
 * starts the grid with that row's list, and by category id, where static AppConstants fields set
 * before launch make the grid load from the server. The helpers click a button or cell, pick up
 * the Intent the activity started and launch it with AppStart, waiting with limits for view
 * holders and loads. The last test covers a VIP item, where a dialog must be accepted before the
 * slider opens.
 */
package com.app.wallpaper.greetings.Activity;

import static org.junit.Assert.assertEquals;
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
import com.myDestiny.WishesMessages.es4_BuenosDias_Tarde_MensajesNocturnos.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

import model.ImageItem;

/** The category grid, opened from a Home row's "more" button or by category id from the server. */
@RunWith(RobolectricTestRunner.class)
public class CategoryItemTest {

    /**
     * Clicks the button on Home, then launches as the grid whatever activity Home started next.
     */
    static Activity_CategoryItem openMore(Activity_Home home, int button) {
        home.findViewById(button).performClick();
        return AppStart.launch(Activity_CategoryItem.class, AppStart.nextStarted(home, 5000));
    }

    /**
     * Waits until the cell has a view holder, since rows exist only after layout and binding.
     */
    static View cell(RecyclerView rv, int position) {
        AppStart.waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null, 5000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Fails with a message when nothing was started, then checks the started class by name.
     */
    static Intent started(Activity_CategoryItem grid, Class<?> type) {
        Intent next = AppStart.nextStarted(grid, 5000);
        assertNotNull("nothing started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void gridFromHomeRowShowsThatRowsItems() {
        Activity_Home home = AppStart.startHome();
        Activity_CategoryItem images = openMore(home, R.id.button_more_holiday);
        assertEquals("Holidays", ((Toolbar) images.findViewById(R.id.toolbar)).getTitle().toString());
        // Image rows such as holidays use three columns; the message row checked below uses two.
        assertEquals(3, images.layoutManager.getSpanCount());
        assertEquals(AppConstants.holidayList.size(), images.recyclerView.getAdapter().getItemCount());
        ImageView first = cell(images.recyclerView, 0).findViewById(R.id.iv_catgrid);
        // Waits for the first cell's image to load before checking that the progress bar is
        // hidden.
        assertTrue(AppStart.waitFor(() -> first.getDrawable() != null, 10000));
        assertEquals(View.GONE, images.progressBar.getVisibility());

        Activity_CategoryItem messages = openMore(home, R.id.button_more_hrec_mesg);
        assertEquals(2, messages.layoutManager.getSpanCount());
        assertEquals(AppConstants.hrecMesgList.size(), messages.recyclerView.getAdapter().getItemCount());
        TextView text = cell(messages.recyclerView, 0).findViewById(R.id.tv_catgrid);
        // Message cells show the item's text rather than an image.
        assertEquals(((ImageItem) AppConstants.hrecMesgList.get(0)).text, text.getText().toString());
    }

    @Test
    public void gridByCategoryIdLoadsThatCategoryFromServer() {
        AppStart.startHome();
        AppConstants.listMode = "P";
        AppConstants.categoryId = "6";
        AppConstants.categoryTitle = "Lifestyle";
        // Clearing categoryItems makes the grid fetch the category instead of reusing a list, with
        // listMode P and categoryId 6 shaping the request.
        AppConstants.categoryItems = null;
        Activity_CategoryItem grid = AppStart.launch(Activity_CategoryItem.class,
                new Intent(RuntimeEnvironment.getApplication(), Activity_CategoryItem.class));
        assertTrue(AppStart.waitFor(() -> grid.adapter != null, 10000));
        assertTrue(AppConstants.requestUrl.contains("&cat_id=6"));
        ArrayList items = grid.adapter.items;
        // The expected response holds two items, li1.png first, all with category lifestyle.
        assertEquals(2, items.size());
        assertEquals("li1.png", ((ImageItem) items.get(0)).url);
        for (Object item : items) {
            assertEquals("lifestyle", ((ImageItem) item).category);
        }
        assertEquals(2, grid.recyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, grid.progressBar.getVisibility());
    }

    @Test
    public void tapOpensSliderAndLockedItemAsksRewardedAdFirst() {
        Activity_Home home = AppStart.startHome();
        Activity_CategoryItem grid = openMore(home, R.id.button_more_lifestyle);
        ArrayList lifestyle = AppConstants.lifestyleList;
        // Item 1 of the lifestyle list is VIP, so tapping it must ask before opening.
        assertEquals(1, ((ImageItem) lifestyle.get(1)).vip);

        // currentList is reset so that assertSame proves the tap itself set it to the lifestyle
        // list.
        AppConstants.currentList = null;
        cell(grid.recyclerView, 0).performClick();
        Intent open = started(grid, SlideImageActivity.class);
        assertEquals(0, open.getIntExtra("POSITION_ID", -1));
        assertSame(lifestyle, AppConstants.currentList);
        // A free item opens directly, with no dialog shown.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        AppConstants.currentList = null;
        cell(grid.recyclerView, 1).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ask.isShowing());
        // Until the positive button is pressed, no activity has been started.
        assertNull(shadowOf(grid).getNextStartedActivity());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent locked = started(grid, SlideImageActivity.class);
        assertEquals(1, locked.getIntExtra("POSITION_ID", -1));
        assertSame(lifestyle, AppConstants.currentList);
        SlideImageActivity slider = AppStart.launch(SlideImageActivity.class, locked);
        // The slider opens at the tapped position, 1.
        assertEquals(1, slider.imagePager.getCurrentItem());
    }
}
