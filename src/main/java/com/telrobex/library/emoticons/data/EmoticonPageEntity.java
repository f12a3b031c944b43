/*
 * A grid page: rows, columns, its emoticons and a delete-cell mode. The adapter reads all four to
 * lay out cells, and the page set builder sets them.
 */
package com.telrobex.library.emoticons.data;

import java.util.ArrayList;
import java.util.List;

/**
 * One grid page of emoticons: its rows and columns, its emoticons, and where the delete cell
 * goes.
 */
public class EmoticonPageEntity<T> extends EmoticonData {

    /**
     * The delete cell: none, right after the last emoticon, or in the page's last cell.
     */
    public enum DelBtnStatus {
        GONE, FOLLOW, LAST;

        /**
         * Both FOLLOW and LAST are true; the builder uses this to keep one cell per page for
         * delete.
         */
        public boolean isShow() {
            return this != GONE;
        }
    }

    /**
     * Final and filled through the getter; there is no setter.
     */
    private final List<T> emoticonList = new ArrayList<>();
    /**
     * Row and column start at 0 until set; the adapter guards a zero row count.
     */
    private int row;
    private int column;
    /**
     * No delete cell unless one is set.
     */
    private DelBtnStatus delBtnStatus = DelBtnStatus.GONE;

    public List<T> getEmoticonList() {
        return emoticonList;
    }

    public int getRow() {
        return row;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public int getColumn() {
        return column;
    }

    public void setColumn(int column) {
        this.column = column;
    }

    public DelBtnStatus getDelBtnStatus() {
        return delBtnStatus;
    }

    public void setDelBtnStatus(DelBtnStatus delBtnStatus) {
        this.delBtnStatus = delBtnStatus;
    }
}
