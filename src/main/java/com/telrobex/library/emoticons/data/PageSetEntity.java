/*
 * The base of a page set: a random id, a list of pages, an icon uri and an indicator flag.
 * Subclasses fill the page list directly.
 */
package com.telrobex.library.emoticons.data;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * A set of pages that the toolbar shows as one button (its icon), with dots for its pages.
 */
public class PageSetEntity<T extends EmoticonData> {

    /**
     * A new random id for each instance, so it is not stable across runs.
     */
    private final String uuid = UUID.randomUUID().toString();
    /**
     * Protected, so builders in the package fill it without a setter.
     */
    protected final List<T> pageEntityList = new ArrayList<>();
    protected String iconUri;
    /**
     * True by default, and no setter here changes it.
     */
    protected boolean showIndicator = true;

    public String getUuid() {
        return uuid;
    }

    public List<T> getPageEntityList() {
        return pageEntityList;
    }

    public int getPageCount() {
        return pageEntityList.size();
    }

    public String getIconUri() {
        return iconUri;
    }

    public boolean isShowIndicator() {
        return showIndicator;
    }
}
