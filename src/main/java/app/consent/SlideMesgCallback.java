/*
 * Handles the message slider's ad results and suggestion taps. A "back" result closes the slider.
 * A suggestion tap switches the global currentList to subList and starts a new slider at the
 * tapped position, finishing the current one.
 */
package app.consent;

import android.content.Intent;

import com.app.utils.AppConstants;
import com.app.wallpaper.greetings.Activity.SlideMesgActivity;

import callback.AdResultCallback;
import callback.ItemSelectListener;

/**
 * The message slider's ad results ("back" closes it) and its suggestion taps, which reopen the
 * slider on the suggestion list.
 */
public final class SlideMesgCallback implements AdResultCallback, ItemSelectListener {
    public final SlideMesgActivity activity;

    public SlideMesgCallback(SlideMesgActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onAction(int position, String tag) {
        // Any other tag is ignored on this screen.
        if (tag.equals("back")) {
            activity.finish();
        }
    }

    @Override
    public final void selectItem(int position) {
        // The new slider's pages are built from currentList, so it must be switched before the
        // start; the passed position indexes subList.
        AppConstants.currentList = AppConstants.subList;
        Intent intent = new Intent(activity, SlideMesgActivity.class);
        intent.putExtra("POSITION_ID", position);
        activity.startActivity(intent);
        // Finishing leaves only the new slider on the back stack instead of stacking one per
        // suggestion tap.
        activity.finish();
    }
}
