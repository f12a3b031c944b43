/*
 * A page set cut from a flat list by its builder. The builder holds the grid size, the emoticons,
 * the delete mode, the page view factory and the icon. build() makes one page for each run of row
 * times column cells, minus one when a delete cell shows. Every page gets the same settings and
 * factory.
 */
package com.telrobex.library.emoticons.data;

import java.util.ArrayList;
import java.util.List;

import app.emoticons.EmoticonViewFactory;

/**
 * A page set made from a flat list of emoticons, cut into pages of row by column cells (one cell
 * fewer when the delete cell takes a place).
 */
public class EmoticonPageSetEntity<T> extends PageSetEntity<EmoticonPageEntity<T>> {

    public static class EmoticonPageSetBuilder<T> {

        /**
         * The default grid is 3 rows by 7 columns.
         */
        private int row = 3;
        private int column = 7;
        private final List<T> emoticonList = new ArrayList<>();
        private EmoticonViewFactory<EmoticonPageEntity> pageViewFactory;
        private EmoticonPageEntity.DelBtnStatus delBtnStatus = EmoticonPageEntity.DelBtnStatus.GONE;
        private String iconUri;

        public EmoticonPageSetBuilder<T> setRow(int row) {
            this.row = row;
            return this;
        }

        public EmoticonPageSetBuilder<T> setColumn(int column) {
            this.column = column;
            return this;
        }

        public EmoticonPageSetBuilder<T> setEmoticonList(List<T> emoticons) {
            // Replaces any earlier list; null leaves the list empty.
            emoticonList.clear();
            if (emoticons != null) {
                emoticonList.addAll(emoticons);
            }
            return this;
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        public EmoticonPageSetBuilder<T> setPageViewFactory(EmoticonViewFactory factory) {
            this.pageViewFactory = factory;
            return this;
        }

        public EmoticonPageSetBuilder<T> setDelBtnStatus(EmoticonPageEntity.DelBtnStatus status) {
            this.delBtnStatus = status;
            return this;
        }

        public EmoticonPageSetBuilder<T> setIconUri(String iconUri) {
            this.iconUri = iconUri;
            return this;
        }

        public EmoticonPageSetEntity<T> build() {
            EmoticonPageSetEntity<T> set = new EmoticonPageSetEntity<>();
            set.iconUri = iconUri;
            // A 3 by 7 page with a delete cell holds 20 emoticons; without one it holds 21.
            int perPage = row * column - (delBtnStatus.isShow() ? 1 : 0);
            // An empty list gives a set with no pages. perPage of 0 or less, such as a 1 by 1 page
            // with a delete cell, also gives no pages and keeps the loop from running forever. 45
            // emoticons at 20 per page start pages at 0, 20 and 40, holding 20, 20 and 5.
            for (int start = 0; start < emoticonList.size() && perPage > 0; start += perPage) {
                EmoticonPageEntity<T> page = new EmoticonPageEntity<>();
                page.setRow(row);
                page.setColumn(column);
                page.setDelBtnStatus(delBtnStatus);
                // All pages share the one factory.
                page.setViewFactory(pageViewFactory);
                // The subList view is copied into the page's own list.
                page.getEmoticonList().addAll(emoticonList.subList(start, Math.min(start + perPage, emoticonList.size())));
                set.pageEntityList.add(page);
            }
            return set;
        }
    }
}
