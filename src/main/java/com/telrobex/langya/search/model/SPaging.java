/*
 * Serializable page of results with counters; isAll and getNext tell callers whether another page
 * remains.
 */
package com.telrobex.langya.search.model;

import java.io.Serializable;
import java.util.List;

/**
 * 分页
 */
public class SPaging<T> implements Serializable {

    public int page;
    public int pageCount;
    public int pageSize;
    public int appendSize;
    public int allCount;
    public List<T> list;

    /**
     * Also true on an empty page, so page 1 of 3 with no items still counts as the end.
     */
    public boolean isAll() {
        return page >= pageCount || isEmpty();
    }

    public boolean isEmpty() {
        return list == null || list.isEmpty();
    }

    public int getSize() {
        return isEmpty() ? 0 : list.size();
    }

    public Integer getNext() {
        if (page >= pageCount) {
            return null;
        }
        return page + 1;
    }
}
