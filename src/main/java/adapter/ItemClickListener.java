package adapter;

import java.util.List;

/**
 * Told which wallpaper of a row's list the user tapped (WallpaperAdapter).
 */
public interface ItemClickListener {
    void onItemClick(List imageList, int position);
}
