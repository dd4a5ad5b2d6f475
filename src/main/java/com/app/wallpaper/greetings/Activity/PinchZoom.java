package com.app.wallpaper.greetings.Activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.ZoomControls;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import callback.AdCallback;

import com.app.utils.AdManager;
import com.app.utils.AppConstants;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.myDestiny.WishesMessages.es4_BuenosDias_Tarde_MensajesNocturnos.R;

import app.consent.ZoomClickListener;
import app.consent.ZoomTouchListener;

/**
 * Shows the wallpaper image with zoom controls and touch zoom.
 */

public class PinchZoom extends AppCompatActivity {

    public Toolbar toolbar;
    public AdManager adManager;
    public Uri imageUri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pinch_zoom);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.menu_zoom));
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // Initialize AdManager with required callback
        AdCallback adCallback = new AdCallback(this, 5);

        // adManager, with callback step 5, handles interstitials and error logging. adHelper below
        // only loads the banner.
        adManager = new AdManager(this, adCallback);
        // Load top banner ad
        AdManager adHelper = new AdManager(this);  //context only needed
        adHelper.loadBanner(
                findViewById(R.id.adView),
                findViewById(R.id.fl_adplaceholder)
        );

        // Get UI references for zoom controls and image view
        ZoomControls zoomControls = findViewById(R.id.zoomControls);
        final ImageView mZoomImg = findViewById(R.id.imageView);

        // Zoom controls
        zoomControls.setOnZoomInClickListener(new ZoomClickListener(mZoomImg, 0));
        zoomControls.setOnZoomOutClickListener(new ZoomClickListener(mZoomImg, 1));

        // Touch zoom
        mZoomImg.setOnTouchListener(new ZoomTouchListener(mZoomImg));

        // Get image URI from intent extras
        imageUri = getIntent().getParcelableExtra("ZOOM_IMAGE_URI");

        if (imageUri != null) {
            // Load image into ImageView using Glide
            RequestManager requestManager = Glide.with(this);
            // The request loads the image as a Drawable.
            requestManager
                    .load(imageUri)
                    .into(mZoomImg);
        } else { // If no URI provided, log error and close activity

            // finish() does not return early, so the rest of onCreate still runs. Nothing is left
            // to load, though.
            adManager.logError("PinchZoom", "RunningApp", "mZoomImg_NULL");
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Show interstitial ad on back if enabled
        if (AppConstants.showBackAd) {
            // When the back ad is enabled, the activity is not finished here. Leaving depends on
            // the ad flow.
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

    // Handle toolbar back button press
    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {

        switch (menuItem.getItemId()) {
            case android.R.id.home:
                // The toolbar up arrow goes through the same path, so it can show the back ad too.
                onBackPressed();  //use same back-press logic
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }

}
