/*
 * Share payload holding a title, description, link and image URL, with no behaviour.
 */
package com.telrobex.watch.model;

import java.io.Serializable;

public class ShareInfo implements Serializable {

    public String title;
    public String desc;
    public String link;
    public String imgUrl;
}
