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

/**
 * Listens for a home image load; it hides the loading view whether the load succeeds or fails.
 */
public final class HomeImageLoadListener implements RequestListener<Drawable> {

    public final String flag;
    public final ImageView imageView;
    public final LinearLayout layout;
    public final LinearLayout layout1;
    public final LinearLayout layout2;
    public final TextView label1;
    public final TextView label2;
    public final TextView label3;
    public final TextView label4;
    public final TextView label5;
    public final TextView label6;
    public final Activity_Home home;

    @Override // RequestListener
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        this.home.todayProgress.setVisibility(View.GONE);
        this.imageView.setEnabled(true);
        // Only a flag of exactly "Y" shows the native ad; any other value, including lowercase
        // "y", only shows the image.
        if (this.flag.equals("Y")) {
            AppConstants.currentAdSource = AppConstants.todayList;
            this.home.adHelper.showNativeAd(false, 0, this.imageView, this.layout, this.layout1, this.layout2, this.label1, this.label2, this.label3, this.label4, this.label5, this.label6);
        }
        // Returning false leaves the image loader to set the drawable on its target itself.
        return false;
    }

    @Override // RequestListener
    public final boolean onLoadFailed(GlideException loadException, Object model, Target<Drawable> target, boolean isFirstResource) {
        this.home.todayProgress.setVisibility(View.GONE);
        return false;
    }

    public HomeImageLoadListener(Activity_Home home, ImageView imageView, String str, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        this.home = home;
        this.imageView = imageView;
        this.flag = str;
        this.layout = linearLayout;
        this.layout1 = linearLayout2;
        this.layout2 = linearLayout3;
        this.label1 = textView;
        this.label2 = textView2;
        this.label3 = textView3;
        this.label4 = textView4;
        this.label5 = textView5;
        this.label6 = textView6;
    }
}
