/*
 * Counts launches in the rateit preferences and, on each launch whose count is a multiple of five
 * while the activity's getRate is still 0, shows an alert with three answers. Rate now and No
 * thanks both call Insert_nothanks on the hosting Main2Activity, and Rate now then also calls
 * Rate_us. Later only dismisses the alert, so the count goes on and the prompt comes back five
 * launches later.
 */
package com.fenrovex.funtube;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * Asks the user to rate the app on every fifth launch, until a rating prompt has been answered
 * (the rateapp table, shared with the RateThisApp prompt of Main2Activity).
 */
public class RateItDialogFragment extends DialogFragment {
    private static final int LAUNCHES_UNTIL_PROMPT = 5;

    public static void show(Main2Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences("rateit", Context.MODE_PRIVATE);
        // A missing count reads as 0, so the first launch stores 1, and commit writes it before
        // the check. For example, launch 5 gives 5 % 5 == 0 and, with getRate at 0, a prompt,
        // while launch 6 gives 1 and none.
        int launches = prefs.getInt("launches", 0) + 1;
        prefs.edit().putInt("launches", launches).commit();
        if (launches % LAUNCHES_UNTIL_PROMPT == 0 && activity.getRate() == 0) {
            new RateItDialogFragment().show(activity.getSupportFragmentManager(), "rateit");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast holds because the static show method attaches the fragment to a Main2Activity's
        // fragment manager.
        final Main2Activity activity = (Main2Activity) getActivity();
        return new AlertDialog.Builder(activity)
                .setTitle("Rate FunTube")
                .setMessage("Enjoying the recipes? Please take a moment to rate the app.")
                .setPositiveButton("Rate now", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        activity.Insert_nothanks();
                        activity.Rate_us();
                    }
                })
                .setNegativeButton("No thanks", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        activity.Insert_nothanks();
                    }
                })
                .setNeutralButton("Later", null)
                .create();
    }
}
