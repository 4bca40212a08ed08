/*
 * Stand-in for ExoPlayer's HlsPlaylistParser (com.google.android.exoplayer2.source.hls.playlist,
 * not served): own code, a small M3U8 reader (RFC 8216) that fills what the project's
 * HlsDownloader copy reads: the variant, audio and subtitle URIs of a master playlist; the
 * segments of a media playlist with their durations, byte ranges, AES-128 key URIs and EXT-X-MAP
 * sections. A media playlist starts at time 0 here (program date times are not read).
 * (ExoPlayer is not served in any version; this file is written for this project from the
 * callers, not taken from ExoPlayer's source.)
 */
package com.google.android.exoplayer2.source.hls.playlist;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.ParsingLoadable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class HlsPlaylistParser implements ParsingLoadable.Parser<HlsPlaylist> {

    private static final String TAG_HEADER = "#EXTM3U";
    private static final String TAG_STREAM_INF = "#EXT-X-STREAM-INF";
    private static final String TAG_MEDIA = "#EXT-X-MEDIA:";
    private static final String TAG_INF = "#EXTINF:";
    private static final String TAG_BYTERANGE = "#EXT-X-BYTERANGE:";
    private static final String TAG_KEY = "#EXT-X-KEY:";
    private static final String TAG_MAP = "#EXT-X-MAP:";

    @Override
    public HlsPlaylist parse(Uri uri, InputStream inputStream) throws IOException {
        List<String> lines = new ArrayList<>();
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
        String line;
        while ((line = reader.readLine()) != null) {
            line = line.trim();
            if (!line.isEmpty()) {
                lines.add(line);
            }
        }
        if (lines.isEmpty() || !lines.get(0).startsWith(TAG_HEADER)) {
            throw new IOException("not an M3U8 playlist: " + uri);
        }
        String baseUri = uri.toString();
        // Here one EXT-X-STREAM-INF or EXT-X-MEDIA line anywhere makes the playlist a master
        // playlist, and a playlist with neither is read as a media playlist, even an empty one.
        // ExoPlayer instead takes the kind from the first tag that belongs to one kind only, and
        // throws a ParserException when it finds no such tag.
        for (String l : lines) {
            if (l.startsWith(TAG_STREAM_INF) || l.startsWith(TAG_MEDIA)) {
                return parseMaster(baseUri, lines);
            }
        }
        return parseMedia(baseUri, lines);
    }

    private static HlsMasterPlaylist parseMaster(String baseUri, List<String> lines) {
        List<HlsMasterPlaylist.HlsUrl> variants = new ArrayList<>();
        List<HlsMasterPlaylist.HlsUrl> audios = new ArrayList<>();
        List<HlsMasterPlaylist.HlsUrl> subtitles = new ArrayList<>();
        boolean variantPending = false;
        for (String line : lines) {
            if (line.startsWith(TAG_STREAM_INF)) {
                variantPending = true;
            } else if (line.startsWith(TAG_MEDIA)) {
                String type = attribute(line, "TYPE");
                String uri = attribute(line, "URI");
                if (uri != null && "AUDIO".equals(type)) {
                    audios.add(new HlsMasterPlaylist.HlsUrl(uri));
                } else if (uri != null && "SUBTITLES".equals(type)) {
                    subtitles.add(new HlsMasterPlaylist.HlsUrl(uri));
                }
            } else if (!line.startsWith("#") && variantPending) {
                variants.add(new HlsMasterPlaylist.HlsUrl(line));
                variantPending = false;
            }
        }
        return new HlsMasterPlaylist(baseUri, variants, audios, subtitles);
    }

    private static HlsMediaPlaylist parseMedia(String baseUri, List<String> lines)
            throws IOException {
        List<HlsMediaPlaylist.Segment> segments = new ArrayList<>();
        HlsMediaPlaylist.Segment initializationSegment = null;
        String keyUri = null;
        long durationUs = 0;
        long relativeStartTimeUs = 0;
        long rangeOffset = 0;
        long rangeLength = C.LENGTH_UNSET;
        long nextRangeOffset = 0;
        for (String line : lines) {
            if (line.startsWith(TAG_INF)) {
                String value = line.substring(TAG_INF.length());
                int comma = value.indexOf(',');
                durationUs = secondsToUs(comma < 0 ? value : value.substring(0, comma));
            } else if (line.startsWith(TAG_BYTERANGE)) {
                long[] range = byteRange(line.substring(TAG_BYTERANGE.length()), nextRangeOffset);
                rangeOffset = range[0];
                rangeLength = range[1];
            } else if (line.startsWith(TAG_KEY)) {
                // Only AES-128 encrypts whole segments; NONE ends it, SAMPLE-AES is per sample.
                keyUri = "AES-128".equals(attribute(line, "METHOD")) ? attribute(line, "URI") : null;
            } else if (line.startsWith(TAG_MAP)) {
                String mapUri = attribute(line, "URI");
                String mapRange = attribute(line, "BYTERANGE");
                long[] range = mapRange == null
                        ? new long[] {0, C.LENGTH_UNSET} : byteRange(mapRange, 0);
                initializationSegment = new HlsMediaPlaylist.Segment(
                        mapUri, null, 0, relativeStartTimeUs, keyUri, range[0], range[1]);
            } else if (!line.startsWith("#")) {
                segments.add(new HlsMediaPlaylist.Segment(line, initializationSegment, durationUs,
                        relativeStartTimeUs, keyUri, rangeOffset, rangeLength));
                relativeStartTimeUs += durationUs;
                nextRangeOffset = rangeLength == C.LENGTH_UNSET ? 0 : rangeOffset + rangeLength;
                durationUs = 0;
                rangeOffset = 0;
                rangeLength = C.LENGTH_UNSET;
            }
        }
        return new HlsMediaPlaylist(baseUri, 0, segments);
    }

    /** "n" or "n@o"; without "@o" the range follows the previous one. */
    private static long[] byteRange(String value, long defaultOffset) throws IOException {
        try {
            int at = value.indexOf('@');
            long length = Long.parseLong(value.substring(0, at < 0 ? value.length() : at).trim());
            long offset = at < 0 ? defaultOffset : Long.parseLong(value.substring(at + 1).trim());
            return new long[] {offset, length};
        } catch (NumberFormatException e) {
            throw new IOException("bad byte range: " + value, e);
        }
    }

    private static long secondsToUs(String seconds) throws IOException {
        try {
            return (long) (Double.parseDouble(seconds.trim()) * 1000000);
        } catch (NumberFormatException e) {
            throw new IOException("bad duration: " + seconds, e);
        }
    }

    /** Value of NAME=value or NAME="value" in a tag's attribute list, or null. */
    private static String attribute(String line, String name) {
        Matcher m = Pattern.compile("[:,]" + name + "=(\"([^\"]*)\"|([^,]*))").matcher(line);
        if (!m.find()) {
            return null;
        }
        return m.group(2) != null ? m.group(2) : m.group(3);
    }
}
