/*
 * Handles the file Glide has downloaded for an animated wallpaper, doing one of three things
 * chosen by kind: copying it into the external cache and sharing it, saving its bytes to storage,
 * or setting it as a GIF wallpaper. The source string is a cache file name for kind 0 and the full
 * image URL for kind 1. Glide hands the downloaded file to onResourceReady, which passes it to
 * handleFile.
 */
package app.wallpaper.detail;

import android.os.Handler;
import android.os.Looper;

import com.app.utils.AdManager;
import com.app.wallpaper.wall4k.Activity.Wallpaper4KDetailsActivity;

import app.consent.PostedAction;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class GifResultListener implements RequestListener<File> {
    public final int kind;
    public final Wallpaper4KDetailsActivity activity;
    public final String source;

    public GifResultListener(Wallpaper4KDetailsActivity activity, String source, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.source = source;
    }

    @Override
    public final boolean onLoadFailed(GlideException exception, Object model, Target<File> target, boolean isFirstResource) {
        // Returning false leaves failure handling to Glide, so a failed download does nothing
        // here.
        return false;
    }

    @Override
    public final boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
        handleFile(resource);
        // Returning true marks the resource as handled, so Glide does not also pass it to the
        // target.
        return true;
    }

    public final void handleFile(File source) {
        String sourceName = this.source;
        Wallpaper4KDetailsActivity activity = this.activity;

        // 0: copy to cache and share, 1: save to storage, otherwise: set as GIF wallpaper
        switch (kind) {
            case 0: {
                File cachedFile;

                activity.getClass();
                try {
                    // The copy is named by source, so a later share of the same GIF finds this
                    // file and skips the download.
                    cachedFile = new File(activity.getExternalCacheDir(), sourceName);
                    FileInputStream inputStream = new FileInputStream(source);
                    try {

                        FileOutputStream outputStream = new FileOutputStream(cachedFile);

                        try {
                            byte[] buffer = new byte[1024];
                            for (int length;
                                 (length = inputStream.read(buffer)) > 0; ) {
                                outputStream.write(buffer, 0, length);
                            }
                        } catch (Throwable throwable) {
                            try {
                                outputStream.close();
                            } catch (Throwable throwable2) {
                                throwable.addSuppressed(throwable2);
                            }
                            throw throwable;
                        }
                        outputStream.close();

                    } catch (Throwable throwable) {
                        try {
                            inputStream.close();
                        } catch (Throwable throwable2) {
                            throwable.addSuppressed(throwable2);
                        }
                        throw throwable;
                    }
                    inputStream.close();

                } catch (IOException e) {
                    e.printStackTrace();
                    activity.utils.logError("Wallpaper4KDetailsActivity", "saveFileToCache", e.toString());
                    // A null cachedFile after an IOException skips the share, so a failed copy is
                    // only logged.
                    cachedFile = null;
                }
                if (cachedFile != null) {
                    activity.shareImageFile(cachedFile, "image/gif");
                }
            }
            break;
            case 1: {
                try {
                    // A URL ending in /dir/cat.gif, for example, is saved under the name cat.gif
                    // with the "gif" extension argument.
                    byte[] gifBytes = AdManager.readFileBytes(source);
                    // Only the part after the last slash of the URL is used as the file name.
                    Wallpaper4KDetailsActivity.saveImageToStorage(activity, gifBytes, "gif", sourceName.substring(sourceName.lastIndexOf('/') + 1));
                } catch (IOException e) {
                    e.printStackTrace();
                    activity.utils.logError("Wallpaper4KDetailsActivity", "downloadGIF", e.toString());
                }

                // The delayed action is posted on the main looper after one second, whether or not
                // the save succeeded.
                new Handler(Looper.getMainLooper()).postDelayed(new PostedAction(this, 3), 1000L);
            }
            break;
            default: {
                try {
                    byte[] gifBytes = AdManager.readFileBytes(source);
                    // Any kind other than 0 or 1 reads the whole file into memory and passes the
                    // bytes to AdManager.setGifWallpaper; a read failure is logged and nothing is
                    // set.
                    AdManager.setGifWallpaper(activity, gifBytes);
                } catch (IOException e2) {
                    e2.printStackTrace();
                    activity.utils.logError("Wallpaper4KDetailsActivity", "setGif", e2.toString());
                }
            }
            break;
        }
    }
}
