/*
 * Serializable pair of icon values, one for day mode and one for night.
 */
package com.telrobex.comment.model;

import java.io.Serializable;

public class IconsBean implements Serializable {

    public String dayIcon;
    public String nightIcon;
}
