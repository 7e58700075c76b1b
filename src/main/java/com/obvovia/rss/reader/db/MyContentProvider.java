/*
 * Exposes one SQLite table, rss_feed, through a ContentProvider; every operation ignores the URI's
 * path and goes to that table. The database is opened lazily by db() instead of in onCreate, so
 * the first query, insert, update or delete also creates the file and table.
 */
package com.obvovia.rss.reader.db;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

public class MyContentProvider extends ContentProvider {

    public static final Uri CONTENT_URI_RSS_FEED =
            Uri.parse("content://com.obvovia.literss.db/" + RssFeedDb.TABLE_RSS_FEED);

    /**
     * Opened once and then kept open for the provider's lifetime; set only inside the synchronized
     * db().
     */
    private SQLiteDatabase mDb;

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * synchronized so that two binder threads can't both open the database; the create statement
     * uses if not exists, so running it on an existing file is harmless.
     */
    private synchronized SQLiteDatabase db() {
        if (mDb == null) {
            // Mode 0 is Context.MODE_PRIVATE.
            mDb = getContext().openOrCreateDatabase("rss.db", 0, null);
            mDb.execSQL(RssFeedDb.CREATE_TABLE);
        }
        return mDb;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        return db().query(RssFeedDb.TABLE_RSS_FEED, projection, selection, args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // SQLiteDatabase.insert returns -1 on failure, so a failed insert yields a URI ending in
        // /-1, not null.
        return ContentUris.withAppendedId(uri, db().insert(RssFeedDb.TABLE_RSS_FEED, null, values));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db().update(RssFeedDb.TABLE_RSS_FEED, values, selection, args);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return db().delete(RssFeedDb.TABLE_RSS_FEED, selection, args);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
