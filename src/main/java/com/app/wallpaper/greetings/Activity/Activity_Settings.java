/*
 * Keeps the suggest switch, the shared AppConstants.enabled flag and the setSuggest preference in
 * step, and attaches click listeners to the privacy-options and two debugger rows. onCreate reads
 * the stored value, then applySuggest pushes it to the switch, preference and label before the
 * SettingsSwitchListener is attached. UMP consent information is fetched once into consentInfo.
 */
package com.app.wallpaper.greetings.Activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.app.utils.AdManager;
import com.app.utils.AppConstants;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.myDestiny.WishesMessages.es4_BuenosDias_Tarde_MensajesNocturnos.R;

import app.consent.DebuggerClickListener;
import app.consent.PrivacyOptionsClickListener;
import app.consent.SettingsSwitchListener;

import java.util.Objects;

public class Activity_Settings extends AppCompatActivity {

    public LinearLayout consentLayout;
    public TextView consentAdTypeText;
    public ConsentInformation consentInfo;
    public Switch suggestSwitch;
    public TextView suggestText;
    public SharedPreferences prefs;
    public Toolbar toolbar;
    public AdManager ads;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        AppConstants.showExit = false;

        ads = new AdManager(this);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // A missing preference defaults to true, so suggestions start on.
        AppConstants.enabled = prefs.getBoolean("setSuggest", true);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.menu_settings));
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        ads.initAds();

        consentInfo = UserMessagingPlatform.getConsentInformation(this);

        consentLayout = findViewById(R.id.ll_consent);
        consentAdTypeText = findViewById(R.id.text_consent_adtype);
        PrivacyOptionsClickListener privacyOptionsClickListener = new PrivacyOptionsClickListener(this);
        consentLayout.setOnClickListener(privacyOptionsClickListener);

        suggestSwitch = findViewById(R.id.switch_suggest);
        suggestText = findViewById(R.id.text_suggest);

        // applySuggest runs before the listener is attached, so setChecked here cannot fire
        // SettingsSwitchListener; attaching first would trigger it during setup.
        applySuggest(AppConstants.enabled);
        SettingsSwitchListener settingsSwitchListener = new SettingsSwitchListener(this);
        suggestSwitch.setOnCheckedChangeListener(settingsSwitchListener);

        LinearLayout maxBoxRow = findViewById(R.id.ll_MaxBox);
        // This row is always hidden.
        maxBoxRow.setVisibility(View.GONE);

        LinearLayout debuggerRow = findViewById(R.id.ll_mxdebugger);
        // One listener class serves both debugger rows, with kind 0 here and kind 1 for the next
        // row.
        debuggerRow.setOnClickListener(new DebuggerClickListener(this, 0));

        LinearLayout mediaDebuggerRow = findViewById(R.id.ll_mxMediaDebug);
        mediaDebuggerRow.setOnClickListener(new DebuggerClickListener(this, 1));
    }

    /**
     * Every change of the setting goes through here: the switch, the stored preference and
     * AppConstants.enabled are set to the same value, and the label reads Turn ON in green or Turn
     * OFF in red.
     */
    public final void applySuggest(boolean enabled) {
        suggestSwitch.setChecked(enabled);
        // apply writes to disk asynchronously, while the in-memory preference value updates at
        // once.
        prefs.edit().putBoolean("setSuggest", enabled).apply();
        if (enabled) {
            AppConstants.enabled = true;
            suggestText.setText("Turn ON");
            suggestText.setTextColor(getResources().getColor(R.color.fbutton_color_green_sea));
            return;
        }
        AppConstants.enabled = false;
        suggestText.setText("Turn OFF");
        suggestText.setTextColor(getResources().getColor(R.color.red));
    }

    @Override // android.app.Activity, android.view.Window.Callback
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // android.R.id.home is the toolbar up button.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
