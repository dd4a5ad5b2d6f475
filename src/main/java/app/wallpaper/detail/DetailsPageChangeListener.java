/*
 * Keeps the details activity's current-item fields in step with the page selected in the
 * ViewPager, then refreshes the buttons and records a view.
 */
package app.wallpaper.detail;

import android.util.Log;

import androidx.viewpager.widget.ViewPager;

import com.app.utils.AppConstants;
import com.app.wallpaper.wall4k.Activity.Wallpaper4KDetailsActivity;

public final class DetailsPageChangeListener implements ViewPager.OnPageChangeListener {
    public final Wallpaper4KDetailsActivity activity;

    public DetailsPageChangeListener(Wallpaper4KDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public final void onPageSelected(int position) {
        Wallpaper4KDetailsActivity activityRef = this.activity;
        // Position is stored first because the lines below read the item through
        // activityRef.position.
        activityRef.position = position;
        Log.d("Main", "Current position: " + position);
        StringBuilder sb = new StringBuilder();
        sb.append(AppConstants.baseUrl);
        sb.append(activityRef.imageList.get(activityRef.position).path);
        activityRef.imageUrl = sb.toString();
        activityRef.imageId = activityRef.imageList.get(activityRef.position).id;
        activityRef.wallpaperType = activityRef.imageList.get(activityRef.position).wallpaperType;
        // updateButtons and sendStatCount run after imageUrl, imageId and wallpaperType are set,
        // so they see the newly selected page.
        activityRef.updateButtons();
        activityRef.sendStatCount(activityRef.position, "view");
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
        Log.e("scroll", "PageScrollStateChanged");
    }
}
