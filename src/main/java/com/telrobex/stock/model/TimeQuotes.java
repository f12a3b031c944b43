/*
 * TimeQuotes holds an intraday series of Nodes together with a previous close price.
 * getPreClosePrice derives a reference price from the first node when the top-level value is
 * missing. createEmpty gives a non-null list, and size tolerates a null one.
 */
package com.telrobex.stock.model;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class TimeQuotes implements Serializable {

    public float preClosePrice;

    public List<Node> list;

    public static TimeQuotes createEmpty() {
        TimeQuotes timeQuotes = new TimeQuotes();
        timeQuotes.list = new ArrayList<>();
        return timeQuotes;
    }

    public static SimpleDateFormat getTimeFormat(boolean isDay) {
        // Builds a new formatter on each call, using the default locale. isDay true gives
        // month/day plus time; false gives hours and minutes only.
        return new SimpleDateFormat(isDay ? "MM/dd HH:mm" : "HH:mm");
    }

    public float getPreClosePrice() {
        // Fallback order: its own positive preClosePrice, then the first node's positive
        // preClosePrice, then the first node's price, then 0 when there are no nodes. For example,
        // top 0, node preClose 0 and node price 9.8 give 9.8.
        if (preClosePrice > 0) return preClosePrice;
        if (size() > 0) {
            Node node = list.get(0);
            return node.preClosePrice > 0 ? node.preClosePrice : node.price;
        }
        return 0;
    }

    public int size() {
        return list != null ? list.size() : 0;
    }

    public static class Node implements Serializable {

        public String date;
        public long timestamp;
        public float price;
        public float value;
        public float volume;
        public float average;
        /**
         * 临线指标
         */
        public float lingXianZhiBiao;
        public boolean hasLingXianZhiBiao;

        public float preClosePrice;

        @Override
        public String toString() {
            return "Node{" +
                    "date='" + date + '\'' +
                    ", timestamp=" + timestamp +
                    ", price=" + price +
                    ", value=" + value +
                    ", volume=" + volume +
                    ", average=" + average +
                    ", preClosePrice=" + preClosePrice +
                    ", lingXianZhiBiao=" + lingXianZhiBiao +
                    '}';
        }
    }
}
