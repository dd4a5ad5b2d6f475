/*
 * Supplies the ViewPager pages for the details screen, one for each entry in the activity's
 * imageList, each showing the full image loaded by Glide with a progress bar and a click listener.
 * The constructor installs the given list as activity.imageList, so the adapter's count and the
 * activity's current-item state read the same list. Each page's layout is also its page key, which
 * isViewFromObject and destroyItem rely on.
 */
package app.wallpaper.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;

import com.app.utils.AppConstants;
import com.app.wallpaper.wall4k.Activity.Wallpaper4KDetailsActivity;
import com.myDestiny.WishesMessages.es4_BuenosDias_Tarde_MensajesNocturnos.R;

import app.consent.ClickDispatcher;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

import ui.LoadProgressListener;

public final class ImagePagerAdapter extends PagerAdapter {
    public final Wallpaper4KDetailsActivity activity;
    public final Context context;
    public final LayoutInflater inflater;

    public ImagePagerAdapter(Wallpaper4KDetailsActivity activity, Context context, ArrayList list) {
        this.activity = activity;
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        // A null list is replaced by an empty one, so getCount returns 0 instead of failing.
        activity.imageList = list == null ? new ArrayList() : list;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public final int getCount() {
        return this.activity.imageList.size();
    }

    // POSITION_NONE, so pages are rebuilt whenever the data set changes
    @Override
    public final int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // The view is inflated unattached because it is added to the container explicitly below.
        View pagerItem = this.inflater.inflate(R.layout.item_4kviewpager, container, false);
        LinearLayout imageLayout = (LinearLayout) pagerItem.findViewById(R.id.ll_viewpager);
        ImageView previewImageView = (ImageView) pagerItem.findViewById(R.id.iv_full);
        Wallpaper4KDetailsActivity activityRef = this.activity;
        // activity.preview is replaced each time a page is built, so it refers to the image view
        // of the most recently built page.
        activityRef.preview = previewImageView;
        ProgressBar progressBar = (ProgressBar) pagerItem.findViewById(R.id.pb_viewager);
        // The image URL is baseUrl followed by the item's path, built the same way
        // DetailsPageChangeListener builds imageUrl.
        String imageUrl = AppConstants.baseUrl + activityRef.imageList.get(position).path;
        // Loads the full image with a placeholder; skipMemoryCache(false) is passed as given to the request.
        com.bumptech.glide.RequestBuilder imageRequest = com.bumptech.glide.Glide.with(this.context).load(imageUrl).placeholder(R.drawable.placeholder).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).skipMemoryCache(false);
        LoadProgressListener listener = new LoadProgressListener(1, this, progressBar);
        imageRequest.listener(listener).into(this.activity.preview);

        activityRef.preview.setOnClickListener(new ClickDispatcher(this, 3));

        container.addView(imageLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageLayout;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object item) {
        container.removeView((View) item);
    }
}
