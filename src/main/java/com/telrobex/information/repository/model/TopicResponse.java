/*
 * Response shape whose data list holds topic items; the repository copies each item's id, name,
 * description and image into a Topic.
 */
package com.telrobex.information.repository.model;

import java.io.Serializable;
import java.util.List;

/**
 * desc: 获取栏目，返回的实体
 */
public class TopicResponse implements Serializable {
    public List<Item> data;

    public static class Item implements Serializable{
        public String id;
        public String name;
        public String backImage;
        public String description;
    }
}
