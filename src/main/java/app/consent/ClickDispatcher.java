/*
 * Handles clicks for several screens through one listener. The action code picks a branch, and the
 * target is cast to the type that branch expects, so a mismatched pair throws ClassCastException
 * on click. The branches close the privacy screen, open a store link with a fallback link, crop
 * and apply a wallpaper, toggle a detail bottom sheet together with the action bar, or swap the
 * target's g value between 1 and 2. startActivitySafely is the one route used here for launching
 * intents.
 */
package app.consent;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;

import com.app.utils.AppConstants;
import com.app.wallpaper.greetings.Activity.Activity_Privacy;
import com.app.wallpaper.greetings.Activity.Activity_Updated;
import com.app.wallpaper.greetings.Activity.SetAsWallpaperActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.myDestiny.WishesMessages.es4_BuenosDias_Tarde_MensajesNocturnos.R;
import com.safedk.android.utils.Logger;

import java.util.Objects;

import app.wallpaper.detail.ImagePagerAdapter;

public final class ClickDispatcher implements View.OnClickListener {
    public final int action;

    /**
     * Cast per action: 0 Activity_Privacy, 1 Activity_Updated, 2 SetAsWallpaperActivity, 3
     * ImagePagerAdapter, and any other value com.google.android.material.datepicker.o_2.
     */
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Activity_Privacy activityPrivacy = (Activity_Privacy) this.target;
                activityPrivacy.onBackPressed();
                activityPrivacy.finish();
                return;
            case 1:
                // If no installed app handles the VIEW intent for storeUrl, startActivity throws
                // ActivityNotFoundException and shareUrl is opened instead; a failure on that
                // second launch is not caught.
                try {
                    startActivitySafely((Activity_Updated) this.target, new Intent("android.intent.action.VIEW", Uri.parse(AppConstants.storeUrl)));
                    return;
                } catch (ActivityNotFoundException e) {
                    startActivitySafely((Activity_Updated) this.target, new Intent("android.intent.action.VIEW", Uri.parse(AppConstants.shareUrl)));
                    return;
                }
            case 2:
                // The crop is taken once, before either path, so the chooser listener and
                // setWallpaper both receive the same bitmap.
                Bitmap croppedBitmap = ((SetAsWallpaperActivity) this.target).cropView.getCroppedImage();
                SetAsWallpaperActivity setAsWallpaperActivity = (SetAsWallpaperActivity) this.target;
                // A new progress dialog replaces the activity's field on every click,
                // indeterminate and not cancelable; this method shows it only on the pre-N path.
                setAsWallpaperActivity.progressDialog = new ProgressDialog(setAsWallpaperActivity, R.style.ProgressDialogStyle);
                ((SetAsWallpaperActivity) this.target).progressDialog.setIndeterminate(true);
                ((SetAsWallpaperActivity) this.target).progressDialog.setCancelable(false);
                // On API 24 and above the user first picks from wallpaperOptions; below that the
                // wallpaper is set at once with the progress dialog showing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    AlertDialog.Builder builder = new AlertDialog.Builder((SetAsWallpaperActivity) this.target);
                    SpannableString str = new SpannableString("Choose:");
                    // The span covers characters 0 to 7, the whole of "Choose:".
                    str.setSpan(new ForegroundColorSpan(Color.BLACK), 0, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setTitle(str);
                    DialogInterface.OnClickListener createChooserListener = new WallpaperChooserListener(setAsWallpaperActivity, croppedBitmap);
                    CharSequence[] options = ((SetAsWallpaperActivity) this.target).wallpaperOptions;
                    // Checked item -1 leaves no option preselected, so nothing happens until a tap
                    // reaches WallpaperChooserListener.
                    builder.setSingleChoiceItems(options, -1, createChooserListener);
                    ((SetAsWallpaperActivity) this.target).chooserDialog = builder.create();
                    ((SetAsWallpaperActivity) this.target).chooserDialog.show();
                    return;
                }
                ((SetAsWallpaperActivity) this.target).progressDialog.show();
                SetAsWallpaperActivity.setWallpaper((SetAsWallpaperActivity) this.target, croppedBitmap);
                return;
            // Only STATE_COLLAPSED leads to hiding; any other sheet state, such as expanded or
            // hidden, is set to collapsed and the action bar is shown.
            case 3:
                // The action bar is hidden along with the sheet and shown again when it collapses.
                if (((ImagePagerAdapter) this.target).activity.bottomSheet.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                    ((ImagePagerAdapter) this.target).activity.bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                    ActionBar supportActionBar = ((ImagePagerAdapter) this.target).activity.getSupportActionBar();
                    // Throws NullPointerException when the activity has no support action bar,
                    // before hide or show is reached.
                    Objects.requireNonNull(supportActionBar);
                    supportActionBar.hide();
                    return;
                }
                ((ImagePagerAdapter) this.target).activity.bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                ActionBar supportActionBar = ((ImagePagerAdapter) this.target).activity.getSupportActionBar();
                Objects.requireNonNull(supportActionBar);
                supportActionBar.show();
                return;
            default:
                // A g value of 2 calls e(1), 1 calls e(2), and any other value returns without a
                // call.
                com.google.android.material.datepicker.o_2 picker = (com.google.android.material.datepicker.o_2) this.target;
                int selector = picker.g;
                if (selector == 2) {
                    picker.e(1);
                    return;
                } else if (selector == 1) {
                    picker.e(2);
                    return;
                } else {
                    return;
                }
        }
    }

    public ClickDispatcher(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    /**
     * Logs the call, returns without launching when intent is null, and otherwise calls
     * startActivity, whose ActivityNotFoundException reaches the caller; case 1 relies on that.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null)
            return;
        context.startActivity(intent);
    }
}
