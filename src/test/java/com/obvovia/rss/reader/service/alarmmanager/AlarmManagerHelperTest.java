/*
 * Runs RssSyncStartServiceReceiver with stored sync preferences and reads the shadow AlarmManager
 * to check when AlarmManagerHelper schedules the next sync alarm.
 */
package com.obvovia.rss.reader.service.alarmmanager;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.os.SystemClock;
import android.preference.PreferenceManager;

import com.obvovia.rss.reader.PreferenceHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

@RunWith(RobolectricTestRunner.class)
public class AlarmManagerHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final ShadowAlarmManager alarms = shadowOf(context.getSystemService(AlarmManager.class));

    /**
     * The frequency is always 2 hours here. commit writes synchronously, so the helper reads the
     * new values at once. The receiver gets a null intent.
     */
    private void fireReceiver(int sync, boolean canScheduleExact) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(PreferenceHandler.PREF_SYNC, sync)
                .putInt(PreferenceHandler.PREF_SYNC_FREQUENCY, 2).commit();
        ShadowAlarmManager.setCanScheduleExactAlarms(canScheduleExact);
        new RssSyncStartServiceReceiver().onReceive(context, null);
    }

    @Test
    public void syncOnSetsTheNextExactWakeupAlarmHoursAheadAtTheReceiver() {
        fireReceiver(0, true);

        ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.getType());
        // Two hours ahead means 2 × 60 × 60 × 1000 = 7,200,000 ms after elapsed realtime. Exact
        // equality holds because Robolectric's clock does not move during the test.
        assertEquals(SystemClock.elapsedRealtime() + 2 * 60 * 60 * 1000, alarm.getTriggerAtMs());
        // The alarm's PendingIntent targets the receiver itself, so each firing schedules the
        // next.
        assertEquals(RssSyncStartServiceReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void syncOffOrNoExactAlarmPermissionSetsNone() {
        // Sync off gives no alarm. Sync on without the exact-alarm permission gives none either,
        // so both conditions are needed.
        fireReceiver(-1, true);
        assertNull(alarms.peekNextScheduledAlarm());

        fireReceiver(0, false);
        assertNull(alarms.peekNextScheduledAlarm());
    }
}
