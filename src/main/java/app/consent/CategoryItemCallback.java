package app.consent;

import android.os.Build;

import app.loader.WallpaperLoadTask;
import callback.AdCallback;
import com.app.utils.AdManager;
import com.app.utils.AppConstants;
import com.app.wallpaper.greetings.Activity.Activity_CategoryItem;
import callback.GridItemClickListener;
import callback.AdResultCallback;
import callback.LoadCallback;
import model.ImageItem;
import model.RewardItem;

import java.util.List;

/**
 * Callback shared by the category screen for item taps, list loading and ad results; mode only
 * matters in onStart.
 */
public final class CategoryItemCallback implements AdResultCallback, LoadCallback, GridItemClickListener {
    public final int mode;

    public final Activity_CategoryItem categoryItem;

    @Override // GridItemClickListener
    public final void onItemClick(List itemsList, int position) {
        // The item's vip flag is stored in the activity's lockType field, and the branch below
        // reads it as the lock flag.
        this.categoryItem.lockType = ((ImageItem) AppConstants.categoryItems.get(position)).vip;
        this.categoryItem.itemTitle = ((ImageItem) AppConstants.categoryItems.get(position)).title;
        this.categoryItem.itemType = ((ImageItem) AppConstants.categoryItems.get(position)).type;
        boolean unlocked = AdManager.isUnlocked(this.categoryItem.itemTitle, this.categoryItem.itemType);
        this.categoryItem.getClass();
        // A vip value of 1 that the ad manager does not report as unlocked requires a rewarded ad
        // before the slideshow opens.
        if(this.categoryItem.lockType ==1 &&  !unlocked){
            this.categoryItem.ads.showRewarded(position, "reward");
        }else{
            // When item ads are skipped the slideshow opens directly; otherwise an interstitial
            // with tag "item" runs first and onAction opens it.
            if(!AppConstants.itemAdSkipped){
                this.categoryItem.ads.showInterstitial(position, "item", true, false, AppConstants.itemAdEnabled);
            }else{
                Activity_CategoryItem.startSlideshow(this.categoryItem, position);
            }
        }

    }

    @Override // LoadCallback
    public final void onLoadResult(Boolean success) {
        // On failure the item list is fetched again from requestUrl, with an AdCallback in mode 2 as
        // the result handler.
        if(success){
            this.categoryItem.populateAdapter();
        }else{
            AdManager.resetCache();
            WallpaperLoadTask task = new WallpaperLoadTask(this.categoryItem, new AdCallback(this, 2), 0);
            task.execute(new String[]{AppConstants.requestUrl});
        }
    }

    @Override // AdResultCallback
    public final void onAction(int position, String type) {
        // The type string must match the tag passed to showRewarded or showInterstitial in
        // onItemClick; any other tag does nothing.
        switch (type) {
            case "reward":
                // Rewarded items are remembered by title and type only when saveRewards is set, so
                // isUnlocked can skip the ad next time.
                if(AppConstants.saveRewards){
                    AppConstants.rewardedItems.add(new RewardItem(this.categoryItem.itemTitle, this.categoryItem.itemType));
                }
                Activity_CategoryItem.startSlideshow(this.categoryItem, position);
                break;
            case "item":
                Activity_CategoryItem.startSlideshow(this.categoryItem, position);
                break;
        }
    }

    @Override // AdResultCallback
    public final void onStart() {
        switch (this.mode) {
            case 0:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    this.categoryItem.isInMultiWindowMode();
                }
                return;
        }
    }

    public CategoryItemCallback(Activity_CategoryItem categoryItem, int mode) {
        this.mode = mode;
        this.categoryItem = categoryItem;
    }
}
