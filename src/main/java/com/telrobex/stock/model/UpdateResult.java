/*
 * Carries a list together with a DiffUtil.DiffResult; isEmpty treats a null list like an empty
 * one.
 */
package com.telrobex.stock.model;

import androidx.recyclerview.widget.DiffUtil;

import java.io.Serializable;
import java.util.List;

public class UpdateResult<T> implements Serializable {
    public List<T> list;
    public DiffUtil.DiffResult diff;

    public boolean isEmpty() {
        return list == null || list.isEmpty();
    }
}
