/*
 * Holds one topic with its id, title, cover image and description.
 */
package com.telrobex.information.model;

import java.io.Serializable;

public class Topic implements Serializable {
    public String id;
    public String title;
    public String cover;
    public String desc;
}
