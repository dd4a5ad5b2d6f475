package data;

import android.content.Context;
import android.os.SystemClock;

/**
 * Times how long the image slider is in the foreground: start and stop bracket each visit, and
 * totalMillis adds them up for the process.
 */
public final class SessionTracker {
    public static final SessionTracker INSTANCE = new SessionTracker();

    public boolean stopped = true;
    public long startedAt;
    public long totalMillis;

    public final void start(Context context) {
        startedAt = SystemClock.elapsedRealtime();
        stopped = false;
    }

    public final void stop() {
        if (!stopped) totalMillis += SystemClock.elapsedRealtime() - startedAt;
        stopped = true;
    }
}
