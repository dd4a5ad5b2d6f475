package com.app.wallpaper.greetings;

import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import com.app.wallpaper.greetings.Activity.Activity_Home;
import com.myDestiny.WishesMessages.es4_BuenosDias_Tarde_MensajesNocturnos.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command (README), kept out of the normal test run: starts the stand-in content
 * server, launches Activity_Splash under Robolectric against it, waits until Home shows with
 * today's card loaded and saves a screenshot to target/screens/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Activity_Home home = AppStart.startHome();
        ImageView today = home.findViewById(R.id.iv_today);
        AppStart.waitFor(() -> today.getDrawable() != null, 20000);
        File shot = AppStart.screenshot(home, "home");
        System.out.println("Home is showing; screenshot: " + shot.getAbsolutePath());
        assertTrue(shot.length() > 0);
    }
}
