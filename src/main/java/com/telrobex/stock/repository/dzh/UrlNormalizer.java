package com.telrobex.stock.repository.dzh;

import java.net.URI;
import java.net.URISyntaxException;

public class UrlNormalizer {
    // 规范url
    public static String normalizeUrl(String originalUrl) throws URISyntaxException {
        UrlParts parts = splitUrlParts(originalUrl);
        return rebuildUrl(parts);
    }

    private static String rebuildUrl(UrlParts parts) throws URISyntaxException {
        String normalizedPath = parts.path.replaceAll("[/]+$", "");
        String normalizedQuery = parts.query.replaceAll("&+", "&");
        // An empty query is passed as null so the result carries no trailing '?'.
        URI uri = new URI(
                parts.scheme == null ? "http" : parts.scheme,
                parts.host,
                normalizedPath,
                normalizedQuery.isEmpty() ? null : normalizedQuery,
                null);
        // toASCIIString percent-encodes any non-ASCII characters in the rebuilt URI.
        return uri.toASCIIString();
    }

    private static UrlParts splitUrlParts(String originalUrl) {
        UrlParts parts = new UrlParts();
        String remaining = originalUrl;
        int schemeIdx = remaining.indexOf("://");
        if (schemeIdx != -1) {
            parts.scheme = remaining.substring(0, schemeIdx);
            remaining = remaining.substring(schemeIdx + 3);
        }
        // The host runs up to the first '/' after the scheme; with no '/', the whole rest is the
        // host and the path is empty.
        int pathStart = remaining.indexOf('/');
        if (pathStart == -1) {
            parts.host = remaining;
            parts.path = "";
        } else {
            parts.host = remaining.substring(0, pathStart);
            parts.path = remaining.substring(pathStart);
        }
        // '?' is searched for only in the path, so with no '/' any query text stays inside the
        // host.
        int queryStart = parts.path.indexOf('?');
        if (queryStart != -1) {
            parts.query = parts.path.substring(queryStart + 1);
            parts.path = parts.path.substring(0, queryStart);
        } else {
            parts.query = "";
        }
        return parts;
    }

    private static class UrlParts {
        String scheme;
        String host;
        String path;
        String query;
    }
}
