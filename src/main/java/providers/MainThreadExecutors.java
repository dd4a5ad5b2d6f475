/*
 * Builds one main-looper Handler when the class loads and wraps it in one shared MainExecutor.
 */
package providers;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadExecutors {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final MainExecutor executor = new MainExecutor(handler);
}
