/*
 * A page-numbered list of notifications. isAll() is true once the current page equals the total,
 * for example page 3 of 3.
 */
package com.telrobex.langya.user.model;

import java.io.Serializable;
import java.util.List;

public class Notifications implements Serializable {

    public int item_total;
    public int page_current;
    public int page_total;
    public List<Notification> list;

    public boolean isAll() {

        return page_current == page_total;
    }
}
