/*
 * Series of price bars (open, close, high, low, volume, value) with period and adjustment
 * constants. Period codes above 100 are minute periods and get a date-time pattern. add() skips
 * nulls and repeated instances, and the previous close is read from the first bar.
 */
package com.telrobex.stock.model;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class KQuotes implements Serializable {
    public float preClosePrice;
    public List<Node> list;

    public static SimpleDateFormat getTimeFormat(int period) {
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        // MINUTE_5 (102) gives "yyyy/MM/dd HH:mm" and DAY (1) gives "yyyy/MM/dd"; each call builds
        // a new formatter in the default locale.
        dateFormat.applyPattern((period > 100) ? "yyyy/MM/dd HH:mm" : "yyyy/MM/dd");
        return dateFormat;
    }

    public static KQuotes createEmpty() {
        KQuotes kQuotes = new KQuotes();
        kQuotes.list = new ArrayList<>();
        return kQuotes;
    }

    public void add(Node node) {
        // Node does not override equals, so contains matches only the same instance; while list is
        // null, as after the no-argument constructor, nodes are silently dropped.
        if (null != list && null != node && !list.contains(node)) {
            list.add(node);
        }
    }

    public float getPreClosePrice() {
        // Reads the first node's preClosePrice, not this object's preClosePrice field.
        return size() > 0 ? list.get(0).preClosePrice : 0;
    }
    public boolean isEmpty() {
        return size() == 0;
    }

    public int size() {
        return null != list ? list.size() : 0;
    }

    public static class Node implements Serializable {
        public long timestamp;
        public float openPrice, closePrice, highPrice, lowPrice, volume, value;
        public float price;
        public float preClosePrice;
        public String date;
    }

    public interface PeriodType {
        int DAY = 1;
        int WEEK = 2;
        int MONTH = 3;
        int YEAR = 4;

        int MINUTE_1 = 101;
        int MINUTE_5 = 102;
        int MINUTE_15 = 103;
        int MINUTE_30 = 104;
        int MINUTE_60 = 105;
    }

    public interface AdjustType {
        int ADJUST_NONE = 0;// 不复权
        int ADJUST_FORWARD = 1;// 前复权
        int ADJUST_BACKWARD = 2;// 后复权
    }

    @Override
    public String toString() {
        return "KQuotes{" + "preClosePrice=" + getPreClosePrice() + ", list:" + (null != list ? list.size() : -1) + '}';
    }
}
