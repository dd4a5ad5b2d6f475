package app.consent;

import android.content.Intent;

import com.app.utils.AppConstants;
import com.app.wallpaper.greetings.Activity.SlideImageActivity;

import callback.AdResultCallback;
import callback.ItemSelectListener;
import model.RewardItem;

/**
 * The image slider's ad results ("back" closes it, "reward" unlocks the current image) and its
 * suggestion taps, which reopen the slider on the suggestion list.
 */
public final class SlideImageCallback implements AdResultCallback, ItemSelectListener {
    public final SlideImageActivity activity;

    public SlideImageCallback(SlideImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onAction(int position, String tag) {
        switch (tag) {
            case "back":
                activity.finish();
                break;
            case "reward":
                // The unlock key is the slider's category and image url (updateMenuVisibility).
                // Added whatever saveRewards says: in the slider the kept reward is what unlocks.
                AppConstants.rewardedItems.add(new RewardItem(activity.categoryName, activity.imageUrl));
                activity.updateMenuVisibility();
                break;
        }
    }

    @Override
    public final void selectItem(int position) {
        AppConstants.currentList = AppConstants.subList;
        Intent intent = new Intent(activity, SlideImageActivity.class);
        intent.putExtra("POSITION_ID", position);
        activity.startActivity(intent);
        activity.finish();
    }
}
