/*
 * Describes one column or tab entry: an id, a display name, an optional description, image and
 * sort order, and a children flag that InformationRepository.columnTabs sets to true for
 * column-set entries. The class is Serializable, so an entry can be passed whole between
 * components.
 */
package com.telrobex.information.model;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.Serializable;

public class Column implements Serializable {

    public String id;
    public String name;
    public String image;
    public String desc;
    public int sort;
    public boolean children;

    public Column(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public Column(String id, String name, String desc) {
        this.id = id;
        this.name = name;
        this.desc = desc;
    }

    public Column(String id, String name, boolean children) {
        this.id = id;
        this.name = name;
        this.children = children;
    }

    public Column(String id, String name, String desc, String image, int sort) {
        this.id = id;
        this.name = name;
        this.desc = desc;
        this.image = image;
        this.sort = sort;
    }

    /**
     * Two columns are equal when id, name, desc and children all match; image and sort are
     * ignored. TextUtils.equals counts two null strings as equal.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj == null || !(obj instanceof Column)) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        Column column = (Column) obj;
        return TextUtils.equals(column.id, id)
                && TextUtils.equals(column.name, name)
                && TextUtils.equals(column.desc, desc)
                && column.children == children;
    }
}
