package parser;

import java.util.List;

/**
 * Told which item of a grid's list the user tapped (adapter.CategoryGridAdapter).
 */
public interface WallpaperParser {
    void bindItem(List itemsList, int position);
}
