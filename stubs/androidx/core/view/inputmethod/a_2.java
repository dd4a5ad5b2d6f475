// Stand-in for an obfuscated AndroidX class (core.view.inputmethod.a_2): a listener made for an
// Activity.
package androidx.core.view.inputmethod;

import android.app.Activity;

public class a_2 {
    public final Activity activity;

    public a_2(Activity activity) {
        this.activity = activity;
    }
}
