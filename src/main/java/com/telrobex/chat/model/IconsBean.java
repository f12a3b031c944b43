/*
 * Serializable pair of icon strings, one for day mode and one for night mode.
 */
package com.telrobex.chat.model;

import java.io.Serializable;

public class IconsBean implements Serializable {

    public String dayIcon;
    public String nightIcon;
}
