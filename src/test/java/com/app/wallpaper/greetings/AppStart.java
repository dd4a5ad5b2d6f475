package com.app.wallpaper.greetings;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.app.wallpaper.greetings.Activity.Activity_Home;
import com.app.wallpaper.greetings.Activity.Activity_Splash;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.ContentServer;

/**
 * Test helper: runs the stand-in content server and starts the app from Activity_Splash, the way
 * the launcher does, following each startActivity to the next screen.
 */
public final class AppStart {
    public static ContentServer server;

    /** The stand-in server's base URL, starting it on a free port the first time. */
    public static String serverUrl() {
        if (server == null) {
            try {
                server = ContentServer.start(0, new File("stubs/server/catalogue.json"));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
        return "http://127.0.0.1:" + server.port();
    }

    /** A base URL on which nothing listens. */
    public static String deadUrl() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://127.0.0.1:" + socket.getLocalPort();
        }
    }

    /** Points the splash screen's two servers at the given base URLs. */
    public static void servers(String one, String two) {
        System.setProperty("server.one", one);
        System.setProperty("server.two", two);
    }

    /** Runs the main looper while background threads work, until the condition holds. */
    public static boolean waitFor(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return condition.getAsBoolean();
    }

    /** Waits for the activity to start another one and returns that intent. */
    public static Intent nextStarted(Activity activity, long timeoutMillis) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null, timeoutMillis);
        return next[0];
    }

    /** Starts the app from its launcher screen against the stand-in server and returns Home. */
    public static Activity_Home startHome() {
        // FileProvider caches each authority's folders in a static map, but Robolectric gives
        // every test new folders: drop the cache so shared files resolve in this test's folder.
        try {
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        String url = serverUrl();
        servers(url, url);
        Activity_Splash splash = Robolectric.buildActivity(Activity_Splash.class).setup().get();
        Intent home = nextStarted(splash, 20000);
        if (home == null || !Activity_Home.class.getName().equals(home.getComponent().getClassName())) {
            throw new AssertionError("the splash did not open Home: " + home);
        }
        return Robolectric.buildActivity(Activity_Home.class, home).setup().visible().get();
    }

    /** Starts the activity that an intent names, with that intent. */
    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " but got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    /**
     * Clicks a view whose handler ends the process with System.exit, turning that call into an
     * exception so the test's JVM lives on; returns whether System.exit was called.
     */
    public static boolean clickExits(View button) {
        boolean[] exited = {false};
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exited[0] = true;
                throw new SecurityException("exit " + status);
            }
        });
        try {
            button.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        } catch (SecurityException expected) {
            // System.exit was called
        } finally {
            System.setSecurityManager(before);
        }
        return exited[0];
    }

    /** Draws the activity's window at phone size into a PNG file. */
    public static File screenshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        int w = 1080, h = 1920;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screens", name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        return out;
    }
}
