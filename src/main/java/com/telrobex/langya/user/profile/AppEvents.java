/*
 * Groups two immutable event holders. Their indices pass through with no range check, so a
 * receiver has to handle an index outside its tabs or pages.
 */
package com.telrobex.langya.user.profile;

/**
 * The events that move the main screen between its tabs.
 */
public class AppEvents {

    /**
     * Selects the main screen's bottom tab at this index.
     */
    public static class QuoteTabEvent {
        public final int index;

        public QuoteTabEvent(int index) {
            this.index = index;
        }
    }

    /**
     * Selects the page at pageIndex inside the bottom tab at tabIndex.
     */
    public static class QuoteIndexEvent {
        public final int tabIndex;
        public final int pageIndex;

        public QuoteIndexEvent(int tabIndex, int pageIndex) {
            this.tabIndex = tabIndex;
            this.pageIndex = pageIndex;
        }
    }
}
