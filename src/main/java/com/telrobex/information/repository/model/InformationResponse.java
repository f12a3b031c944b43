/*
 * Response shape for an article list: a page of items plus a total, each item carrying ids, title,
 * text and thumbnail fields, and a numeric publish time.
 */
package com.telrobex.information.repository.model;

import java.io.Serializable;
import java.util.List;

/**
 *
 * desc: 资讯列表返回的实体
 */
public class InformationResponse implements Serializable {


    public List<Item> data;
    public int total;

    public static class Item implements Serializable{
        public String id;
        public int contentType;
        public String infoId;
        public long publishTime;
        public String resume;
        public String thumbnail;
        public int thumbnailMode;
        public String title;

    }
}
