/*
 * Serializable data holders for a course list response, where each item has its author user and
 * the course's id, name, brief, cover link, order count and level.
 */
package com.telrobex.course.repository.model;

import java.io.Serializable;
import java.util.List;

public class CoursesResponse implements Serializable{

    public List<Item> list;

    /**
     * User is an inner class and not static, so each instance needs an enclosing CoursesResponse.
     */
    public class User implements Serializable{
          public int userId;
        public String nickname;
        public String avatar;
        public String title;
        public int auth;
        public String certificateNo;

    }

    public static  class Item implements Serializable{

        public User user;
        public int orderedNum;
        public int courseLevel;
        public String courseId;
        public String name;
        public String brief;
        public String coverLink;
    }

}
