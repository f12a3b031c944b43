/*
 * Serializable wrapper around one ImageOrigin; origin is package-private and reached through its
 * getter and setter.
 */
package com.telrobex.chat.model;

import java.io.Serializable;

public class Image implements Serializable {

    ImageOrigin origin;

    public ImageOrigin getOrigin() {
        return origin;
    }

    public void setOrigin(ImageOrigin origin) {
        this.origin = origin;
    }
}
