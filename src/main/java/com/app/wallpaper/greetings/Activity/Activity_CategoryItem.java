/*
 * Shows one category's items in a grid and opens a slide screen for a tapped item. onCreate sets
 * the layout, adds a banner on non-tablets, and picks 3 grid columns when listMode is "P" and 2
 * otherwise. Unless IS_CATITEM is false, it builds AppConstants.requestUrl and starts a
 * WallpaperLoadTask. The item list lives in the shared AppConstants.categoryItems. populateAdapter
 * builds a CategoryGridAdapter from that list and runs on each onResume while the list is
 * non-null. startSlideshow points AppConstants.currentList at the same list before it launches a
 * slide activity.
 */
package com.app.wallpaper.greetings.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.utils.AdManager;
import com.app.utils.AppConstants;
import com.google.android.gms.ads.BaseAdView;
import com.myDestiny.WishesMessages.es4_BuenosDias_Tarde_MensajesNocturnos.R;
import com.safedk.android.utils.Logger;

import adapter.CategoryGridAdapter;

import app.loader.WallpaperLoadTask;

import app.consent.CategoryItemCallback;
import app.consent.GridSpanSizeLookup;

import java.util.ArrayList;

public class Activity_CategoryItem extends AppCompatActivity {

    /**
     * Rebuilt on each populateAdapter call; onDestroy reads its bannerAd to release that banner.
     */
    public CategoryGridAdapter adapter;
    public String itemTitle;
    public String itemType;
    public ProgressBar progressBar;
    public GridLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public AdManager ads;
    /**
     * Taken from IS_CATITEM with default true; when false, no network load starts and the grid
     * fills only from what categoryItems already holds.
     */
    public boolean isCatItem;
    public int lockType = 0;

    public static void startSlideshow(Activity_CategoryItem activity, int position) {
        // currentList is given the same list reference, so the POSITION_ID index below points into
        // the list the grid shows.
        AppConstants.currentList = AppConstants.categoryItems;
        // listMode "P" opens SlideImageActivity; any other value opens SlideMesgActivity.
        Intent intent = AppConstants.listMode.equals("P") ? new Intent(activity, SlideImageActivity.class) : new Intent(activity, SlideMesgActivity.class);
        intent.putExtra("POSITION_ID", position);
        startActivitySafely(activity, intent);
    }

    public final void populateAdapter() {
        // A null or empty list is logged through ads.logError and Log.w, no adapter is built, and
        // the progress bar stays visible.
        if (AppConstants.categoryItems == null || AppConstants.categoryItems.isEmpty()) {
            String warnMsg = "CATITEM_ALL_IMAGE is null or empty";
            ads.logError("Activity_CategoryItem", "setAdapterToListview", warnMsg);
            Log.w("Error:", "Activity_CategoryItem: " + warnMsg);
            return;
        }
        try {
            // The progress bar is hidden before the adapter is built, so it stays hidden even if
            // construction throws.
            progressBar.setVisibility(View.GONE);
            adapter = new CategoryGridAdapter(this, AppConstants.categoryItems);
            // The adapter gets its own CategoryItemCallback of kind 2, apart from the kind 0 given
            // to AdManager and the kind 1 given to the load task.
            adapter.callback = new CategoryItemCallback(this, 2);
            
            if (recyclerView != null) {
                recyclerView.setAdapter(adapter);
            } else {
                Log.e("Error:", "Activity_CategoryItem: recyclerView is null");
            }
        } catch (IllegalArgumentException e) {
            String errMsg = e.getMessage();
            ads.logError("Activity_CategoryItem", "setAdapterToListview", errMsg);
            Log.e("Error:", "Activity_CategoryItem: Failed to create adapter: " + errMsg);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_item_by_category);
        // Read by onCreateOptionsMenu; setting it to false here hides the exit item on this
        // screen.
        AppConstants.showExit = false;

        progressBar = findViewById(R.id.progressBar1);
        progressBar.setVisibility(View.VISIBLE);

        CategoryItemCallback callback = new CategoryItemCallback(this, 0);
        // The kind 0 callback lets AdManager report ad results back to this activity.
        ads = new AdManager(this, callback);

        // Tablets get no bottom banner from this screen.
        if (!AppConstants.isTablet) {
            LinearLayout adSlot = findViewById(R.id.adView);
            FrameLayout fallbackSlot = findViewById(R.id.fl_adplaceholder);
            ads.loadBanner(adSlot, fallbackSlot);
        }

        setTitle(AppConstants.categoryTitle);
        setSupportActionBar(findViewById(R.id.toolbar));
        // setSupportActionBar must run first; otherwise getSupportActionBar returns null and these
        // calls throw.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        new ArrayList();
        getApplicationContext();

        int span = 3;

        // The initial 3 is always overwritten: 3 columns for listMode "P", 2 for anything else.
        if (AppConstants.listMode.equals("P")) {
            span = 3;
            layoutManager = new GridLayoutManager(this, span);
        } else {
            span = 2;
            layoutManager = new GridLayoutManager(this, span);
        }

        if (AppConstants.isTablet) {
            // On tablets the lookup is built with span*3 and span, for example 9 and 3 in "P" mode
            // or 6 and 2 otherwise; how those values size cells is decided inside
            // GridSpanSizeLookup.
            GridSpanSizeLookup lookup = new GridSpanSizeLookup(span * 3, span);
            layoutManager.setSpanSizeLookup(lookup);
        }

        Intent inbound = getIntent();
        // A missing extra defaults to true, so a plain launch loads from the network.
        isCatItem = inbound.getBooleanExtra("IS_CATITEM", true);

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(layoutManager);
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip
        // re-measuring itself on updates.
        recyclerView.setHasFixedSize(true);

        if (isCatItem) {
            // Query parameters are added in order: cat_id, ctype with the list mode, then bare vip
            // and auto; the result stays in the shared AppConstants.requestUrl and is also passed
            // to the task.
            AppConstants.requestUrl = AppConstants.baseUrl + AppConstants.apiPath + AppConstants.apiSuffix + "&cat_id=" + AppConstants.categoryId;
            AppConstants.requestUrl += "&ctype=" + AppConstants.listMode;
            AppConstants.requestUrl += "&vip";
            AppConstants.requestUrl += "&auto";
            WallpaperLoadTask task = new WallpaperLoadTask(this, new CategoryItemCallback(this, 1), 0);
            // The URL is the task's only argument; the task reports back through the kind 1
            // CategoryItemCallback.
            task.execute(new String[]{AppConstants.requestUrl});
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        MenuItem exitItem = menu.findItem(R.id.menu_exit);
        // The exit item follows AppConstants.showExit, which onCreate set to false; the Home item
        // is always hidden here.
        exitItem.setVisible(AppConstants.showExit);

        MenuItem homeItem = menu.findItem(R.id.menu_home);
        homeItem.setVisible(false);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            // destroy releases the banner's resources, and the field is nulled so it is not
            // destroyed again.
            BaseAdView banner = adapter.bannerAd;
            if (banner != null) {
                banner.destroy();
                adapter.bannerAd = null;
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The toolbar up button behaves like back.
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.menu_shareapp:
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("text/plain");
                // The chooser opens as its own document task in recents.
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                // Message layout: share_app text, newline, the app name in quotes, newline, then
                // AppConstants.shareUrl.
                String shareBody = getResources().getString(R.string.share_app) + "\n\"" + getResources().getString(R.string.app_name) + "\"\n" + AppConstants.shareUrl;
                shareIntent.putExtra("android.intent.extra.TEXT", shareBody);
                startActivitySafely(this, Intent.createChooser(shareIntent, "Share link!"));
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the grid each time the screen comes back while a list is present; with a null
        // list nothing happens here.
        if (AppConstants.categoryItems != null) {
            populateAdapter();
        }
    }

    public static void startActivitySafely(Context context, Intent intent) {
        // The trace line is logged on every call, even when intent is null.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent is ignored; an ActivityNotFoundException from startActivity is not caught
        // here.
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
