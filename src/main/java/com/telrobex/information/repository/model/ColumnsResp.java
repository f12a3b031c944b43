/*
 * Response shape for a column list, holding data items plus a total; the repository uses each
 * Item's removed flag to drop entries.
 */
package com.telrobex.information.repository.model;

import java.io.Serializable;
import java.util.List;

/**
 * desc: 获取栏目，返回的实体
 */
public class ColumnsResp implements Serializable {
    public List<Item> data;
    public int total;

    public static class Item implements Serializable{
        public String id;
        public String columnCode;
        public String name;
        public String description;//栏目描述
        public String backImage;
        public int sort;
        public boolean removed;
    }
}
