/*
 * Stand-in for ExoPlayer's SsManifestParser (com.google.android.exoplayer2.source.smoothstreaming
 * .manifest, not served): own code, a small reader of the SmoothStreamingMedia XML (through the
 * platform's DOM parser) that fills what the project's SsDownloader copy reads: per StreamIndex
 * its quality levels (formats and bitrates), its Url template and its chunk start times (the "c"
 * elements with t, d and r).
 * (ExoPlayer is not served in any version; this file is written for this project from the
 * callers, not taken from ExoPlayer's source.)
 */
package com.google.android.exoplayer2.source.smoothstreaming.manifest;

import android.net.Uri;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.upstream.ParsingLoadable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

public final class SsManifestParser implements ParsingLoadable.Parser<SsManifest> {

    /** Time scale of a manifest that names none: 100 ns units. */
    private static final long DEFAULT_TIMESCALE = 10000000L;

    @Override
    public SsManifest parse(Uri uri, InputStream inputStream) throws IOException {
        Document document;
        try {
            document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(inputStream);
        } catch (ParserConfigurationException | SAXException e) {
            throw new IOException("unreadable SmoothStreaming manifest: " + uri, e);
        }
        Element root = document.getDocumentElement();
        if (!"SmoothStreamingMedia".equals(root.getTagName())) {
            throw new IOException("not a SmoothStreaming manifest: " + uri);
        }
        long timescale = longAttribute(root, "TimeScale", DEFAULT_TIMESCALE);
        List<SsManifest.StreamElement> elements = new ArrayList<>();
        for (Element streamIndex : children(root, "StreamIndex")) {
            elements.add(parseStreamElement(uri.toString(), streamIndex, timescale));
        }
        return new SsManifest(elements.toArray(new SsManifest.StreamElement[0]));
    }

    private static SsManifest.StreamElement parseStreamElement(String baseUri, Element streamIndex,
            long parentTimescale) throws IOException {
        String template = streamIndex.getAttribute("Url");
        if (template.isEmpty()) {
            throw new IOException("StreamIndex without Url");
        }
        long timescale = longAttribute(streamIndex, "TimeScale", parentTimescale);

        List<Element> levels = children(streamIndex, "QualityLevel");
        Format[] formats = new Format[levels.size()];
        int[] bitrates = new int[levels.size()];
        for (int i = 0; i < levels.size(); i++) {
            Element level = levels.get(i);
            // A QualityLevel without Bitrate gets -1 in this stub. ExoPlayer treats Bitrate as
            // required and throws a MissingFieldException.
            bitrates[i] = (int) longAttribute(level, "Bitrate", -1);
            String index = level.getAttribute("Index");
            formats[i] = new Format(index.isEmpty() ? Integer.toString(i) : index,
                    mimeType(level.getAttribute("FourCC")), bitrates[i]);
        }

        List<Long> starts = new ArrayList<>();
        long nextStart = 0;
        for (Element chunk : children(streamIndex, "c")) {
            long start = chunk.hasAttribute("t") ? longAttribute(chunk, "t", 0) : nextStart;
            long duration = longAttribute(chunk, "d", -1);
            long repeat = longAttribute(chunk, "r", 1);
            if (duration < 0 && (repeat > 1 || !chunk.hasAttribute("t"))) {
                throw new IOException("chunk without duration in " + template);
            }
            for (long r = 0; r < repeat; r++) {
                starts.add(start);
                start += duration;
            }
            nextStart = start;
        }
        long[] chunkStartTimes = new long[starts.size()];
        for (int i = 0; i < chunkStartTimes.length; i++) {
            chunkStartTimes[i] = starts.get(i);
        }
        return new SsManifest.StreamElement(baseUri, template, formats, bitrates, timescale,
                chunkStartTimes);
    }

    /** MIME type of a quality level from its FourCC; null when it is not one of the usual ones. */
    private static String mimeType(String fourCc) {
        // Only these FourCC codes get a type in this stub. ExoPlayer also maps the DTS codes
        // (DTSC, DTSH, DTSL, DTSE) and OPUS, which give null here.
        String code = fourCc.toUpperCase(Locale.US);
        if (code.equals("H264") || code.equals("X264") || code.equals("AVC1")
                || code.equals("DAVC")) {
            return "video/avc";
        } else if (code.equals("AAC") || code.equals("AACL") || code.equals("AACH")
                || code.equals("AACP")) {
            return "audio/mp4a-latm";
        } else if (code.equals("TTML") || code.equals("DFXP")) {
            return "application/ttml+xml";
        } else if (code.equals("AC-3") || code.equals("DAC3")) {
            return "audio/ac3";
        } else if (code.equals("EC-3") || code.equals("DEC3")) {
            return "audio/eac3";
        }
        return null;
    }

    private static List<Element> children(Element parent, String tag) {
        List<Element> result = new ArrayList<>();
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.ELEMENT_NODE && tag.equals(((Element) n).getTagName())) {
                result.add((Element) n);
            }
        }
        return result;
    }

    private static long longAttribute(Element element, String name, long defaultValue)
            throws IOException {
        String value = element.getAttribute(name);
        if (value.isEmpty()) {
            return defaultValue;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            throw new IOException("bad " + name + " value: " + value, e);
        }
    }
}
