/*
 * Generic page wrapper whose data list is returned as stored, so it can be null.
 */
package com.telrobex.information.model;

import java.io.Serializable;
import java.util.List;

/**
 * 分页返回的文章列表。
 */
public class ArticleResult<T> implements Serializable {
    private List<T> data;

    public List<T> getData() {
        return data;
    }
}
