/*
 * Stand-in for AndroidVideoCache's SourceInfo (com.danikula:videocache, not served), which the
 * project's copy of its storage interface (unnamed.SourceInfoStorage) uses: what
 * is known of a cached source (its URL, length in bytes and MIME type).
 */
package com.danikula.videocache;

public class SourceInfo {
    public final String url;
    public final long length;
    public final String mime;

    public SourceInfo(String url, long length, String mime) {
        this.url = url;
        this.length = length;
        this.mime = mime;
    }

    @Override
    public String toString() {
        return "SourceInfo{url='" + url + "', length=" + length + ", mime='" + mime + "'}";
    }
}
