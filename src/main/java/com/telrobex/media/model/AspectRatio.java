/*
 * Serializable aspect mode made of a name, a value matching FILL, FIT or FIX, and a width and
 * height that only the four-argument constructor sets; otherwise they stay 0.
 */
package com.telrobex.media.model;

import java.io.Serializable;

public class AspectRatio implements Serializable {

    public static final int FILL = 0;
    public static final int FIT = 1;
    public static final int FIX = 2;

    public String name;
    public int value;
    public float width;
    public float height;

    public AspectRatio(String name, int value) {
        this.name = name;
        this.value = value;
    }

    public AspectRatio(String name, int value, float width, float height) {
        this.name = name;
        this.value = value;
        this.width = width;
        this.height = height;
    }

}
