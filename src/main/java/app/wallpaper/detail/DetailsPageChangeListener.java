package app.wallpaper.detail;

import android.util.Log;

import androidx.viewpager.widget.ViewPager;

import com.app.utils.AppConstants;
import com.app.wallpaper.wall4k.Activity.Wallpaper4KDetailsActivity;

import model.WallpaperItem;

/**
 * Keeps the activity's current item fields in step with the page the user moves to.
 */
public final class DetailsPageChangeListener implements ViewPager.OnPageChangeListener {
    public final Wallpaper4KDetailsActivity activity;

    public DetailsPageChangeListener(Wallpaper4KDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public final void onPageSelected(int i) {
        Wallpaper4KDetailsActivity activityRef = this.activity;
        // position must be set first, since the lookups below read the list at that index.
        activityRef.position = i;
        activityRef.position = i;
        Log.d("Main", "Current position: " + i);
        StringBuilder sb = new StringBuilder();
        sb.append(AppConstants.baseUrl);
        sb.append(((WallpaperItem) activityRef.imageList.get(activityRef.position)).path);
        // The full image URL is the configured base URL plus the item's path.
        activityRef.imageUrl = sb.toString();
        activityRef.imageId = ((WallpaperItem) activityRef.imageList.get(activityRef.position)).id;
        activityRef.wallpaperType = ((WallpaperItem) activityRef.imageList.get(activityRef.position)).wallpaperType;
        activityRef.updateButtons();
        activityRef.sendStatCount(activityRef.position, "view");
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
        Log.e("scroll", "PageScrollStateChanged");
    }
}
