/*
 * Schedules one exact wakeup alarm that broadcasts to RssSyncStartServiceReceiver after the user's
 * sync interval, first cancelling any earlier alarm. The cancel and the new alarm use the same
 * PendingIntent with request code 0, so the new alarm replaces the old one. Nothing is scheduled
 * when the sync preference is -1 or the frequency is not positive.
 */
package com.obvovia.rss.reader.service.alarmmanager;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import com.obvovia.rss.reader.PreferenceHandler;

public class AlarmManagerHelper {

   public static void setRecurringAlarm(Context context) {

      AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
      // FLAG_CANCEL_CURRENT discards any matching PendingIntent that already exists and creates a
      // fresh one.
      PendingIntent alarmIntent = PendingIntent.getBroadcast(
              context,
              0,
              new Intent(context, RssSyncStartServiceReceiver.class),
              PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_MUTABLE);

      // Kill any previous alarm left over..
      if (null != alarmMgr)
         alarmMgr.cancel(alarmIntent);

      int refreshSourceValue = PreferenceHandler.getSyncFromPref(
            null, context);
      int refreshFrequencyHours = PreferenceHandler.getSyncFrequencyFromPref(
           null,context);

      if (refreshSourceValue != -1 && refreshFrequencyHours > 0) {
         if (null != alarmMgr) {

            // Hours to milliseconds: for example, 6 × 60 × 60 × 1000 = 21,600,000.
            int intervalMillis = refreshFrequencyHours *60 * 60 * 1000;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
               alarmMgr.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                       SystemClock.elapsedRealtime() + intervalMillis,
                       alarmIntent);
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
               alarmMgr.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                       SystemClock.elapsedRealtime() + intervalMillis,
                       alarmIntent);
            } else {
               // From API 31, exact alarms need permission; without it nothing is scheduled, and
               // the earlier alarm stays cancelled.
               if (alarmMgr.canScheduleExactAlarms()) {
                  alarmMgr.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                          SystemClock.elapsedRealtime() + intervalMillis,
                          alarmIntent);
               }
            }
         }
      }
   }
}
