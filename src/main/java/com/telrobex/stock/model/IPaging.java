/*
 * Generic serializable page of items with paging counters and an optional DiffUtil result; Gson
 * reads the list from either "list" or "articleList".
 */
package com.telrobex.stock.model;

import androidx.recyclerview.widget.DiffUtil;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IPaging<T> implements Serializable {
    public static <T> IPaging<T> build() {
        IPaging<T> paging = new IPaging<>();
        paging.list = new ArrayList<>();
        return paging;
    }

    public static <T> IPaging<T> build(List<T> items) {
        IPaging<T> paging = new IPaging<>();
        // Null or empty input leaves list null, unlike build(); isEmpty() and getSize() treat null
        // and empty alike.
        if (null != items && !items.isEmpty()) {
            paging.list = new ArrayList<>();
            paging.list.addAll(items);
        }
        return paging;
    }
    public long sinceTime;
    public int totalSize, pageNumber, appendSize;
    @SerializedName(value = "list", alternate = "articleList")
    public List<T> list;
    public DiffUtil.DiffResult diffResult;

    public int getSize() {
        return !isEmpty() ? list.size(): 0;
    }

    public boolean isAll() {
        // If totalSize is still 0, any page, even an empty one, counts as complete, because 0 >=
        // 0.
        return getSize() >= totalSize;
    }

    public boolean isEmpty() {
        return null == list || list.isEmpty();
    }
}
