/*
 * Holds the rss_feed table name and schema and maps the current cursor row to an RssFeed.
 */
package com.obvovia.rss.reader.db;

import android.database.Cursor;

import com.obvovia.rss.reader.rss.domain.RssFeed;

public class RssFeedDb {

    public static final String TABLE_RSS_FEED = "rss_feed";

    static final String CREATE_TABLE =
            "create table if not exists rss_feed (_id integer primary key, name text, url text)";

    /**
     * Columns are looked up by name, so the projection must include name and url, or
     * getColumnIndexOrThrow throws IllegalArgumentException.
     */
    public static RssFeed cursorToRssFeed(Cursor cursor) {
        return new RssFeed(cursor.getString(cursor.getColumnIndexOrThrow("name")),
                cursor.getString(cursor.getColumnIndexOrThrow("url")));
    }
}
