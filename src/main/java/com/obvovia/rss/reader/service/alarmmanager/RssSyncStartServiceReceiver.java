/*
 * Broadcast receiver that re-arms the sync alarm every time it fires. AlarmManagerHelperTest shows
 * that the alarm targets this receiver, so each firing schedules the next one.
 */
package com.obvovia.rss.reader.service.alarmmanager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class RssSyncStartServiceReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        AlarmManagerHelper.setRecurringAlarm(context);
    }
}
