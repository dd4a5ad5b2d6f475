/*
 * Routes a view click to one of several actions chosen by an integer code set at construction, and
 * treats the stored target as the object that action expects. Codes 0 to 5 each cast the target to
 * one specific type: a Context, Dialog, MaxNativeAd, q_2, SearchDialog or SocialLoginDialog. Any
 * other code casts it to a ChangePassDialog, so pairing a code with a target of another type
 * throws ClassCastException on click.
 */
package com.app.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.core.view.inputmethod.a_2;
import com.app.wallpaper.greetings.Activity.MyApplication;
import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.google.android.material.datepicker.q_2;
import consent.ConsentLoader;
import ui.ChangePassDialog;
import ui.SearchDialog;
import ui.SocialLoginDialog;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick and stays fixed for the life of the listener.
     */
    public final int action;
    /**
     * Object the action works on; the type it must have depends on action.
     */
    public final Object target;

    public ActionClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // Nothing happens when the context is not an Activity.
                Context context = (Context) target;
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    MyApplication app = (MyApplication) activity.getApplication();
                    a_2 listener = new a_2(activity);
                    // Bytes are converted to mebibytes: 314572800 / 1048576 = 300.0, which passes
                    // the check below, while exactly 200.0 does not because the test is strictly
                    // greater.
                    double availableMB = (double) app.getAvailableBytes() / (1024.0 * 1024.0);
                    // Above 200 MB the work runs in the background, otherwise the app is closed
                    if (availableMB > 200) {
                        new Thread(new ConsentLoader(0, app, listener)).start();
                    } else {
                        activity.finish();
                        // Ends the whole process after finishing the activity, not just this
                        // screen.
                        System.exit(0);
                    }
                }
                break;
            }

            case 1: {
                Dialog dialog = (Dialog) target;
                dialog.cancel();
                break;
            }

            case 2:{
                MaxNativeAd nativeAd = (MaxNativeAd) target;
                MaxNativeAdView.b(nativeAd, view);
                break;
            }

            case 3: {
                q_2 picker = (q_2) target;
                picker.d();
                throw null;
            }

            case 4:{
                SearchDialog searchDialog = (SearchDialog) target;
                // With no input view nothing is cleared and onSearchCleared is not called; a null
                // text still leads to onSearchCleared.
                if (searchDialog.searchInput != null) {
                    Editable editable = searchDialog.searchInput.getText();
                    if (editable != null) {
                        editable.clear();
                    }
                    searchDialog.onSearchCleared();
                }
                break;
            }
            case 5:{
                SocialLoginDialog socialLoginDialog = (SocialLoginDialog) target;
                socialLoginDialog.handleClick();
                break;
            }
            default: {
                ChangePassDialog changePassDialog = (ChangePassDialog) target;
                if (changePassDialog.passwordField != null) {
                    // The cursor end is read before the transformation method is swapped so it can
                    // be put back afterwards; -1 means there is no selection and is skipped below.
                    int selection = changePassDialog.passwordField.getSelectionEnd();
                    boolean isMasked = changePassDialog.passwordField != null &&
                            changePassDialog.passwordField.getTransformationMethod() instanceof PasswordTransformationMethod;
                    // Masked text is revealed by removing the transformation; otherwise the
                    // password mask is applied again.
                    if (isMasked) {
                        changePassDialog.passwordField.setTransformationMethod(null);
                    } else {
                        changePassDialog.passwordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selection >= 0) {
                        changePassDialog.passwordField.setSelection(selection);
                    }
                    changePassDialog.onVisibilityToggled();
                }
                break;
            }
        }
    }
}
