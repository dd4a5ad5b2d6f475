package com.app.wallpaper.wall4k.Utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The details screen's pager; taps on a page are handled by that page's image.
 */
public class ClickableViewPager extends ViewPager {

    public ClickableViewPager(Context context) {
        super(context);
    }

    public ClickableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
