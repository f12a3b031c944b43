/*
 * A static helper that undoes HTML escaping by a fixed chain of plain string replacements; there
 * is no parsing.
 */
package com.telrobex.langya.util;

/**
 * Turns HTML-escaped text back into its markup, so that tags written as entities can be read.
 */
public class HtmlUtils {

    /**
     * Replaces the common entities; "&amp;" last, so "&amp;lt;" becomes "&lt;" and no more.
     */
    public static String convert(String text) {
        // Null in, null out.
        if (text == null) {
            return null;
        }
        // Each replace runs over the whole string in turn: "&lt;b&gt;" becomes "<b>".
        return text.replace("&lt;", "<")
                .replace("&gt;", ">")
                .replace("&quot;", "\"")
                .replace("&#39;", "'")
                .replace("&nbsp;", " ")
                .replace("&amp;", "&");
    }
}
