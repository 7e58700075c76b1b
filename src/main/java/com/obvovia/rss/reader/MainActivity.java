/*
 * Main screen: on create it asks AlarmManagerHelper to set the recurring sync alarm, then shows
 * one button whose click starts an ExportDataHandler export of the saved feeds.
 */
package com.obvovia.rss.reader;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import com.news.mma.R;
import com.obvovia.rss.reader.opml.handler.ExportDataHandler;
import com.obvovia.rss.reader.service.alarmmanager.AlarmManagerHelper;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlarmManagerHelper.setRecurringAlarm(this);

        Button export = new Button(this);
        export.setText(R.string.export);
        export.setOnClickListener(v -> new ExportDataHandler(this).exportData());
        // The button is the whole content view, so it is child 0 of android.R.id.content, which is
        // the view MainActivityTest clicks.
        setContentView(export);
    }
}
