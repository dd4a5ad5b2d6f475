package drawer;

import android.graphics.drawable.Drawable;

/**
 * One drawer row: its title and its icon.
 */
public class DrawerItem {
    public String text;
    public Drawable drawable;

    public DrawerItem(String text, Drawable drawable) {
        this.text = text;
        this.drawable = drawable;
    }
}
