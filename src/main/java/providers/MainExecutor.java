package providers;

import android.os.Handler;

/**
 * The executor for work on the handler's (main) thread.
 */
public class MainExecutor {
    public final Handler handler;

    public MainExecutor(Handler handler) {
        this.handler = handler;
    }
}
