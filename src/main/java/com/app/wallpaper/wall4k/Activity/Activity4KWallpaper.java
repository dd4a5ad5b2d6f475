/*
 * Shows the 4K wallpapers in a ViewPager of fragments, opening at the page index passed as
 * viewpager_pos, under a toolbar with an up button and an optional banner. The ad manager is
 * created before the banner load that uses it.
 */
package com.app.wallpaper.wall4k.Activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import callback.AdCallback;

import com.app.utils.AdManager;
import com.app.utils.AppConstants;
import com.myDestiny.WishesMessages.es4_BuenosDias_Tarde_MensajesNocturnos.R;

import java.util.Objects;

import app.wallpaper.detail.Wallpaper4KPagerAdapter;

public class Activity4KWallpaper extends AppCompatActivity {

    public AdManager adHelper;
    public int startPosition = 0;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_4kwallpaper_notab);

        adHelper = new AdManager(this, new AdCallback(this, 9));

        startPosition = getIntent().getIntExtra("viewpager_pos", 0);

        Toolbar toolbar = findViewById(R.id.toolbar_4kwall);
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        Objects.requireNonNull(supportActionBar);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        toolbar.setTitle("WALLPAPER");

        // The banner loads only when banner ads are not disabled in the shared settings; otherwise
        // the ad container is left as laid out.
        if (!AppConstants.bannerAdsDisabled) {
            LinearLayout adView = findViewById(R.id.adView);
            FrameLayout fl_banner = findViewById(R.id.fl_adplaceholder);
            adHelper.loadBanner(adView, fl_banner);
        }

        Wallpaper4KPagerAdapter wallpaper4KPagerAdapter = new Wallpaper4KPagerAdapter(this.getSupportFragmentManager());
        ViewPager viewPager = this.findViewById(R.id.container_4kwall);
        viewPager.setAdapter(wallpaper4KPagerAdapter);
        // Runs after the adapter is set so there are pages to select; ViewPager clamps an index
        // past the end to the last page.
        viewPager.setCurrentItem(startPosition);
        // Keeps one page built on each side of the current one.
        viewPager.setOffscreenPageLimit(1);

    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Up calls onBackPressed and still falls through to the superclass handler, because
            // the case breaks instead of returning true.
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }
}
