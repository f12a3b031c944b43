/*
 * A reply with its author, content with lights, source and an optional quoted reply. Getters
 * return null when their part is missing, except getContent, which returns plain text or "".
 */
package com.telrobex.langya.user.model;

import android.text.Html;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class Reply implements Serializable {

    public static class Content implements Serializable {

        public String value;

        public List<String> lights;
    }

    public static class From implements Serializable {

        public String title;

        public String id;

        public String deepLink;
    }

    public String id;

    public String createdAt;


    public User user;

    public Content content;

    public From from;

    public Reply refer;

    public boolean hasRefer() {

        return refer != null;
    }


    public String getContent() {

        // Html.fromHtml drops the markup, so "<b>hi</b>" gives "hi". A missing or empty value
        // gives "" rather than null.
        return content == null || TextUtils.isEmpty(content.value) ? "" :
                Html.fromHtml(content.value).toString();
    }

    public String getFrom() {

        return from == null ? null : from.title;
    }

    public String idFrom() {

        return from == null ? null : from.id;
    }

    public String getSource() {

        return from == null ? null : from.deepLink;
    }

    public String getRefer() {

        // The quoted reply's text goes through the same HTML stripping. The result is null only
        // when there is no quoted reply.
        return refer == null ? null : refer.getContent();
    }

    public String getName() {

        return user == null ? null : user.nickname;
    }

    public String getAvatar() {

        return user == null ? null : user.avatar;
    }

    public List<String> getLights() {

        // The list is returned as held, without copying, and is null when there is no content.
        return content == null ? null : content.lights;
    }


}
