package wallpaper;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of one 4K page, filled in by WallpaperLoadTask. displayMode 0 shows
 * AppConstants.mainItems through wallpaperAdapter, 1 (GIF) AppConstants.otherItems through
 * gridAdapter.
 */
public class FragmentViews {
    public View progressBar;
    public View emptyView;
    public RecyclerView recyclerView;
    public RecyclerView.Adapter wallpaperAdapter;
    public RecyclerView.Adapter gridAdapter;
    public int displayMode;
}
