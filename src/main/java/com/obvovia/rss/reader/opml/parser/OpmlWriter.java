/*
 * Serializes feeds as an OPML 1.0 document to the given Writer: an empty head, then one rss
 * outline per feed in list order. Each feed's name goes into both text and title.
 */
package com.obvovia.rss.reader.opml.parser;

import android.util.Xml;

import com.obvovia.rss.reader.rss.domain.RssFeed;

import org.xmlpull.v1.XmlSerializer;

import java.io.IOException;
import java.io.Writer;
import java.util.List;

public class OpmlWriter {

    public void writeDocument(List<RssFeed> rssFeeds, Writer writer) throws IOException {
        XmlSerializer xml = Xml.newSerializer();
        // The serializer escapes attribute values, so "Alpha & Co" is written as Alpha &amp; Co,
        // as MainActivityTest checks.
        xml.setOutput(writer);
        xml.startDocument("UTF-8", null);
        xml.startTag(null, "opml").attribute(null, "version", "1.0");
        xml.startTag(null, "head").endTag(null, "head");
        xml.startTag(null, "body");
        for (RssFeed rssFeed : rssFeeds) {
            xml.startTag(null, "outline")
                    .attribute(null, "text", rssFeed.name)
                    .attribute(null, "title", rssFeed.name)
                    .attribute(null, "type", "rss")
                    .attribute(null, "xmlUrl", rssFeed.url)
                    .endTag(null, "outline");
        }
        xml.endTag(null, "body");
        xml.endTag(null, "opml");
        // endDocument closes open tags and flushes; the writer is not closed here, so the caller
        // still has to close it.
        xml.endDocument();
    }
}
