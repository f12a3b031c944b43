/*
 * Holds one page of topics together with the paging numbers the server returned: page size, total
 * count and current page.
 */
package com.telrobex.information.model;

import java.io.Serializable;
import java.util.List;

public class Topics implements Serializable {
    public Paging pagination;
    public List<Topic> list;

    public static class Paging implements Serializable {
        public int pageLimit;
        public int totalCount;
        public int page;
    }
}
