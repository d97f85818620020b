/*
 * Stand-in for the rate-this-app library, which no reachable registry serves. It counts launches
 * and keeps the first launch's time in SharedPreferences, and asks the user to rate the app once
 * both reach the Config's numbers, until the user rates the app or declines.
 */
package com.kobakei.ratethisapp;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.format.DateUtils;

public class RateThisApp {

    private static final String KEY_FIRST_LAUNCH = "first_launch";
    private static final String KEY_LAUNCHES = "launches";
    private static final String KEY_DONE = "done";

    /** Holds until init is called. */
    private static Config config = new Config(7, 10);

    public static class Config {
        final int days;
        final int launches;

        public Config(int days, int launches) {
            this.days = days;
            this.launches = launches;
        }
    }

    public static void init(Config config) {
        RateThisApp.config = config;
    }

    /** Keeps the first launch's time and counts this launch. */
    public static void onCreate(Context context) {
        SharedPreferences prefs = prefs(context);
        SharedPreferences.Editor editor = prefs.edit();
        if (!prefs.contains(KEY_FIRST_LAUNCH)) {
            editor.putLong(KEY_FIRST_LAUNCH, System.currentTimeMillis());
        }
        editor.putInt(KEY_LAUNCHES, prefs.getInt(KEY_LAUNCHES, 0) + 1).apply();
    }

    public static void showRateDialogIfNeeded(final Context context) {
        final SharedPreferences prefs = prefs(context);
        long days = (System.currentTimeMillis() - prefs.getLong(KEY_FIRST_LAUNCH, System.currentTimeMillis()))
                / DateUtils.DAY_IN_MILLIS;
        // This stub asks only once both the days and the launches are reached, unlike the kobakei
        // library, which asks once either one is reached.
        if (prefs.getBoolean(KEY_DONE, false) || days < config.days
                || prefs.getInt(KEY_LAUNCHES, 0) < config.launches) {
            return;
        }
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + context.getPackageName())));
                }
                if (which == DialogInterface.BUTTON_NEUTRAL) {
                    // Later: count the days and launches again from now.
                    prefs.edit().remove(KEY_FIRST_LAUNCH).remove(KEY_LAUNCHES).apply();
                } else {
                    prefs.edit().putBoolean(KEY_DONE, true).apply();
                }
            }
        };
        new AlertDialog.Builder(context)
                .setTitle("Rate this app")
                .setMessage("If you find this app useful, would you rate it?")
                .setPositiveButton("Rate now", listener)
                .setNeutralButton("Later", listener)
                .setNegativeButton("No, thanks", listener)
                .show();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("RateThisApp", Context.MODE_PRIVATE);
    }
}
