package app.consent;

import androidx.viewpager.widget.ViewPager;

import com.app.utils.AppConstants;
import com.app.wallpaper.greetings.Activity.SlideImageActivity;
import com.myDestiny.WishesMessages.es4_BuenosDias_Tarde_MensajesNocturnos.R;

/**
 * Keeps the image slider's current item fields, VIP menu and favourite icon in step with the page
 * the user moves to.
 */
public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final SlideImageActivity activity;

    public PageChangeListener(SlideImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        activity.position = position;
        activity.mCurrentItem = AppConstants.currentList.get(position);
        activity.imageUrl = activity.mCurrentItem.url;
        activity.categoryName = activity.mCurrentItem.category;
        activity.imageVip = activity.mCurrentItem.vip;
        // The menu exists only once onCreateOptionsMenu has run.
        if (activity.menu != null) {
            activity.updateMenuVisibility();
            activity.menu.findItem(R.id.menu_fav).setIcon(activity.favoriteHelper.findFavorites(activity.imageUrl).isEmpty() ? R.drawable.fav_white : R.drawable.fav_red);
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
