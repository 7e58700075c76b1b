/*
 * Robolectric tests of the export button. Each run sets the storage state, starts MainActivity and
 * clicks its only view. It then drains the paused AsyncTask executor and the main looper, so the
 * background export and its UI follow-up both finish before the assertions. One test checks the
 * OPML content, the toast and the share intent; the other checks the path taken when storage is
 * unmounted.
 */
package com.obvovia.rss.reader;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;

import com.news.mma.R;
import com.obvovia.rss.reader.db.MyContentProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.*;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * PausedExecutorService holds AsyncTask work until runAll, so the export runs at a known point
     * instead of on a real background thread.
     */
    private final PausedExecutorService executor = new PausedExecutorService();
    /**
     * Expected export path, set in startAndExport; the unmounted test checks that nothing exists
     * there.
     */
    private File file;

    private MainActivity startAndExport(String storageState) {
        ShadowEnvironment.setExternalStorageState(storageState);
        ShadowPausedAsyncTask.overrideExecutor(executor);
        // Exact alarms are allowed so that onCreate schedules the alarm asserted below;
        // AlarmManagerHelperTest shows that none is set without this permission.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                activity.getString(R.string.filename_opml) + "Feeds.opml");
        assertNotNull(shadowOf(activity.getSystemService(AlarmManager.class)).peekNextScheduledAlarm());
        ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0).performClick();
        // Order matters: the background work runs first, then idling the looper runs the result it
        // posted (the toast and the share activity) on the main thread.
        executor.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void exportWritesFeedsSortedByNameAndSharesTheFile() throws Exception {
        // Feeds are inserted as Zeta and then Alpha, so the assertion proves the export sorts by
        // name rather than by insertion order. The ampersands check escaping.
        for (String name : new String[] {"Zeta", "Alpha & Co"}) {
            ContentValues values = new ContentValues();
            values.put("name", name);
            // The URL is built from the name's first letter plus a query containing &, so Alpha
            // gives an A path.
            values.put("url", "https://example.org/" + name.charAt(0) + "?a&b");
            RuntimeEnvironment.getApplication().getContentResolver().insert(MyContentProvider.CONTENT_URI_RSS_FEED, values);
        }
        MainActivity activity = startAndExport(Environment.MEDIA_MOUNTED);

        String opml = Files.readString(file.toPath());
        // Expects Alpha & Co first, with & escaped as &amp; in the name and the URL, and each
        // outline written in self-closing form.
        assertTrue(opml, opml.contains("<body><outline text=\"Alpha &amp; Co\" title=\"Alpha &amp; Co\" type=\"rss\""
                + " xmlUrl=\"https://example.org/A?a&amp;b\" /><outline text=\"Zeta\""));
        // The toast is the feeds_exported string, then a space, then the full file path.
        assertEquals(activity.getString(R.string.feeds_exported) + " " + file, ShadowToast.getTextOfLatestToast());

        // The started activity is a chooser that wraps the send intent as EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/xml", send.getType());
        // The file is shared through the literss.provider authority, not the database provider's
        // authority, and read permission is granted to the receiving app.
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().startsWith("content://com.obvovia.literss.provider/"));
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void exportWithoutStorageOnlyToasts() {
        MainActivity activity = startAndExport(Environment.MEDIA_UNMOUNTED);

        // Unmounted storage ends at the toast: no file is written and no share activity starts.
        assertEquals(activity.getString(R.string.external_storage_not_available), ShadowToast.getTextOfLatestToast());
        assertFalse(file.exists());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
