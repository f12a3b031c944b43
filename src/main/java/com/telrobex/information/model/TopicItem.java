/*
 * A mutable topic record with a getter and setter for each of id, name, description, background
 * image and column code. Nothing is checked on the way in, so every field stays null until it is
 * filled and any value, empty or not, is kept as given.
 */
package com.telrobex.information.model;

import java.io.Serializable;

/**
 * 一个专题（栏目）。
 */
public class TopicItem implements Serializable {
    private String id;
    private String name;
    private String description;
    private String backImage;
    private String columnCode;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getBackImage() {
        return backImage;
    }

    public void setBackImage(String backImage) {
        this.backImage = backImage;
    }

    public String getColumnCode() {
        return columnCode;
    }

    public void setColumnCode(String columnCode) {
        this.columnCode = columnCode;
    }
}
