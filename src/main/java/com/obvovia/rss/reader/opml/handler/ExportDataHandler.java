/*
 * Exports every stored RSS feed to an OPML file in the app's external Downloads folder, then
 * offers the file through a share chooser. exportData checks that storage is mounted and starts
 * ExportTask. onPreExecute shows a cancelable progress dialog. doInBackground reads the feeds
 * sorted by name, writes the file and sets mFile. onPostExecute closes the dialog and, on the "OK"
 * result, shares mFile; otherwise it shows a failure toast. mFile and mProgress are fields shared
 * between the background step and the UI callbacks, so mFile must be set before onPostExecute
 * reads it on success.
 */
package com.obvovia.rss.reader.opml.handler;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.obvovia.rss.reader.db.MyContentProvider;
import com.obvovia.rss.reader.db.RssFeedDb;
import com.obvovia.rss.reader.opml.parser.OpmlWriter;
import com.obvovia.rss.reader.rss.domain.RssFeed;
import com.news.mma.BuildConfig;
import com.news.mma.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

public class ExportDataHandler {

    private Context mContext;

    private ProgressDialog mProgress;
    private ExportTask mExportTask;
    private File mFile;

    public ExportDataHandler(Context context) {
        mContext = context;
    }

    /**
     * Counts storage as writable only when the state equals MEDIA_MOUNTED, so read-only or
     * unmounted media make the export stop with a toast.
     */
    private boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state);
    }

    public void exportData() {
        if (!isExternalStorageWritable()) {
            Toast.makeText(mContext,
                mContext.getString(R.string.external_storage_not_available),
                Toast.LENGTH_SHORT).show();
        } else {
            mExportTask = new ExportTask();
            // Runs on the shared thread pool instead of the default serial executor, so it does
            // not queue behind other AsyncTasks.
            mExportTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    private class ExportTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {

            // Stays "ERROR" unless the file write completes; onPostExecute checks only for "OK".
            String result = "ERROR";

            try {
                // Waits one second before reading; an interruption is only logged, and the export
                // carries on.
                Thread.sleep(1L * 1000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            List<RssFeed> rssFeeds = new ArrayList<>();

            final Cursor cursor = mContext.getContentResolver().query(
                    MyContentProvider.CONTENT_URI_RSS_FEED, null, null, null, "name");

            // On an empty cursor, moveToFirst leaves isAfterLast true, so the loop is skipped and
            // an OPML document with no feeds is written.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                rssFeeds.add(RssFeedDb.cursorToRssFeed(cursor));
                cursor.moveToNext();
            }
            cursor.close();

            OpmlWriter opmlWriter = new OpmlWriter();

            File outDir = mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            // The resource string is joined to "Feeds.opml" with no separator, and
            // FileOutputStream overwrites any existing file of that name.
            String filename = mContext.getString(R.string.filename_opml) + "Feeds.opml";
            mFile = new File(outDir, filename);
            try (FileOutputStream fileOutputStream = new FileOutputStream(mFile)) {
                StringWriter stringWriter = new StringWriter();
                // Builds the whole document in memory first, then writes it as bytes in the
                // platform default charset.
                opmlWriter.writeDocument(rssFeeds, stringWriter);
                fileOutputStream.write(stringWriter.toString().getBytes());
                fileOutputStream.close();
                // Reached only after the write succeeds; an IOException leaves the result "ERROR".
                result = "OK";
            } catch (IOException e) {
                e.printStackTrace();
            }

            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            if (mProgress != null) {
                mProgress.dismiss();
            }

            if (result.equals("OK")) {
                Toast.makeText(mContext, mContext.getString(R.string.feeds_exported) + " " + mFile.getAbsoluteFile(), Toast.LENGTH_LONG).show();
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/xml");
                Uri uri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(mContext, BuildConfig.APPLICATION_ID + ".provider", mFile);
                } else {
                    uri = Uri.fromFile(mFile);
                }
                sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
                // Gives the chosen receiving app temporary read access to the content Uri.
                sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                mContext.startActivity(Intent.createChooser(sendIntent, mContext.getString(R.string.export_chooser_title)));
            } else {
                Toast.makeText(mContext, R.string.export_failed, Toast.LENGTH_SHORT).show();
            }

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            mProgress = new ProgressDialog(mContext);
            mProgress.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // After cancel, AsyncTask calls onCancelled instead of onPostExecute, so no
                    // share or toast follows; the dialog has already closed itself.
                    mExportTask.cancel(true);
                }
            });
            mProgress.setMessage(mContext.getString(R.string.exporting));
            mProgress.setCancelable(true);
            mProgress.setIndeterminate(true);
            mProgress.show();
        }
    }
}
