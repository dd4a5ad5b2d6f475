/*
 * Drives the message slider through the app's real start. Each test starts Home with
 * AppStart.startHome, clicks the first cell of the recommended-message row and takes the
 * SlideMesgActivity that the click starts. It then checks paging, sharing, the author toggle and
 * the suggestion strip. Expected texts are read back from AppConstants.currentList through
 * item(i), so the assertions follow whatever list the opening click left there rather than fixed
 * strings.
 */
package com.app.wallpaper.greetings.Activity;

import static com.app.wallpaper.greetings.Activity.SlideImageTest.next;
import static com.app.wallpaper.greetings.Activity.SlideImageTest.shows;
import static com.app.wallpaper.greetings.Activity.SlideImageTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.app.utils.AppConstants;
import com.app.wallpaper.greetings.AppStart;
import com.myDestiny.WishesMessages.es4_BuenosDias_Tarde_MensajesNocturnos.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import model.ImageItem;

/** The message slider's jobs, from the app's start: Home's recommended message row opens it. */
@RunWith(RobolectricTestRunner.class)
public class SlideMesgTest {

    /**
     * Every test but the strip test enters this way, so each begins on the first message of a
     * freshly started Home. The row must have laid out at least one child for getChildAt(0) to be
     * non-null.
     */
    static SlideMesgActivity openFromRow() {
        Activity_Home home = AppStart.startHome();
        RecyclerView row = home.findViewById(R.id.rv_hrec_mesg);
        row.getChildAt(0).performClick();
        return next(home, SlideMesgActivity.class);
    }

    /**
     * The cast to ImageItem is what lets the tests read text, author and note from the shared list
     * the slider pages over.
     */
    static ImageItem item(int i) {
        return (ImageItem) AppConstants.currentList.get(i);
    }

    @Test
    public void swipeShowsTheNextMessage() {
        SlideMesgActivity s = openFromRow();
        // A message page wraps its text in the two ornamental quotation marks, with a space on
        // each side, so the expected string is built the same way.
        assertTrue(shows(s.viewPager, "\u275D " + item(0).text + " \u275E"));
        s.viewPager.beginFakeDrag();
        // A negative offset moves the content left, toward the next page. Using 0.6 of the width,
        // e.g. 648 px on a 1080 px pager, the drag ends with the pager on page 1, as asserted
        // below.
        s.viewPager.fakeDragBy(-s.viewPager.getWidth() * 0.6f);
        s.viewPager.endFakeDrag();
        // The pager settles on the main looper, so a second of idling lets the scroll finish
        // before currentItem is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, s.viewPager.getCurrentItem());
        assertTrue(shows(s.viewPager, "\u275D " + item(1).text + " \u275E"));
        // Guards that the pager got a real measured height, not only that its pages hold the right
        // text.
        assertTrue("the pages have room on the screen", s.viewPager.getHeight() > 0);
    }

    @Test
    public void shareSendsTextAuthorAndNote() {
        SlideMesgActivity s = openFromRow();
        tap(s, R.id.menu_share);
        // Sharing goes through a chooser, so the ACTION_SEND intent is unwrapped from the
        // chooser's EXTRA_INTENT.
        Intent chooser = shadowOf(s).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // Passing the text as the message prints the whole shared text on failure. The text must
        // hold the message, an em dash before the author, and the note in parentheses after a
        // blank line.
        assertTrue(text, text.contains(item(0).text));
        assertTrue(text, text.contains("\u2014" + item(0).author));
        assertTrue(text, text.contains("\n\n(" + item(0).note + ")"));
    }

    @Test
    public void authorToggleHidesAndShowsAuthorAndNote() {
        SlideMesgActivity s = openFromRow();
        assertTrue(shows(s.viewPager, "\u2014" + item(0).author));
        // menu_sub is a toggle: the first tap hides both author and note, and the second brings
        // both back, so each state is checked in turn.
        tap(s, R.id.menu_sub);
        assertFalse(shows(s.viewPager, "\u2014" + item(0).author));
        assertFalse(shows(s.viewPager, "(" + item(0).note + ")"));
        tap(s, R.id.menu_sub);
        assertTrue(shows(s.viewPager, "\u2014" + item(0).author));
        assertTrue(shows(s.viewPager, "(" + item(0).note + ")"));
    }

    @Test
    public void suggestionStripHiddenFromTheRowToggledFromTheGrid() {
        // From a Home row the strip and its menu item are hidden.
        SlideMesgActivity fromRow = openFromRow();
        // Opened from a Home row, ll_suggest starts GONE and its toolbar item is hidden, so the
        // strip cannot be toggled from there.
        assertEquals(View.GONE, fromRow.findViewById(R.id.ll_suggest).getVisibility());
        assertFalse(((Toolbar) fromRow.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_suggest).isVisible());
        // From the message grid ("more" of that row) the strip shows and the menu item toggles it.
        Activity_Home home = AppStart.startHome();
        // The grid reached through the row's more button is the second entry point; the strip's
        // state depends on which screen opened the slider.
        home.findViewById(R.id.button_more_hrec_mesg).performClick();
        Activity_CategoryItem grid = next(home, Activity_CategoryItem.class);
        RecyclerView cells = grid.findViewById(R.id.recyclerView);
        cells.getChildAt(0).performClick();
        SlideMesgActivity s = next(grid, SlideMesgActivity.class);
        View strip = s.findViewById(R.id.ll_suggest);
        assertEquals(View.VISIBLE, strip.getVisibility());
        // it suggests messages
        assertTrue(shows(strip, ((ImageItem) AppConstants.messageList.get(0)).text));
        // One tap hides the strip and a second tap shows it again.
        tap(s, R.id.menu_suggest);
        assertEquals(View.GONE, strip.getVisibility());
        tap(s, R.id.menu_suggest);
        assertEquals(View.VISIBLE, strip.getVisibility());
    }
}
