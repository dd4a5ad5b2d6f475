/*
 * On click, shows the User Messaging Platform privacy options form only when the settings
 * activity's consent info reports them REQUIRED, with a ConsentDismissListener in mode 1 as the
 * dismissal callback.
 */
package app.consent;

import android.view.View;

import com.app.utils.ConsentDismissListener;
import com.app.wallpaper.greetings.Activity.Activity_Settings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.myDestiny.WishesMessages.es4_BuenosDias_Tarde_MensajesNocturnos.R;

public final class PrivacyOptionsClickListener implements View.OnClickListener {
    public final Activity_Settings settings;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.settings.consentInfo.getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
            UserMessagingPlatform.showPrivacyOptionsForm(this.settings, new ConsentDismissListener(this, 1));
            return;
        }
        // Every other status, NOT_REQUIRED and UNKNOWN included, leaves the form unshown and
        // writes this message in black instead.
        this.settings.consentAdTypeText.setText("You're not in Geography EEA");
        this.settings.consentAdTypeText.setTextColor(this.settings.getResources().getColor(R.color.black));
    }

    public PrivacyOptionsClickListener(Activity_Settings settings) {
        this.settings = settings;
    }
}
