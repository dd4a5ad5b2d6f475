/*
 * Glide listener for the home screen's image request. Both outcomes hide the activity's
 * todayProgress indicator; success also enables the image view and, when autoImage allows, asks
 * the ad helper to fill the greeting layouts and text views through showNativeAd. The three
 * layouts and six text views are only stored here and passed on unchanged.
 */
package app.consent;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.utils.AppConstants;
import com.app.wallpaper.greetings.Activity.Activity_Home;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

public final class HomeImageLoadListener implements RequestListener<Drawable> {

    public final String autoImage;
    public final ImageView imageView;
    public final LinearLayout center;
    public final LinearLayout top;
    public final LinearLayout bottom;
    public final TextView headline;
    public final TextView message;
    public final TextView headlineTop;
    public final TextView messageTop;
    public final TextView headlineBottom;
    public final TextView messageBottom;
    public final Activity_Home home;

    @Override // RequestListener
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        this.home.todayProgress.setVisibility(View.GONE);
        // The view is enabled only on success; after a failure it keeps whatever enabled state it
        // had.
        this.imageView.setEnabled(true);
        // Only an autoImage of exactly "Y" draws the greeting text; any other value, including lowercase
        // "y", only shows the image.
        if (this.autoImage.equals("Y")) {
            // currentAdSource is a shared static, so pointing it at todayList here changes it for
            // every later reader of that field.
            AppConstants.currentAdSource = AppConstants.todayList;
            this.home.adHelper.showNativeAd(false, 0, this.imageView, this.center, this.top, this.bottom, this.headline, this.message, this.headlineTop, this.messageTop, this.headlineBottom, this.messageBottom);
        }
        // Returning false lets Glide go on to deliver the drawable to the target itself.
        return false;
    }

    @Override // RequestListener
    public final boolean onLoadFailed(GlideException loadException, Object model, Target<Drawable> target, boolean isFirstResource) {
        this.home.todayProgress.setVisibility(View.GONE);
        // False here lets Glide pass the failure on to the target as well.
        return false;
    }

    public HomeImageLoadListener(Activity_Home home, ImageView imageView, String autoImage, LinearLayout center, LinearLayout top, LinearLayout bottom, TextView headline, TextView message, TextView headlineTop, TextView messageTop, TextView headlineBottom, TextView messageBottom) {
        this.home = home;
        this.imageView = imageView;
        this.autoImage = autoImage;
        this.center = center;
        this.top = top;
        this.bottom = bottom;
        this.headline = headline;
        this.message = message;
        this.headlineTop = headlineTop;
        this.messageTop = messageTop;
        this.headlineBottom = headlineBottom;
        this.messageBottom = messageBottom;
    }
}
