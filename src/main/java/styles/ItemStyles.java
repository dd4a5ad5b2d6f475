package styles;

import android.content.Context;

/**
 * The style resource of one kind of calendar item.
 */
public class ItemStyles {
    public final int styleRes;

    public ItemStyles(int styleRes) {
        this.styleRes = styleRes;
    }

    public static ItemStyles create(Context context, int styleRes) {
        return new ItemStyles(styleRes);
    }
}
