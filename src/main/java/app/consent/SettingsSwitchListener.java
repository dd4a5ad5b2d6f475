/*
 * Passes each checked-state change of a settings switch straight to applySuggest, true when turned
 * on and false when off; the button itself is not read.
 */
package app.consent;

import android.widget.CompoundButton;

import com.app.wallpaper.greetings.Activity.Activity_Settings;

public final class SettingsSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final Activity_Settings settings;

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton switchButton, boolean checkState) {
        this.settings.applySuggest(checkState);
    }

    public SettingsSwitchListener(Activity_Settings settings) {
        this.settings = settings;
    }
}
