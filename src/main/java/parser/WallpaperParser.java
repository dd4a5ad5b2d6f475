package parser;

import java.util.List;

/**
 * Told which item of a grid's list the user tapped (d.ItemAdapter).
 */
public interface WallpaperParser {
    void bindItem(List itemsList, int position);
}
