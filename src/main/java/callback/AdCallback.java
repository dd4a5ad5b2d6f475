/*
 * Routes the end of ad flows and loads back to the screen that asked for them by casting owner to
 * the type its mode implies; a wrong owner for a mode throws ClassCastException when the callback
 * fires. onAction acts for modes 3, 4, 5, 6 and 10 only, so mode 9 and the rest do nothing there.
 * onLoadResult acts for mode 2. onUserEarnedReward sets the global flag whatever the mode. Home's
 * tags go through openFromHome, which maps each one to a slide, a screen or a category list with
 * its second list.
 */
package callback;

import android.app.Activity;
import android.content.Intent;

import app.consent.CategoryItemCallback;
import com.app.utils.AppConstants;
import com.app.wallpaper.greetings.Activity.Activity_Home;
import com.app.wallpaper.greetings.Activity.Activity_Privacy;
import com.app.wallpaper.greetings.Activity.Activity_Settings;
import com.app.wallpaper.greetings.Activity.NavigationDrawerMain;
import com.app.wallpaper.wall4k.Activity.Activity4KWallpaper;
import com.app.wallpaper.wall4k.Activity.Wallpaper4KDetailsActivity;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import model.RewardItem;
import model.WallpaperItem;

/**
 * One callback for several owners; mode says which owner it serves and so what it does:
 * 1 rewarded ad (owner AdManager), 2 category reload (CategoryItemCallback), 3 Home,
 * 4 NavigationDrawerMain, 5 PinchZoom, 6 SetAsWallpaperActivity, 9 Activity4KWallpaper,
 * 10 Wallpaper4KDetailsActivity.
 */
public final class AdCallback implements AdResultCallback, LoadCallback, OnUserEarnedRewardListener {

    public final Object owner;
    public final int mode;

    public AdCallback(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    /**
     * Neither interface needs work here before an ad or load starts.
     */
    @Override // AdResultCallback, LoadCallback
    public void onStart() {
    }

    @Override // AdResultCallback: the ad for tag is over (or none was shown)
    public void onAction(int position, String tag) {
        switch (mode) {
            case 3:
                openFromHome((Activity_Home) owner, position, tag);
                break;
            case 4:
                // Mode 4 acts only on "settings" and "privacy"; any other tag is ignored.
                Activity drawer = (Activity) owner;
                if ("settings".equals(tag)) {
                    drawer.startActivity(new Intent(drawer, Activity_Settings.class));
                } else if ("privacy".equals(tag)) {
                    drawer.startActivity(new Intent(drawer, Activity_Privacy.class));
                }
                break;
            case 5:
            case 6:
                // Both owners close only when the tag is "back", after the ad for it is over.
                if ("back".equals(tag)) {
                    ((Activity) owner).finish();
                }
                break;
            case 10:
                Wallpaper4KDetailsActivity details = (Wallpaper4KDetailsActivity) owner;
                if ("back".equals(tag)) {
                    details.finish();
                } else if ("reward".equals(tag)) {
                    // imgType chooses the list: "photo" means categoryImageList, any other value
                    // wallpaperList. details.position must be a valid index in the chosen list.
                    WallpaperItem item = "photo".equals(details.imgType)
                            ? AppConstants.categoryImageList.get(details.position)
                            : AppConstants.wallpaperList.get(details.position);
                    // The shared item is marked first, so anything the two following calls read
                    // from it already shows it unlocked.
                    item.unlocked = true;
                    details.updateButtons();
                    details.applyWallpaper();
                }
                break;
        }
    }

    // Home's tags: "today", an unlocked suggestion, the buttons and the "more" buttons of the rows.
    public static void openFromHome(Activity_Home home, int position, String tag) {
        // A switch on a null String throws NullPointerException; an unknown tag does nothing.
        switch (tag) {
            case "today":
                Activity_Home.openSlide(home, position, "today");
                break;
            case "reward_suggest":
                // The pair of title and type stored here is what AdManager.isUnlocked compares.
                // With saveRewards off the unlock is not remembered, but the slide still opens.
                if (AppConstants.saveRewards) {
                    AppConstants.rewardedItems.add(new RewardItem(home.itemTitle, home.itemType));
                }
                // The same call as "today", but with Home's pendingSuggest in place of the
                // literal.
                Activity_Home.openSlide(home, position, home.pendingSuggest);
                break;
            case "gallery":
                // listMode ("P" or "M") is set by Home before the call.
                home.startActivity(new Intent(home, NavigationDrawerMain.class));
                break;
            case "4kwall":
                // position is passed on as the viewpager_pos extra.
                home.startActivity(new Intent(home, Activity4KWallpaper.class).putExtra("viewpager_pos", position));
                break;
            case "imgRec":
                // Image rows open with mode "P" and their own suggestion list. The message rows
                // below use "M" and share messageList as their second list.
                Activity_Home.openCategoryItem(home, "P", "Recent Greetings", AppConstants.hrecGalleryList, AppConstants.hrecGallerySubList);
                break;
            case "imgHoliday":
                Activity_Home.openCategoryItem(home, "P", "Holidays", AppConstants.holidayList, AppConstants.holidaySubList);
                break;
            case "imgLifestyle":
                Activity_Home.openCategoryItem(home, "P", "Lifestyle", AppConstants.lifestyleList, AppConstants.lifestyleSubList);
                break;
            case "imgRecGM":
                Activity_Home.openCategoryItem(home, "P", "Good Morning", AppConstants.recGmList, AppConstants.recGmSubList);
                break;
            case "imgRecGA":
                Activity_Home.openCategoryItem(home, "P", "Good Afternoon", AppConstants.recGaList, AppConstants.recGaSubList);
                break;
            case "imgRecGE":
                Activity_Home.openCategoryItem(home, "P", "Good Evening", AppConstants.recGeList, AppConstants.recGeSubList);
                break;
            case "imgRecGN":
                Activity_Home.openCategoryItem(home, "P", "Good Night", AppConstants.recGnList, AppConstants.recGnSubList);
                break;
            case "msgRec":
                Activity_Home.openCategoryItem(home, "M", "Recent Messages", AppConstants.hrecMesgList, AppConstants.messageList);
                break;
            case "msgHoliday":
                Activity_Home.openCategoryItem(home, "M", "Holiday Messages", AppConstants.messageFestList, AppConstants.messageList);
                break;
        }
    }

    @Override // LoadCallback: mode 2, the category list was loaded again
    public void onLoadResult(Boolean success) {
        // A failed reload leaves the adapter as it was. success is unboxed, so a null value would
        // throw.
        if (mode == 2 && success) {
            ((CategoryItemCallback) owner).categoryItem.populateAdapter();
        }
    }

    @Override // OnUserEarnedRewardListener: mode 1
    public void onUserEarnedReward(com.google.android.gms.ads.rewarded.RewardItem reward) {
        // Only the flag is set; the reward's amount and type are ignored.
        AppConstants.rewarded = true;
    }
}
