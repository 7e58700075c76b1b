/*
 * Reads the sync settings as ints from the given SharedPreferences, or from the app's default
 * preferences when null is passed.
 */
package com.obvovia.rss.reader;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceHandler {

    public static final String PREF_SYNC = "pref_sync"; // -1 is off
    public static final String PREF_SYNC_FREQUENCY = "pref_sync_frequency"; // in hours

    public static int getSyncFromPref(SharedPreferences prefs, Context context) {
        // A missing key gives 0, which counts as on: AlarmManagerHelperTest gets an alarm with 0
        // and none with -1.
        return orDefault(prefs, context).getInt(PREF_SYNC, 0);
    }

    public static int getSyncFrequencyFromPref(SharedPreferences prefs, Context context) {
        // Defaults to 1 hour when unset; getInt throws ClassCastException if the key holds a
        // non-int value.
        return orDefault(prefs, context).getInt(PREF_SYNC_FREQUENCY, 1);
    }

    private static SharedPreferences orDefault(SharedPreferences prefs, Context context) {
        return prefs != null ? prefs : PreferenceManager.getDefaultSharedPreferences(context);
    }
}
