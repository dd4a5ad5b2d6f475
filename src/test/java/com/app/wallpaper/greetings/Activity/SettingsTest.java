/*
 * Robolectric tests for the settings, privacy and update screens. Settings and privacy are reached
 * through drawer rows using DrawerTest's helpers, and the update screen is launched from Home.
 * openSettings taps drawer row 2 and launches the screen that tap started. openSliderFromNewStart
 * walks from the drawer to the image slider again, so a setting saved earlier is read afresh. The
 * suggestion test ties together the switch, the default shared preference "setSuggest", the static
 * AppConstants.enabled and the slider's suggestion strip.
 */
package com.app.wallpaper.greetings.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.app.utils.AppConstants;
import com.app.wallpaper.greetings.AppStart;
import com.myDestiny.WishesMessages.es4_BuenosDias_Tarde_MensajesNocturnos.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.util.Scanner;

/**
 * The settings, privacy and update screens: the suggestion switch and who reads it, the privacy
 * options row, the privacy page, and the update button's store link.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Drawer row 2 starts Settings. The intent it started within 5 seconds is launched as a real
     * activity.
     */
    static Activity_Settings openSettings() {
        NavigationDrawerMain drawer = DrawerTest.openDrawerScreen();
        DrawerTest.tapRow(drawer, 2);
        return AppStart.launch(Activity_Settings.class, AppStart.nextStarted(drawer, 5000));
    }

    /** Opens the image slider from a new start (Home -> gallery -> Latest -> first item). */
    static SlideImageActivity openSliderFromNewStart() {
        NavigationDrawerMain drawer = DrawerTest.openDrawerScreen();
        DrawerTest.tapRow(drawer, 0);
        DrawerTest.tapCell(DrawerTest.grid(drawer), 0);
        // Reads the started intent straight from the shadow, without waiting, since the grid tap
        // is expected to start the slider right away.
        return AppStart.launch(SlideImageActivity.class, shadowOf(drawer).getNextStartedActivity());
    }

    @Test
    public void suggestionSwitchIsSavedAndFollowedBySplashAndSlider() {
        Activity_Settings settings = openSettings();
        TextView state = settings.findViewById(R.id.text_suggest);
        // The label starts at "Turn ON". One click flips it and writes false both to the saved
        // "setSuggest" preference and to AppConstants.enabled.
        assertEquals("Turn ON", state.getText().toString());
        settings.findViewById(R.id.switch_suggest).performClick();
        assertEquals("Turn OFF", state.getText().toString());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(settings).getBoolean("setSuggest", true));
        assertFalse(AppConstants.enabled);

        AppConstants.enabled = true;  // as in a new process: the splash must read the saved choice
        // With the saved value false, the new slider hides its suggestion strip. enabled is false
        // again, so the start path read the stored choice.
        assertEquals(View.GONE, openSliderFromNewStart().suggestLayout.getVisibility());
        assertFalse(AppConstants.enabled);

        // A second click turns suggestions back on, and a new slider shows the strip.
        settings.findViewById(R.id.switch_suggest).performClick();
        assertEquals(View.VISIBLE, openSliderFromNewStart().suggestLayout.getVisibility());
    }

    @Test
    public void privacyOptionsRowSaysWhenNoOptionsAreRequired() {
        Activity_Settings settings = openSettings();
        settings.findViewById(R.id.ll_consent).performClick();
        // After the tap, the ad-type text reports that the device is outside the region that needs
        // privacy options.
        assertEquals("You're not in Geography EEA", ((TextView) settings.findViewById(R.id.text_consent_adtype)).getText().toString());
    }

    @Test
    public void privacyPageShowsThePolicyAndBackCloses() throws Exception {
        NavigationDrawerMain drawer = DrawerTest.openDrawerScreen();
        DrawerTest.tapRow(drawer, 3);
        Activity_Privacy privacy = AppStart.launch(Activity_Privacy.class, AppStart.nextStarted(drawer, 5000));
        String page;
        // Reads the whole asset. The "\\A" delimiter matches only the start of input, so next()
        // returns the full stream as one token.
        try (InputStream in = privacy.getAssets().open("privacy.html")) {
            page = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
        // The web view must have been given exactly the asset's text through loadDataWithBaseURL.
        assertEquals(page, shadowOf(privacy.webView).getLastLoadDataWithBaseURL().data);
        DrawerTest.navigationButton(privacy.toolbar).performClick();
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void updateButtonOpensTheStoreOrTheWebLink() {
        Activity_Home home = AppStart.startHome();
        Activity_Updated updated = AppStart.launch(Activity_Updated.class, new Intent(home, Activity_Updated.class));
        updated.findViewById(R.id.button_updated).performClick();
        // The first click starts an ACTION_VIEW on storeUrl.
        Intent store = shadowOf(updated).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(AppConstants.storeUrl, store.getDataString());

        // no store app: the web link opens instead
        shadowOf(updated.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.shareUrl));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(updated.getPackageManager()).addResolveInfoForIntent(web, browser);
        updated.findViewById(R.id.button_updated).performClick();
        // The fallback intent's data is shareUrl.
        assertEquals(AppConstants.shareUrl, shadowOf(updated).getNextStartedActivity().getDataString());
    }
}
