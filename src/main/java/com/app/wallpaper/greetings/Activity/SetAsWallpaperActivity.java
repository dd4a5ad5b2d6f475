/*
 * Shows a chosen image in a crop view and applies it as the device wallpaper. onCreate loads the
 * image URI from the intent extra as a Bitmap through Glide into a WallpaperLoadListener, and
 * wires the set button to a ClickDispatcher with code 2. The static setWallpaper scales the bitmap
 * to the display, sets it, and schedules a DelayedAction after two seconds. It then dismisses the
 * shared progressDialog, so that dialog must exist before setWallpaper is called. Back and the
 * toolbar home button either show a back interstitial or close normally, depending on
 * AppConstants.showBackAd.
 */
package com.app.wallpaper.greetings.Activity;

import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import callback.AdCallback;

import com.app.utils.AdManager;
import com.app.utils.AppConstants;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.myDestiny.WishesMessages.es4_BuenosDias_Tarde_MensajesNocturnos.R;

import app.consent.ClickDispatcher;
import app.consent.DelayedAction;
import app.consent.WallpaperLoadListener;

import java.io.IOException;

import lib.cropper.wallpaper.CropImageView;

public class SetAsWallpaperActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public CropImageView cropView;
    /**
     * Public so that helpers given this activity, such as the click dispatcher and load listener,
     * can reach it.
     */
    public AlertDialog chooserDialog;
    /**
     * Read by setWallpaper and dismissed there once setting finishes or fails.
     */
    public ProgressDialog progressDialog;

    public AdManager adManager;
    public Uri imageUri;

    /**
     * Labels for the home, lock and both-screens choices, in that order.
     */
    public final CharSequence[] wallpaperOptions = {
            " Home Screen ", " Lock Screen ", " Both Screen "};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_set_as_wallpaper);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.setaswallpaper));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // Initialize AdManager with required callback
        AdCallback adCallback = new AdCallback(this, 6);

        // AdCallback code 6 ties this manager's ad events back to this activity.
        adManager = new AdManager(this, adCallback);
        // Load top banner ad
        AdManager adHelper = new AdManager(this);  //context only needed
        adHelper.loadBanner(
                findViewById(R.id.adView),
                findViewById(R.id.fl_adplaceholder)
        );


        // Get image URI from Intent
        imageUri = getIntent().getParcelableExtra("WALLPAPER_IMAGE_URI");

        cropView = findViewById(R.id.CropImageView);

        if (imageUri != null) {
            // Load image using Glide and initialize crop view when loaded
            RequestBuilder<Bitmap> request = Glide.with(this)
                    .asBitmap()
                    .load(imageUri);
            // The listener receives the decoded bitmap and is given this activity so it can fill
            // the crop view.
            request.into(new WallpaperLoadListener(this));
        } else {
            adManager.logError("SetAsWallpaper", "RunningApp", "mImguri_NULL");
            // finish() does not end onCreate, so the set button below is still wired before the
            // activity closes.
            finish();
        }

        // Initialize "Set" button
        ImageView btnSet = findViewById(R.id.button_set);
        btnSet.setOnClickListener(new ClickDispatcher(this, 2));
    }

    @Override
    public void onBackPressed() {
        // Show interstitial ad on back if enabled
        if (AppConstants.showBackAd) {
            adManager.showInterstitial(
                    0,
                    "back",
                    true,
                    false,
                    AppConstants.backAdUnit
            );
        } else {
            super.onBackPressed(); // Default back behavior
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle toolbar back button press
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow goes through the same interstitial check as the back key.
                onBackPressed();  //use same back-press logic
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static void setWallpaper(SetAsWallpaperActivity wallpaperActivity, Bitmap wallpaperBitmap) {
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(wallpaperActivity);
        try {
            DisplayMetrics metrics = new DisplayMetrics();
            wallpaperActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int screenHeight = metrics.heightPixels;
            int screenWidth = metrics.widthPixels;
            // Scaled to exactly the display's width and height with no aspect-ratio check, so a
            // 1000x1000 image on a 1080x2340 screen is stretched to 1080x2340.
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(wallpaperBitmap, screenWidth, screenHeight, true);

            // From API 24 (N) setBitmap is called with no visible crop and backup allowed; older
            // versions use the single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                wallpaperManager.getDesiredMinimumWidth();
                wallpaperManager.getDesiredMinimumHeight();
                wallpaperManager.suggestDesiredDimensions(screenWidth, screenHeight);
                wallpaperManager.setBitmap(scaledBitmap, null, true);
            } else {
                wallpaperManager.setBitmap(scaledBitmap);
            }

            // Run the follow-up action after a short delay
            Handler handler = new Handler();
            // Scheduled only when setting succeeds; the DelayedAction with code 0 runs after 2000
            // ms on the thread that owns this Handler.
            handler.postDelayed(new DelayedAction(wallpaperActivity, 0), 2000L);

        } catch (IOException e) {
            // On failure, the error is logged and the user told, and the dialog below is still
            // dismissed.
            e.printStackTrace();
            wallpaperActivity.adManager.logError("SetAsWallapperActivity", "setWallpaperToHomeScreen", e.toString());
            wallpaperActivity.adManager.showToast("Wallpaper could not be set");
        }
        // Reached on both the success and the IOException paths, so the dialog is closed either
        // way.
        if (wallpaperActivity.progressDialog.isShowing())
            wallpaperActivity.progressDialog.dismiss();
    }
}
