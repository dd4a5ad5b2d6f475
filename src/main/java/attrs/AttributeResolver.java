package attrs;

import android.content.Context;
import android.util.TypedValue;

public final class AttributeResolver {
    // component names the class that needs the attribute when the theme lacks it.
    public static TypedValue resolve(Context context, String component, int attr) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            throw new IllegalArgumentException(component + " requires a value for the theme attribute " + attr);
        }
        return value;
    }
}
