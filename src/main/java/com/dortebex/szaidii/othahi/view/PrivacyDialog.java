/*
 * The privacy-consent dialog shown on the entry screen. showPrivacy shows it until the user has
 * accepted once; the acceptance is stored in SharedPreferences, so a later start skips it and
 * showPrivacy returns false. Accept stores the consent and calls onPositiveClick; decline calls
 * onNegtiveClick. The dialog can't be dismissed any other way.
 */
package com.dortebex.szaidii.othahi.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;

import com.dortebex.szaidii.othahi.R;

public class PrivacyDialog extends Dialog {

    private static final String PREFS = "privacy";
    private static final String KEY_ACCEPTED = "accepted";

    public interface OnClickBottomListener {
        void onNegtiveClick();

        void onPositiveClick();
    }

    private PrivacyDialog(Activity activity, OnClickBottomListener listener) {
        super(activity);
        setContentView(R.layout.dialog_privacy);
        setCancelable(false);
        findViewById(R.id.privacy_accept).setOnClickListener(v -> {
            prefs(activity).edit().putBoolean(KEY_ACCEPTED, true).apply();
            dismiss();
            listener.onPositiveClick();
        });
        findViewById(R.id.privacy_decline).setOnClickListener(v -> {
            dismiss();
            listener.onNegtiveClick();
        });
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Returns whether the dialog was shown; false once the user has accepted.
     */
    public static boolean showPrivacy(Activity activity, OnClickBottomListener listener) {
        if (prefs(activity).getBoolean(KEY_ACCEPTED, false)) {
            return false;
        }
        new PrivacyDialog(activity, listener).show();
        return true;
    }
}
