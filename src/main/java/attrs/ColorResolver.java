/*
 * Static pass-through to Material's MaterialResources.getColorStateList for the attribute at index
 * of the given TypedArray.
 */
package attrs;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

import com.google.android.material.resources.MaterialResources;

public final class ColorResolver {
    public static ColorStateList getColorStateList(Context context, TypedArray attributes, int index) {
        return MaterialResources.getColorStateList(context, attributes, index);
    }
}
