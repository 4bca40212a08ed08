/*
 * Stand-in for ExoPlayer's UriUtil (com.google.android.exoplayer2.util, not served): own code over
 * java.net.URI.resolve, with the few cases mended where java.net.URI (RFC 2396) differs from
 * RFC 3986 reference resolution (empty, query-only and fragment-only references, a base with an
 * empty path, dot segments above the root).
 * (ExoPlayer is not served in any version; this file is written for this project from the
 * callers, not taken from ExoPlayer's source.)
 */
package com.google.android.exoplayer2.util;

import android.net.Uri;

import java.net.URI;
import java.net.URISyntaxException;

public final class UriUtil {

    private UriUtil() {
    }

    /** Resolves {@code referenceUri} against {@code baseUri}; either may be null or empty. */
    public static Uri resolveToUri(String baseUri, String referenceUri) {
        return Uri.parse(resolve(baseUri, referenceUri));
    }

    /** Resolves {@code referenceUri} against {@code baseUri}; either may be null or empty. */
    public static String resolve(String baseUri, String referenceUri) {
        String base = baseUri == null ? "" : baseUri;
        String reference = referenceUri == null ? "" : referenceUri;
        if (base.isEmpty()) {
            return reference;
        }
        String baseNoFragment = cut(base, '#');
        if (reference.isEmpty()) {
            return baseNoFragment;
        }
        if (reference.charAt(0) == '#') {
            return baseNoFragment + reference;
        }
        if (reference.charAt(0) == '?') {
            return cut(baseNoFragment, '?') + reference;
        }
        try {
            URI ref = new URI(reference);
            if (ref.isAbsolute()) {
                return reference;
            }
            URI parsedBase = new URI(baseNoFragment);
            if (parsedBase.getRawAuthority() != null
                    && (parsedBase.getRawPath() == null || parsedBase.getRawPath().isEmpty())) {
                // "http://host" + "a" must give "http://host/a".
                parsedBase = new URI(parsedBase.getScheme() + "://" + parsedBase.getRawAuthority()
                        + "/" + (parsedBase.getRawQuery() == null ? "" : "?" + parsedBase.getRawQuery()));
            }
            return dropDotsAboveRoot(parsedBase.resolve(ref).normalize().toString());
        } catch (URISyntaxException | IllegalArgumentException e) {
            return resolveLoosely(baseNoFragment, reference);
        }
    }

    /** For strings that java.net.URI rejects (e.g. with spaces): plain textual resolution. */
    private static String resolveLoosely(String base, String reference) {
        int colon = reference.indexOf(':');
        int slash = reference.indexOf('/');
        if (colon > 0 && (slash < 0 || colon < slash)) {
            return reference;
        }
        String baseNoQuery = cut(base, '?');
        int schemeEnd = baseNoQuery.indexOf("://");
        int pathStart = schemeEnd < 0 ? 0 : baseNoQuery.indexOf('/', schemeEnd + 3);
        if (reference.startsWith("//")) {
            return (schemeEnd < 0 ? "" : baseNoQuery.substring(0, schemeEnd + 1)) + reference;
        }
        if (reference.charAt(0) == '/') {
            return (pathStart < 0 ? baseNoQuery : baseNoQuery.substring(0, pathStart)) + reference;
        }
        if (pathStart < 0) {
            return baseNoQuery + "/" + reference;
        }
        return baseNoQuery.substring(0, baseNoQuery.lastIndexOf('/') + 1) + reference;
    }

    /** "http://a/../g" (left by java.net.URI) becomes "http://a/g". */
    private static String dropDotsAboveRoot(String uri) {
        int schemeEnd = uri.indexOf("://");
        int pathStart = uri.indexOf('/', schemeEnd < 0 ? 0 : schemeEnd + 3);
        if (pathStart < 0) {
            return uri;
        }
        String head = uri.substring(0, pathStart);
        String path = uri.substring(pathStart);
        while (path.startsWith("/../") || path.equals("/..")) {
            path = path.length() == 3 ? "/" : path.substring(3);
        }
        return head + path;
    }

    private static String cut(String s, char c) {
        int i = s.indexOf(c);
        return i < 0 ? s : s.substring(0, i);
    }
}
