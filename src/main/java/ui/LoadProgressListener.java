/*
 * Glide request listener that sets the given progress bar to GONE in both the failure and the
 * success callback, so the spinner disappears whichever way the load ends. Both callbacks return
 * false, which tells Glide the event was not consumed.
 */
package ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Hides a page's progress bar once its image has loaded or failed; Glide then goes on as usual.
 */
public class LoadProgressListener implements RequestListener<Drawable> {
    public final int mode;
    public final Object owner;
    public final ProgressBar progressBar;

    public LoadProgressListener(int mode, Object owner, ProgressBar progressBar) {
        this.mode = mode;
        this.owner = owner;
        this.progressBar = progressBar;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        progressBar.setVisibility(View.GONE);
        // With false, Glide still calls the target's own failure handling, so any error drawable
        // set on the request is shown.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        progressBar.setVisibility(View.GONE);
        // With false, Glide still hands the drawable to the target, so the image appears.
        return false;
    }
}
