package tabs;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * A tab whose content (text and icon) may be smaller than the tab itself.
 */
public abstract class TabView extends LinearLayout {
    public TabView(Context context) {
        super(context);
    }

    public abstract int getContentWidth();

    public abstract int getContentHeight();
}
