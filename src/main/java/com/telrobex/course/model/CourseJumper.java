/*
 * Serializable jump target with image, description and url, where Gson maps several JSON key names
 * onto each field; toString gives a multi-line dump and isEqual compares all three fields.
 */
package com.telrobex.course.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CourseJumper implements Serializable {

    /**
     * 兼容字段
     */
    @SerializedName(value = "title", alternate = {"desc", "name"})
    public String description;
    /**
     * picUrl is accepted as an alternate key name for the same image field.
     */
    @SerializedName(value = "imageUrl", alternate = {"picUrl"})
    public String image;
    @SerializedName(value = "link", alternate = {"linkUrl"})
    public String url;

    @Override
    public String toString() {
        return String.format(
                "\nJumper:{" +
                "\nimage       :%s" +
                "\ndescription :%s" +
                "\nurl         :%s" +
                "\n        }"
                , image, description, url);
    }

    /**
     * TextUtils.equals treats two nulls as equal, so two jumpers with every field null match,
     * while a null argument gives false; this is not an equals override, so hash-based collections
     * do not use it.
     */
    public boolean isEqual(CourseJumper jumper) {
        return jumper != null && TextUtils.equals(image, jumper.image)
                && TextUtils.equals(url, jumper.url)
                && TextUtils.equals(description, jumper.description);

    }
}
