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
    public final void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public final void onPageSelected(int i) {
        SlideImageActivity a = this.activity;
        a.position = i;
        a.mCurrentItem = AppConstants.currentList.get(i);
        a.imageUrl = a.mCurrentItem.url;
        a.categoryName = a.mCurrentItem.category;
        a.imageVip = a.mCurrentItem.vip;
        // The menu exists only once onCreateOptionsMenu has run.
        if (a.menu != null) {
            a.updateMenuVisibility();
            a.menu.findItem(R.id.menu_fav).setIcon(a.favoriteHelper.findFavorites(a.imageUrl).isEmpty() ? R.drawable.fav_white : R.drawable.fav_red);
        }
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }
}
