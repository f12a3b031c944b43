/*
 * Serializable holder for one media item: its uri, title, cover, description, share fields and an
 * extra Bundle, all public and set directly.
 */
package com.telrobex.media.control;

import android.os.Bundle;

import java.io.Serializable;

public class MediaSource implements Serializable {

    public String uri;
    public String title;
    public String cover;
    public String desc;
    public String share;
    public Bundle extra;

    public String shareTitle;
    public String shareContent;

    @Override
    public String toString() {
        // shareTitle and shareContent are left out of this text.
        return "MediaSource{" +
                "uri='" + uri + '\'' +
                ", title='" + title + '\'' +
                ", cover='" + cover + '\'' +
                ", desc='" + desc + '\'' +
                ", share='" + share + '\'' +
                ", extra=" + extra +
                '}';
    }
}
