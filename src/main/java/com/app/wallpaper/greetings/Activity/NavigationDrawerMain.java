/*
 * Main screen holding a toolbar, a hidden tab bar, a banner ad and a navigation drawer whose item
 * positions map to fragments, ad-gated screens or a store link. onCreate wires the drawer
 * fragment's view, layout and toggle directly from here, then the show* methods swap fragments
 * into the container. Each show* method reuses the fragment found under its tag or creates a new
 * one, and tracks it in currentFragment. The static adLayout is shared so setAdsVisible can be
 * called without an instance, which works only after onCreate has run. Back, the options menu and
 * onResume all read the drawer state or the showCategories flag set here.
 */
package com.app.wallpaper.greetings.Activity;

import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import callback.AdCallback;

import com.app.utils.AdManager;
import com.app.utils.AppConstants;
import com.app.wallpaper.greetings.Fragment.NavigationDrawerFragment;
import com.google.android.material.tabs.TabLayout;
import com.myDestiny.WishesMessages.es4_BuenosDias_Tarde_MensajesNocturnos.R;
import com.safedk.android.utils.Logger;

import drawer.ItemClickListener;

import app.consent.AutoPlayTask;

import app.ui.AboutFragment;
import app.ui.CategoryFragmentViews;
import app.ui.FavoriteFragment;
import app.ui.LatestFragment;
import navigation.DrawerToggle;

@SuppressWarnings("deprecation")
public class NavigationDrawerMain extends AppCompatActivity implements ItemClickListener {

    public Toolbar toolbar;
    public TabLayout tabLayout;
    /**
     * Built with AdCallback code 4; handles the ad shown before settings and privacy, and the exit
     * dialog.
     */
    public AdManager menuHandler;

    /**
     * Whichever fragment the last show* call placed in the container.
     */
    public Fragment currentFragment;
    public NavigationDrawerFragment drawerFragment;

    /**
     * Static, so it points at the layout of the most recently created instance; null until
     * onCreate runs.
     */
    public static LinearLayout adLayout;
    // Selects which tab is refreshed on resume
    public boolean showCategories = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.drawer_activity_main);

        // Set true as soon as this screen is created; this is the only place it is written.
        AppConstants.ready = true;

        menuHandler = new AdManager(this, new AdCallback(this, 4));

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle(getResources().getString(R.string.category_wallpaper));
        tabLayout = findViewById(R.id.tab_layout);
        // Register ad container
        adLayout = findViewById(R.id.ads);
        // A separate context-only AdManager is used just to load the banner into adView, with
        // fl_adplaceholder passed alongside.
        AdManager adHelper = new AdManager(this);  // only context needed
        adHelper.loadBanner(
                findViewById(R.id.adView),
                findViewById(R.id.fl_adplaceholder)
        );
        // Tabs start hidden; each show* method for about, favorite and latest hides them again.
        tabLayout.setVisibility(View.GONE);

        // Drawer Fragment
        NavigationDrawerFragment fragment =
                (NavigationDrawerFragment) getFragmentManager().findFragmentById(R.id.fragment_drawer);
        drawerFragment = fragment;
        DrawerLayout layout = findViewById(R.id.drawer);
        // The drawer's container view is the parent of the fragment's own view; open and close
        // calls below pass this view.
        fragment.fragmentContainerView = (View) fragment.getActivity().findViewById(R.id.fragment_drawer).getParent();
        fragment.drawerLayout = layout;
        layout.setStatusBarBackgroundColor(fragment.getResources().getColor(R.color.myPrimaryDarkColor));
        fragment.drawerToggle = new DrawerToggle(fragment, fragment.getActivity(), fragment.drawerLayout, toolbar);
        // The drawer is opened automatically only when the fragment reports the user has not
        // learned it and it was not restored from saved state.
        if (!fragment.userLearnedDrawer && !fragment.fromSavedInstanceState) {
            fragment.drawerLayout.openDrawer(fragment.fragmentContainerView);
        }
        // Posted, so the AutoPlayTask with code 2 runs after the layout's current message, not
        // during onCreate.
        fragment.drawerLayout.post(new AutoPlayTask(fragment, 2));
        fragment.drawerLayout.setDrawerListener(fragment.drawerToggle);

        // Close drawer if already open
        DrawerLayout drawerLayout = drawerFragment.drawerLayout;
        // The null check guards against a drawer fragment whose layout was never set.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(drawerFragment.fragmentContainerView)) {
            drawerFragment.drawerLayout.closeDrawer(drawerFragment.fragmentContainerView);
        }
    }

    /**
     * true hides the ad container and false shows it; an unboxed null would throw, as would a call
     * made before onCreate set adLayout.
     */
    public static void setAdsVisible(Boolean hidden) {
        if (hidden) {
            adLayout.setVisibility(View.GONE);
        } else {
            adLayout.setVisibility(View.VISIBLE);
        }
    }

    //Show title with menu item click
    @Override
    public void onNavigationDrawerItemSelected(int position) {
        // Positions 0, 1, 4 and 5 swap fragments, 2 and 3 go through menuHandler.showAd with
        // "settings" or "privacy", 6 opens the store, and any other value does nothing.
        switch (position) {
            case 0:
                showLatestFragment();
                break;
            case 1:
                // Tab index 0 makes showCategories false, so onResume selects tab 0.
                showCategoryFragment(0, "fragment_cat");
                break;
            case 2:
                menuHandler.showAd("settings");
                break;
            case 3:
                menuHandler.showAd("privacy");
                break;
            case 4:
                showAboutFragment();
                break;
            case 5:
                showFavoriteFragment();
                break;
            case 6:
                openStoreLink();
                break;
            default:
                break;
        }
    }

    public void showAboutFragment() {
        toolbar.setTitle(getResources().getString(R.string.menu_about));
        tabLayout.setVisibility(View.GONE);

        // Looking up by tag first reuses an existing fragment instead of stacking a new instance.
        currentFragment = getFragmentManager().findFragmentByTag("fragment_about");
        if (currentFragment == null)
            currentFragment = new AboutFragment();

        getFragmentManager().beginTransaction()
                .replace(R.id.container, currentFragment, "fragment_about").commit();
    }

    public void showCategoryFragment(int tabIndex, String tag) {
        // Title
        if (toolbar != null) {
            toolbar.setTitle(getResources().getString(R.string.category_wallpaper));
        }
        // Any non-zero tab index makes onResume select tab 1 instead of tab 0.
        showCategories = (tabIndex != 0);

        // Fragment lookup / creation
        currentFragment = getFragmentManager().findFragmentByTag(tag);
        if (currentFragment == null) {
            CategoryFragmentViews categoryViews = new CategoryFragmentViews();
            // Only newly created fragments get categoryId "1"; a fragment found by tag keeps its
            // own value.
            categoryViews.categoryId = "1";
            currentFragment = categoryViews;
        }

        // Commit fragment transaction
        getFragmentManager().beginTransaction()
                .replace(R.id.container, currentFragment, tag)
                .commit();
    }

    public void showFavoriteFragment() {
        toolbar.setTitle(getResources().getString(R.string.menu_favorite));
        // Hide tabs for favorites view
        tabLayout.setVisibility(View.GONE);

        currentFragment = getFragmentManager().findFragmentByTag("fragment_favorite");
        if (currentFragment == null)
            currentFragment = new FavoriteFragment();

        getFragmentManager().beginTransaction()
                .replace(R.id.container, currentFragment, "fragment_favorite").commit();
    }

    public void showLatestFragment() {
        toolbar.setTitle(getResources().getString(R.string.recent_wallpaper));
        // Hide tabs for latest view
        tabLayout.setVisibility(View.GONE);

        currentFragment = getFragmentManager().findFragmentByTag("fragment_latest");
        if (currentFragment == null)
            currentFragment = new LatestFragment();

        getFragmentManager().beginTransaction()
                .replace(R.id.container, currentFragment, "fragment_latest").commit();
    }

    /**
     * If nothing can open storeUrl, shareUrl is tried instead; a second ActivityNotFoundException
     * is not caught and propagates.
     */
    public void openStoreLink() {
        try {
            startActivitySafely(this,
                    new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.storeUrl)));
        } catch (ActivityNotFoundException e) {
            startActivitySafely(this,
                    new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.shareUrl)));
        }
    }

    //Exit App on Back
    @Override
    public void onBackPressed() {
        // An open drawer is closed first, so back exits only when the drawer is already shut.
        DrawerLayout drawerLayout = drawerFragment.drawerLayout;
        if (drawerLayout != null && drawerLayout.isDrawerOpen(drawerFragment.fragmentContainerView))
            drawerFragment.drawerLayout.closeDrawer(drawerFragment.fragmentContainerView);
        else super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        DrawerLayout drawerLayout = drawerFragment.drawerLayout;
        // The main menu is inflated only while the drawer is closed, with the exit item hidden;
        // while it is open the superclass decides.
        if (!(drawerLayout != null && drawerLayout.isDrawerOpen(drawerFragment.fragmentContainerView))) {
            // Inflate the menu; this adds items to the action bar if it is present.
            getMenuInflater().inflate(R.menu.main, menu);
            MenuItem exitItem = menu.findItem(R.id.menu_exit);
            exitItem.setVisible(false);
            return true;
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_home:
                onBackPressed();
                return true;
            case R.id.menu_exit:
                menuHandler.showExitDialog();
                return true;
            case R.id.menu_shareapp:
                Intent shareapp = new Intent(android.content.Intent.ACTION_SEND);
                shareapp.setType("text/plain");
                // FLAG_ACTIVITY_NEW_DOCUMENT opens the chooser as a separate document task.
                shareapp.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                shareapp.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_app) +
                        "\n\"" + getResources().getString(R.string.app_name) + "\"\n" + AppConstants.shareUrl);
                startActivitySafely(NavigationDrawerMain.this, Intent.createChooser(shareapp, "Share link!"));
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Select only the tab corresponding to our last visible tab
        int tabIndex = showCategories ? 1 : 0;
        // When no tab is returned for the index, the select is skipped.
        TabLayout.Tab tab = tabLayout.getTabAt(tabIndex);
        if (tab != null) {
            tab.select();
        }
    }

    /**
     * A null intent is ignored and nothing is started; a trace line is logged first in either
     * case.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (null == intent) {
            return;
        }
        context.startActivity(intent);
    }
}
