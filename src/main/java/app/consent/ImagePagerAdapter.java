/*
 * Builds the image slider's pages from AppConstants.currentList, one inflated page per position,
 * which ViewPager adds and removes through this adapter. Each page loads its image from baseUrl +
 * path + category + "/" + url, where path is galleryPath for autoImage "N" items and livePath
 * otherwise. For other items the activity's utils.showNativeAd is given the page's image, three
 * layout blocks and six text views to fill.
 */
package app.consent;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.app.utils.AppConstants;
import com.app.wallpaper.greetings.Activity.SlideImageActivity;
import com.bumptech.glide.Glide;
import com.myDestiny.WishesMessages.es4_BuenosDias_Tarde_MensajesNocturnos.R;

import model.ImageItem;

/**
 * The image slider's pages over AppConstants.currentList. Each page is tagged with its position,
 * which the slider uses to find it again. Items other than autoImage "N" get their headline and
 * message drawn over the image.
 */
public final class ImagePagerAdapter extends PagerAdapter {
    public final SlideImageActivity activity;

    public ImagePagerAdapter(SlideImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        // The count follows the global list at call time; if currentList is replaced, the pager
        // only sees it after notifyDataSetChanged.
        return AppConstants.currentList.size();
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so an identity check is
        // enough.
        return view == object;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View page = LayoutInflater.from(activity).inflate(R.layout.page_slide_image, container, false);
        page.setTag(position);
        ImageView image = page.findViewById(R.id.image);
        LinearLayout center = page.findViewById(R.id.ll_auto);
        LinearLayout top = page.findViewById(R.id.ll_autoTop);
        LinearLayout bottom = page.findViewById(R.id.ll_autoBottom);
        ImageItem item = AppConstants.currentList.get(position);
        String path;
        // "N" items are plain images: all three text blocks are hidden, so nothing is shown over
        // them.
        if ("N".equals(item.autoImage)) {
            center.setVisibility(View.GONE);
            top.setVisibility(View.GONE);
            bottom.setVisibility(View.GONE);
            path = AppConstants.galleryPath;
        } else {
            // The shared currentAdSource is pointed at the slider's list right before showNativeAd
            // is called with this page's position.
            AppConstants.currentAdSource = AppConstants.currentList;
            activity.utils.showNativeAd(true, position, image, center, top, bottom,
                    (TextView) page.findViewById(R.id.img_headline), (TextView) page.findViewById(R.id.img_mesg),
                    (TextView) page.findViewById(R.id.img_headlineTop), (TextView) page.findViewById(R.id.img_mesgTop),
                    (TextView) page.findViewById(R.id.img_headlineBottom), (TextView) page.findViewById(R.id.img_mesgBottom));
            path = AppConstants.livePath;
        }
        // Unlike the grid and row cells, no crop is requested, so the ImageView's own scaling
        // decides how the image fits.
        Glide.with(activity).load(AppConstants.baseUrl + path + item.category + "/" + item.url).into(image);
        // ViewPager expects instantiateItem to add the page to the container itself; the same view
        // is returned as the key.
        container.addView(page);
        return page;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page that instantiateItem added, the key object being that page view.
        container.removeView((View) object);
    }
}
