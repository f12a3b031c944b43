/*
 * Serializable holder for an announcement's title, link URL and date, filled field by field or
 * through the three-argument constructor.
 */
package com.telrobex.stock.model;

import java.io.Serializable;

public class Announce implements Serializable {

    public String title;
    public String link_url;
    public String anncDate;

    public Announce() {
    }

    public Announce(String title, String link_url, String anncDate) {
        this.title = title;
        this.link_url = link_url;
        this.anncDate = anncDate;
    }
}
