/*
 * List of hot topics, each carrying a title, a heat number, an image, a summary and a link.
 */
package com.telrobex.langya.main.model;

import java.io.Serializable;
import java.util.List;

public class HotTopics implements Serializable {

    public List<HotTopic> list;

    /**
     * Like its container, this class is Serializable.
     */
    public static class HotTopic implements Serializable {
        public String title;
        public int heat;
        public String image;
        public String summary;
        public String link;
    }

}
