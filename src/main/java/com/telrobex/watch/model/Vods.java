/*
 * One page of replay videos, together with the page and sinceTime values.
 */
package com.telrobex.watch.model;

import java.io.Serializable;
import java.util.List;

public class Vods implements Serializable {

    public List<Vod> list;
    public int page;
    public long sinceTime;

    /**
     * True only when the list is present and holds at least one entry.
     */
    public boolean isCollections() {
        return list != null && !list.isEmpty();
    }
}
