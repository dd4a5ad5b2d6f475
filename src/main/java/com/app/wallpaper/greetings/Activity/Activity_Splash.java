/*
 * Shows the splash screen, sets its background from the current orientation, and, when online,
 * fills static AppConstants fields before starting WishesLoadTask with a SplashCallback. Those
 * fields are the suggest flag, a persistent user id, version name and code, SDK level, language,
 * platform, and a primary plus mirror server. When offline it only shows a no-internet dialog and
 * starts no loading task. The static requestConsent either goes straight to the callback's SDK
 * initialisation or first asks the UserMessagingPlatform consent information for an update.
 */
package com.app.wallpaper.greetings.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.app.utils.AdManager;
import com.app.utils.AppConstants;
import com.app.utils.ConsentFailureListener;
import com.app.utils.ConsentListener;
import com.app.utils.ConsentManager;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.myDestiny.WishesMessages.es4_BuenosDias_Tarde_MensajesNocturnos.R;

import app.consent.SplashCallback;
import app.loader.WishesLoadTask;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Random;
import java.util.UUID;

@SuppressWarnings({"deprecation", "SameParameterValue", "ConstantConditions"})
public class Activity_Splash extends AppCompatActivity {

    // Created in onCreate with two SplashCallbacks (steps 0 and 1), then used for the context, the
    // online check, error logging and the offline dialog.
    public AdManager appHelper;

    // Step value given to the first SplashCallback; the other callbacks in this class use the
    // literals 1, 2 and 4.
    public static final int INITIAL_STEP = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);

        appHelper = new AdManager(this,
                new SplashCallback(this, INITIAL_STEP),
                new SplashCallback(this, 1));

        // Apply correct background based on current orientation
        Context ctx = appHelper.getContext();
        // With no context the screen counts as portrait, so the splash drawable is used.
        boolean isLandscape = ctx != null &&
                ctx.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        updateBackground(isLandscape);

        // Everything up to the WishesLoadTask runs only on this branch; offline, none of the
        // AppConstants fields below are written.
        if (appHelper.isOnline()) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
            // A missing key gives true, so suggestions start enabled on a fresh install.
            AppConstants.enabled = prefs.getBoolean("setSuggest", true);

            AppConstants.userId = prefs.getString("userid", null);
            // The id is generated once and saved under "userid", so later launches read back the
            // same value instead of making a new UUID.
            if (AppConstants.userId == null) {
                AppConstants.userId = UUID.randomUUID().toString();
                prefs.edit().putString("userid", AppConstants.userId).apply();
            }
            try {
                // If this lookup throws, versionName, sdkVersion, versionCode and language all
                // stay unset, because they share this try block; platform below is still set.
                PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                AppConstants.versionName = pInfo.versionName;
                AppConstants.sdkVersion = Build.VERSION.SDK_INT;
                if (AppConstants.sdkVersion >= Build.VERSION_CODES.P) {
                    // getLongVersionCode exists only from API 28 (P); the int cast keeps just the
                    // low 32 bits, which hold the plain version code.
                    AppConstants.versionCode = (int) pInfo.getLongVersionCode();
                } else {
                    //noinspection deprecation
                    AppConstants.versionCode = pInfo.versionCode;
                }
                // The locale's language code is upper-cased, so a device in "es" stores "ES".
                AppConstants.language = getResources().getConfiguration().locale.getLanguage().toUpperCase();
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                appHelper.logError("Splash", "initial_everything", e.toString());
            }
            AppConstants.platform = "P";

            // Build server lists; a random server is used first, the other one as mirror
            ArrayList<String> servers = new ArrayList<>();
            // codes is index-aligned with servers: codes[i] is the code for servers[i], so both
            // lists must be added to in the same order.
            ArrayList<String> codes = new ArrayList<>();
            Random rand = new Random();
            servers.add(System.getProperty("server.one", "https://server-one.example"));
            servers.add(System.getProperty("server.two", "https://server-two.example"));
            codes.add("J");
            codes.add("H");

            int size = servers.size();
            // idx is in [0, size), so each of the two servers is equally likely to become the
            // primary.
            int idx = rand.nextInt(size);
            AppConstants.fallbackUrl = servers.get(idx);
            AppConstants.fallbackCode = codes.get(idx);
            // The base URL and code start out equal to the randomly chosen fallback pair.
            AppConstants.baseUrl = AppConstants.fallbackUrl;
            AppConstants.baseCode = AppConstants.fallbackCode;
            // The mirror is the next entry, wrapping round: with two servers, idx 0 gives mirror 1
            // and idx 1 gives mirror 0, so primary and mirror always differ.
            int mirrorIdx = (idx + 1) % size;
            AppConstants.mirrorUrl = servers.get(mirrorIdx);
            AppConstants.mirrorCode = codes.get(mirrorIdx);

            // Pass the splash activity (this) to WishesLoadTask
            new WishesLoadTask(this, new SplashCallback(this, 2)).execute(new String[0]);
        } else {
            appHelper.showDialog("Hi Dear,", getString(R.string.no_internet_chk), true);
        }

    }

    // Must run after setContentView, since it looks up RelativeLayout1 on every call; landscape
    // uses bg_banner, anything else uses splash.
    public void updateBackground(boolean isLandscape) {
        RelativeLayout layout = findViewById(R.id.RelativeLayout1);
        if (isLandscape) {
            layout.setBackground(getResources().getDrawable(R.drawable.bg_banner));
        } else {
            layout.setBackground(getResources().getDrawable(R.drawable.splash));
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only landscape and portrait are handled; any other orientation value leaves the current
        // background unchanged.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            updateBackground(true);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            updateBackground(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public static void requestConsent(Activity_Splash activity) {
        ConsentManager consent = new ConsentManager(activity, new SplashCallback(activity, 4));
        Context context = consent.context;
        new WeakReference<>(context);
        ConsentRequestParameters parameters = new ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();
        // Stored on the manager so that ConsentListener and ConsentFailureListener, which receive
        // the manager, can reach it.
        consent.consentInformation = UserMessagingPlatform.getConsentInformation(context);
        // Consent info is only requested while the status is unknown or consent is still required
        if (consent.consentInformation.getConsentStatus() != ConsentInformation.ConsentStatus.REQUIRED
                && consent.consentInformation.getConsentStatus() != ConsentInformation.ConsentStatus.UNKNOWN) {
            // Statuses other than REQUIRED and UNKNOWN (such as NOT_REQUIRED or OBTAINED) skip the
            // update request and go straight to SDK initialisation.
            consent.callback.initializeSdks();
        } else {
            // The cast requires the manager's context to be an Activity.
            consent.consentInformation.requestConsentInfoUpdate((Activity) context, parameters,
                    new ConsentListener(consent), new ConsentFailureListener(consent));
        }
    }

}
