/*
 * Serializable viewpoint item that holds room cover, link, id, title, content, name and teachers,
 * plus separate flash-news and news lists.
 */
package com.telrobex.course.model;

import java.io.Serializable;
import java.util.List;

public class ViewPointExpressBean implements Serializable {

    public List<FlashnewsBean> flashnews;

    public String cover;

    public String roomLink;

    public String title;

    public List<NewsBean> news;

    public String content;

    public String name;

    public String roomId;

    public List<CourseUserBean> teacherInfo;

    /**
     * Both empty checks treat null the same as an empty list, so callers can skip a separate null
     * test; a list with one element returns false.
     */
    public boolean isFlashNewsEmpty(){
        return flashnews == null || flashnews.size() == 0;
    }

    public boolean isNewsBeanEmpty(){
        return news == null || news.size() == 0;
    }

    public class FlashnewsBean implements Serializable {

        public String ptime;
        public String content;
    }

    public class NewsBean implements Serializable {

        /**
         * articleId is a long, unlike the int ids used in several other beans.
         */
        public long articleId;

        public String title;

        public String createdAt;

    }

    public class TeacherInfoBean implements Serializable {

        public int auth;
        public long userId;
        public String nickname;

    }
}
