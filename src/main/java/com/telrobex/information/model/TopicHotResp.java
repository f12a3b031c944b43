/*
 * Holds the reported size and the topic list as given to the constructor; the size is a separate
 * count and is not checked against the list's length.
 */
package com.telrobex.information.model;

import java.io.Serializable;
import java.util.List;

/**
 * 热门专题：返回条数和其中未下架的专题。
 */
public class TopicHotResp implements Serializable {
    private int size;
    private List<TopicItem> data;

    public TopicHotResp(int size, List<TopicItem> data) {
        this.size = size;
        this.data = data;
    }

    public int getSize() {
        return size;
    }

    public List<TopicItem> getData() {
        return data;
    }
}
