/*
 * One page of a stock's past announcements. total is a count held separately from the items in
 * data, each of which carries a date, a title and a link.
 */
package com.telrobex.stock.repository.model;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：历史公告返回
 */
public class NoticesResp implements Serializable {

    public int total;

    public List<Item> data;


    public static class Item implements Serializable {
        /**
         * 公告时间
         */
        public String reportDate;
        /**
         * 标题
         */
        public String title;
        /**
         * 公告链接
         */
        public String reportUrl;
    }
}
