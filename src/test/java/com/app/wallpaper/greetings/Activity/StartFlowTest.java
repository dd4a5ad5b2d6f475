/*
 * Checks the app's launch paths from Activity_Splash: a normal start into Home, the open-ad flag,
 * no network, a dead first server, both servers dead, a config lacking a key, and JsonHttpClient's
 * answer after failed requests. Tests point the splash at servers through AppStart.servers and
 * build it with Robolectric. They then poll the main looper with AppStart.waitFor or nextStarted
 * until the next screen or dialog appears. assertHome and assertFailureShown hold the two outcomes
 * shared by several tests: Home started, or the server-failure dialog shown with nothing started.
 */
package com.app.wallpaper.greetings.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.utils.AppConstants;
import com.app.utils.JsonHttpClient;
import com.app.wallpaper.greetings.AppStart;
import com.myDestiny.WishesMessages.es4_BuenosDias_Tarde_MensajesNocturnos.R;

import model.ImageItem;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;

import server.ContentServer;

/** The start jobs, each from Activity_Splash against the stand-in content server. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    /**
     * AppConstants fields are static and outlive each test, so the flags are reset before every
     * test; otherwise a test that sets featureFlags to "1" would leave the open ad on for the next
     * one.
     */
    @Before
    public void noOpenAd() {
        AppConstants.featureFlags = "";
        AppConstants.openAdEnabled = false;
    }

    /** Start -> consent -> SDK init -> no open ad -> Home with the server's rows and today's item. */
    @Test
    public void startOpensHomeWithServerLists() {
        Activity_Home home = AppStart.startHome();
        // The endpoint the splash loads from is fetched again, with the current hour in the query,
        // so the expected row sizes come from the server's reply rather than from fixed numbers.
        JSONObject served = new JsonHttpClient().post(AppStart.serverUrl()
                + "/atv5.php?pk=x&hr=" + AppConstants.currentHour, new HashMap());
        // rows and keys are parallel arrays: rows[i] must show exactly as many items as the JSON
        // array named keys[i] holds.
        int[] rows = {R.id.rv_hrec_gallery, R.id.rv_home_holiday, R.id.rv_home_lifestyle,
                R.id.rv_hrec_mesg, R.id.rv_home_mesgfest, R.id.rv_home_wall};
        String[] keys = {"HDRVRecImg", "HDRVholiday", "HDRVLifestyle", "HDRVmesgrec", "HDRVmesgfest", "HDRVwall"};
        for (int i = 0; i < rows.length; i++) {
            RecyclerView rv = home.findViewById(rows[i]);
            assertEquals(keys[i], served.optJSONArray(keys[i]).length(), rv.getAdapter().getItemCount());
            // isShown on the row's parent checks that the section holding the row became visible,
            // not only the RecyclerView itself.
            assertTrue(keys[i], rv.getAdapter().getItemCount() > 0 && ((View) rv.getParent()).isShown());
        }
        // today's greeting: the server's first item for this hour, its image loaded from the server
        assertEquals(served.optJSONArray("HDtoday").optJSONObject(0).optString("url"),
                ((ImageItem) AppConstants.todayList.get(0)).url);
        // Picks the expected label by hour: 5 to 11 gives today_gm, 12 to 16 gives today_ga, 17 to
        // 19 gives today_ge, and every other hour gives today_gn. For example, hour 18 gives
        // today_ge, and hour 3 falls through to today_gn.
        int h = AppConstants.currentHour;
        int greeting = h >= 5 && h < 12 ? R.string.today_gm : h >= 12 && h < 17 ? R.string.today_ga
                : h >= 17 && h < 20 ? R.string.today_ge : R.string.today_gn;
        assertEquals(home.getString(greeting), ((TextView) home.findViewById(R.id.tv_today)).getText().toString());
        ImageView today = home.findViewById(R.id.iv_today);
        // The image arrives from the server off the main thread, so the drawable is polled for up
        // to 20 seconds.
        assertTrue(AppStart.waitFor(() -> today.getDrawable() != null, 20000));
        // the no-fill banner chain ends: each banner box hidden and empty, no retry piling up views
        AppStart.waitFor(() -> false, 1500);
        for (int id : new int[]{R.id.adView, R.id.adViewMiddle, R.id.adViewBottom}) {
            ViewGroup box = home.findViewById(id);
            assertEquals(View.GONE, box.getVisibility());
            assertEquals(0, box.getChildCount());
        }
        for (int id : new int[]{R.id.fl_adplaceholder, R.id.fl_middle, R.id.fl_bottom}) {
            // At most one child is allowed per placeholder; a retry that added a view on each
            // attempt would push the count above one.
            assertTrue(((ViewGroup) home.findViewById(id)).getChildCount() <= 1);
        }
    }

    /** Flags "1": the open ad is requested (its loading dialog shown and closed on no fill), Home still opens. */
    @Test
    public void openAdFlagRequestsOpenAdAndStillOpensHome() {
        String url = AppStart.serverUrl();
        // Both server slots get the same live URL, so whichever one the splash uses, it reaches
        // content.
        AppStart.servers(url, url);
        AppConstants.featureFlags = "1";
        Activity_Splash splash = Robolectric.buildActivity(Activity_Splash.class).setup().get();
        assertHome(AppStart.nextStarted(splash, 20000));
        // The dialog object existing shows the open-ad path ran; its not showing shows it was
        // dismissed after the no-fill.
        assertNotNull(splash.appHelper.loadingDialog);
        assertFalse(splash.appHelper.loadingDialog.isShowing());
    }

    /** No network: the no-internet dialog; its OK finishes the splash (and exits). */
    @Test
    public void noNetworkShowsDialogAndOkClosesApp() {
        Context app = RuntimeEnvironment.getApplication();
        // Clearing the active network makes the device report no connection before the splash is
        // built.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Activity_Splash splash = Robolectric.buildActivity(Activity_Splash.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(splash.getString(R.string.no_internet_chk), shadowOf(dialog).getMessage().toString());
        // The OK handler ends the process, so clickExits traps the System.exit call and reports it
        // instead of letting it end the test JVM.
        assertTrue(AppStart.clickExits(dialog.getButton(AlertDialog.BUTTON_POSITIVE)));
        assertTrue(splash.isFinishing());
    }

    /** The first server used is down: the load is retried on the mirror, which opens Home. */
    @Test
    public void deadFirstServerRetriesOnMirror() throws Exception {
        String live = AppStart.serverUrl();
        String dead = AppStart.deadUrl();
        // One slot gets a port nobody listens on, the other the live server.
        AppStart.servers(dead, live);
        Activity_Splash splash = null;
        // the splash picks one of the two at random: repeat until the dead one is first
        for (int i = 0; i < 30 && !dead.equals(AppConstants.fallbackUrl); i++) {
            if (splash != null) {
                // Before another try, the previous splash is waited on until it starts its next
                // screen, so its background work does not overlap the new splash's.
                AppStart.nextStarted(splash, 20000);
            }
            splash = Robolectric.buildActivity(Activity_Splash.class).setup().get();
        }
        assertEquals(dead, AppConstants.fallbackUrl);
        assertHome(AppStart.nextStarted(splash, 20000));
        // baseUrl ending on the live URL shows the load moved to the second server.
        assertEquals(live, AppConstants.baseUrl);
    }

    /** Both servers down: the failure message. */
    @Test
    public void bothServersDownShowFailure() throws Exception {
        // Each deadUrl call reserves and releases its own port, so neither server slot answers.
        AppStart.servers(AppStart.deadUrl(), AppStart.deadUrl());
        Activity_Splash splash = Robolectric.buildActivity(Activity_Splash.class).setup().get();
        assertFailureShown(splash);
    }

    /** A config without one key: the failure message, and the reason is logged on the server. */
    @Test
    public void configMissingKeyShowsFailureAndLogs() throws Exception {
        JSONObject catalogue = new JSONObject(new String(Files.readAllBytes(
                new File("stubs/server/catalogue.json").toPath()), StandardCharsets.UTF_8));
        // Without tdg the config no longer holds everything the app reads, which is the failure
        // the log assertion below names.
        catalogue.getJSONObject("config").remove("tdg");
        // The edited catalogue goes to a temp file served by a second server, so
        // stubs/server/catalogue.json stays unchanged for the other tests.
        File file = File.createTempFile("catalogue", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), catalogue.toString().getBytes(StandardCharsets.UTF_8));
        // Port 0 takes a free port, which is read back with port().
        ContentServer broken = ContentServer.start(0, file);
        try {
            String url = "http://127.0.0.1:" + broken.port();
            AppStart.servers(url, url);
            Activity_Splash splash = Robolectric.buildActivity(Activity_Splash.class).setup().get();
            assertFailureShown(splash);
            // The app reports the failure to the server after showing the dialog, so the server's
            // logs are polled rather than read at once.
            assertTrue(AppStart.waitFor(() -> broken.logs.contains("Splash|getAppInfo|Async_Loadinfo_Failed"), 10000));
            assertTrue(broken.logs.toString(), broken.logs.contains("LoadInfo|JSON|No value for tdg"));
        } finally {
            // Stopped in finally so a failed assertion does not leave the server running.
            broken.stop();
        }
    }

    /** A second request on one client that gets no JSON back answers null, not the first answer. */
    @Test
    public void failedRequestDoesNotReturnThePreviousAnswer() throws Exception {
        // One client is reused for all three calls, so an answer kept over from the first reply
        // would show up in the later ones.
        JsonHttpClient client = new JsonHttpClient();
        assertNotNull(client.post(AppStart.serverUrl() + "/atv5.php?pk=x&hr=9", new HashMap()));
        // The image URL answers, but not with JSON, and the dead URL gives no answer at all; both
        // calls must yield null.
        assertNull(client.post(AppStart.serverUrl() + "/images/a.png", new HashMap()));
        assertNull(client.post(AppStart.deadUrl() + "/atv5.php?pk=x&hr=9", new HashMap()));
    }

    static void assertHome(Intent intent) {
        assertNotNull("nothing started", intent);
        assertEquals(Activity_Home.class.getName(), intent.getComponent().getClassName());
    }

    /**
     * Polls for up to 30 seconds until the latest alert dialog carries failed_server_msg.
     * String.valueOf turns a null message into "null" instead of throwing inside the poll.
     */
    static void assertFailureShown(Activity_Splash splash) {
        String message = splash.getString(R.string.failed_server_msg);
        assertTrue(AppStart.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && message.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())), 30000));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // No started activity confirms the splash stopped at the failure instead of moving on.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }
}
