/*
 * Immutable name and URL pair for one feed, read from a database row and written as an OPML
 * outline.
 */
package com.obvovia.rss.reader.rss.domain;

public class RssFeed {

    public final String name;
    public final String url;

    public RssFeed(String name, String url) {
        this.name = name;
        this.url = url;
    }
}
