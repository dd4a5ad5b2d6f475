package com.app.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.material.snackbar.Snackbar;
import com.myDestiny.WishesMessages.es4_BuenosDias_Tarde_MensajesNocturnos.R;

import callback.AdResultCallback;
import callback.LoadCallback;
import model.ImageItem;
import model.RewardItem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * Ads, dialogs, logging and small helpers shared by the screens. Whenever no ad is shown
 * (disabled, offline or no fill) callback.onAction(position, tag) is called at once, so the flow
 * that asked for the ad goes on.
 */
public class AdManager {

    public Context context;
    public AdResultCallback callback;
    public LoadCallback loadCallback;
    public ProgressDialog loadingDialog;
    public ProgressDialog interstitialDialog;
    public ProgressDialog rewardedDialog;
    public AppOpenAd appOpenAd;
    // Retries of the preloaded interstitial (InterstitialPreloadCallback); not AppConstants.retryCount.
    public int retryCount;
    public final JsonHttpClient client = new JsonHttpClient();

    // Start times of logTiming, by id.
    public static final HashMap<String, Long> startTimes = new HashMap<>();

    public AdManager(Context context) {
        this.context = context;
    }

    public AdManager(Context context, AdResultCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    // The load callback is only kept; nothing here calls it.
    public AdManager(Context context, AdResultCallback callback, LoadCallback loadCallback) {
        this.context = context;
        this.callback = callback;
        this.loadCallback = loadCallback;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Loads an interstitial (an app-open ad for tag "open") and shows it; the ad classes end in
     * callback.onAction(pos, tag). fallback lets a failed load try the MAX interstitial. The fourth
     * argument has no role here.
     */
    public void showInterstitial(int pos, String tag, boolean fallback, boolean today, boolean enabled) {
        if (!enabled || !isOnline()) {
            callback.onAction(pos, tag);
            return;
        }
        showLoading("Loading ad...");
        AdRequest request = new AdRequest.Builder().build();
        if ("open".equals(tag)) {
            AppOpenAd.load(context, AppConstants.googleAppOpenId, request, new AppOpenLoadCallback(this, pos, tag, fallback, context));
        } else {
            InterstitialAd.load(context, AppConstants.googleInterstitialId, request, new InterstitialLoadCallback(this, pos, tag, fallback, context));
        }
    }

    public void showFallbackInterstitial(int id, String key) {
        if (AppConstants.secondaryInterstitialId == null) {
            dismissDialog(loadingDialog);
            callback.onAction(id, key);
            return;
        }
        MaxInterstitialAd ad = new MaxInterstitialAd(AppConstants.secondaryInterstitialId, (Activity) context);
        AppConstants.currentInterstitial = ad;
        ad.setListener(new InterstitialAdListener(this, ad, id, key));
        ad.loadAd();
    }

    public void onAppOpenFailed(int id, String key) {
        dismissDialog(loadingDialog);
        callback.onAction(id, key);
    }

    public void onInterstitialClosed() {
        dismissDialog(loadingDialog);
    }

    /**
     * Shows the preloaded interstitial before the action tagged tag; without one the action runs
     * at once.
     */
    public void showAd(String tag) {
        if (AppConstants.interstitialAd != null && isOnline()) {
            interstitialDialog = new ProgressDialog(context, R.style.ProgressDialogStyle);
            interstitialDialog.setMessage("Loading ad...");
            interstitialDialog.setCancelable(false);
            interstitialDialog.show();
            AppConstants.interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this, 0, tag, 1));
            AppConstants.interstitialAd.show((Activity) context);
        } else {
            callback.onAction(0, tag);
        }
    }

    // Preloads an interstitial into AppConstants.interstitialAd.
    public void loadInterstitial() {
        InterstitialAd.load(context, AppConstants.googleInterstitialId, new AdRequest.Builder().build(), new InterstitialPreloadCallback(this));
    }

    // Preloads a rewarded ad into AppConstants.rewardedAd.
    public void loadRewarded() {
        RewardedAd.load(context, AppConstants.googleRewardedId, new AdRequest.Builder().build(), new RewardedLoadCallback(this));
    }

    /**
     * Asks whether to watch an ad to unlock the item; Watch starts the rewarded flow, which ends
     * in callback.onAction(pos, tag).
     */
    public void showRewarded(final int pos, final String tag) {
        runOnMain(() -> {
            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setTitle("Unlock")
                    .setMessage("Watch a short ad to unlock this item.")
                    .setPositiveButton("Watch", null)
                    .setNegativeButton("Cancel", null)
                    .create();
            dialog.show();
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new AdShowClickListener(this, dialog, pos, tag));
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new DialogActionListener(0, null, dialog));
        });
    }

    // MAX rewarded ad, tried when the AdMob one is not there.
    public void showFallbackRewarded(int pos, String tag) {
        dismissDialog(rewardedDialog);
        MaxRewardedAd ad = MaxRewardedAd.getInstance(AppConstants.secondaryRewardedId, (Activity) context);
        ad.setListener(new RewardedRetryListener(this, ad, pos, tag));
        ad.loadAd();
    }

    // No screen here holds a native ad view, so nothing is preloaded.
    public void loadNative() {
    }

    public void loadBanner(LinearLayout box, FrameLayout placeholder) {
        AdView adView = new AdView(context);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(AppConstants.googleBannerId);
        box.addView(adView);
        adView.setAdListener(new GoogleBannerAdListener(this, box, "banner", adView, placeholder));
        adView.loadAd(new AdRequest.Builder().build());
    }

    // Banner retry with the fallback AdMob id, shown in the placeholder frame.
    public void loadBanner(FrameLayout placeholder, LinearLayout box, String placement) {
        AdView adView = new AdView(context);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(AppConstants.fallbackId);
        placeholder.addView(adView);
        adView.setAdListener(new AdViewListener(placeholder, box, this, placement));
        adView.loadAd(new AdRequest.Builder().build());
    }

    // MAX banner, the last banner tried.
    public void loadFallbackBanner(FrameLayout placeholder, LinearLayout box, String placement) {
        MaxAdView adView = new MaxAdView(AppConstants.secondaryBannerId, context);
        adView.setListener(new MaxBannerAdListener(this, box, adView, placeholder));
        box.addView(adView);
        adView.loadAd();
    }

    // Ends the banner chain: the failed view is removed and the banner box hidden.
    public static void onBannerFailed(AdManager owner, MaxAdView adView, LinearLayout box, FrameLayout placeholder) {
        adView.destroy();
        box.removeView(adView);
        box.setVisibility(View.GONE);
        AppConstants.bannerFailed = true;
    }

    public void loadSizedBanner(Context c, LinearLayout box, FrameLayout frame, AdSize size) {
        AdView adView = new AdView(c);
        adView.setAdSize(size);
        adView.setAdUnitId(AppConstants.googleBannerId);
        frame.addView(adView);
        adView.setAdListener(new AdViewListener(frame, box, this, "banner"));
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Not an ad: draws the headline and message of the "auto" greeting image at pos of
     * AppConstants.currentAdSource over the image. Pattern 1 uses the top block, 2 the bottom one
     * and any other value the centre one; the other blocks are hidden. The colours are the text
     * colours (0 keeps the layout's), the fonts are system font families.
     */
    public void showNativeAd(boolean slide, int pos, ImageView image, LinearLayout center, LinearLayout top, LinearLayout bottom,
            TextView headline, TextView message, TextView headlineTop, TextView messageTop,
            TextView headlineBottom, TextView messageBottom) {
        ImageItem item = (ImageItem) AppConstants.currentAdSource.get(pos);
        LinearLayout block = center;
        TextView head = headline;
        TextView text = message;
        if (item.pattern == 1) {
            block = top;
            head = headlineTop;
            text = messageTop;
        } else if (item.pattern == 2) {
            block = bottom;
            head = headlineBottom;
            text = messageBottom;
        }
        center.setVisibility(View.GONE);
        top.setVisibility(View.GONE);
        bottom.setVisibility(View.GONE);
        block.setVisibility(View.VISIBLE);
        head.setText(item.headline);
        text.setText(item.message);
        if (item.headlineColor != 0) {
            head.setTextColor(item.headlineColor);
        }
        if (item.borderColor != 0) {
            text.setTextColor(item.borderColor);
        }
        if (!TextUtils.isEmpty(item.headlineFont)) {
            head.setTypeface(Typeface.create(item.headlineFont, Typeface.BOLD));
        }
        if (!TextUtils.isEmpty(item.borderFont)) {
            text.setTypeface(Typeface.create(item.borderFont, Typeface.NORMAL));
        }
    }

    public void showExitDialog() {
        runOnMain(() -> new AlertDialog.Builder(context)
                .setTitle("Exit")
                .setMessage("Do you want to exit?")
                .setPositiveButton("Yes", new ExitDialogClickListener(this, true))
                .setNegativeButton("No", new ExitDialogClickListener(this, false))
                .show());
    }

    // With closeApp the OK button closes the app.
    public void showDialog(String title, String message, boolean closeApp) {
        runOnMain(() -> new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK", new ExitDialogClickListener(this, closeApp))
                .show());
    }

    public void showLoading(String message) {
        runOnMain(() -> {
            loadingDialog = new ProgressDialog(context, R.style.ProgressDialogStyle);
            loadingDialog.setMessage(message);
            loadingDialog.setIndeterminate(true);
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        });
    }

    public static void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void logError(String where, String what, String message) {
        Log.e(where, what + ": " + message);
        new RequestTask(this).execute(logUrl(where, what, message));
    }

    public void logEvent(String where, String what, String message) {
        Log.d(where, what + ": " + message);
        new RequestTask(this).execute(logUrl(where, what, message));
    }

    public static String logUrl(String where, String what, String message) {
        return AppConstants.baseUrl + AppConstants.apiPath + AppConstants.apiSuffix + "&act=log&c=" + enc(where)
                + "&f=" + enc(what) + "&m=" + enc(message);
    }

    public static String enc(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Adds one ImageItem per JSON object to list; the keys are the ImageItem field names, and a
     * missing "type" gives the type argument.
     */
    public void parseItems(JSONArray array, ArrayList list, String type) {
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.optJSONObject(i);
            ImageItem item = new ImageItem();
            item.url = o.optString("url");
            item.category = o.optString("category");
            item.autoImage = o.optString("autoImage");
            item.title = o.optString("title");
            item.type = o.optString("type", type);
            item.message = o.optString("message");
            item.headline = o.optString("headline");
            item.style = o.optString("style");
            item.headlineFont = o.optString("headlineFont");
            item.borderFont = o.optString("borderFont");
            item.text = o.optString("text");
            item.author = o.optString("author");
            item.note = o.optString("note");
            item.vip = o.optInt("vip");
            item.pattern = o.optInt("pattern");
            item.headlineColor = o.optInt("headlineColor");
            item.borderColor = o.optInt("borderColor");
            list.add(item);
        }
    }

    // True when a rewarded ad already unlocked the item with this title and type.
    public static boolean isUnlocked(String title, String type) {
        for (Object o : AppConstants.rewardedItems) {
            RewardItem reward = (RewardItem) o;
            if (TextUtils.equals(reward.title, title) && TextUtils.equals(reward.type, type)) {
                return true;
            }
        }
        return false;
    }

    // phase "start" keeps the time for id; "end" logs the milliseconds since.
    public static void logTiming(String phase, String id) {
        long now = SystemClock.elapsedRealtime();
        if ("start".equals(phase)) {
            startTimes.put(id, now);
        } else if (startTimes.containsKey(id)) {
            Log.d("Timing", id + ": " + (now - startTimes.get(id)) + " ms");
        }
    }

    // Called before a load is retried. No HTTP cache is installed, so there is nothing to clear.
    public static void resetCache() {
    }

    // 999 -> "999", 1234 -> "1.2K", 2300000 -> "2.3M". From 999950 the K value would round up
    // to "1000.0K", so those counts are shown in M.
    public static String formatCount(int count) {
        if (count < 1000) {
            return String.valueOf(count);
        }
        if (count < 999950) {
            return String.format(Locale.US, "%.1fK", count / 1000.0);
        }
        return String.format(Locale.US, "%.1fM", count / 1000000.0);
    }

    public static byte[] readFileBytes(File file) throws IOException {
        byte[] bytes = new byte[(int) file.length()];
        DataInputStream in = new DataInputStream(new FileInputStream(file));
        try {
            in.readFully(bytes);
        } finally {
            in.close();
        }
        return bytes;
    }

    // Sets the GIF as the wallpaper; the system shows its first frame.
    public static void setGifWallpaper(Context c, byte[] gif) throws IOException {
        WallpaperManager.getInstance(c).setStream(new ByteArrayInputStream(gif));
    }

    // Before Android 10 saving needs the storage permission; it is asked for and false returned.
    public static boolean isAllowed(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            return false;
        }
        return true;
    }

    public void initAds() {
        if (AppConstants.interstitialAd == null) {
            loadInterstitial();
        }
    }

    public void showSnackbar(View view, String text) {
        runOnMain(() -> Snackbar.make(view, text, Snackbar.LENGTH_SHORT).show());
    }

    // May be called from a worker thread.
    public void showToast(String text) {
        runOnMain(() -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show());
    }

    // Runs r now on the main thread, or posts it there from any other thread.
    public static void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }
}
