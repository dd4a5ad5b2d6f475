/*
 * Supplies a fixed pager of two pages. Each page is a new WallpaperFragment that receives its page
 * index as the "displayMode" argument.
 */
package app.wallpaper.detail;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import wallpaper.WallpaperFragment;

/**
 * The two pages of the 4K screen: 0 wallpapers, 1 GIFs.
 */
@SuppressWarnings("deprecation")
public class Wallpaper4KPagerAdapter extends FragmentPagerAdapter {

    public Wallpaper4KPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when no fragment exists yet for that position,
        // so a new one per call is expected.
        WallpaperFragment fragment = new WallpaperFragment();
        Bundle args = new Bundle();
        args.putInt("displayMode", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
