/*
 * Serializable VIP item with title, cover, room link and id, content, two int type fields and a
 * teacher list. No no-argument constructor is declared, so Java code must use one of the two
 * constructors.
 */
package com.telrobex.course.model;

import java.io.Serializable;
import java.util.List;

public class CourseVipBean implements Serializable {

    public String title;
    public String cover;
    public String roomLink;
    public String roomId;
    public String content;
    public int type;
    public int vipType;
    public List<CourseUserBean> teacherInfo;

    /**
     * Leaves roomId null; vipType comes before type in the arguments, the reverse of the field
     * order, so swapping them still compiles.
     */
    public CourseVipBean(String cover, String title, String roomLink, String content, int vipType, int type, List<CourseUserBean> teacherInfo) {
        this.cover = cover;
        this.title = title;
        this.roomLink = roomLink;
        this.content = content;
        this.vipType = vipType;
        this.type = type;
        this.teacherInfo = teacherInfo;
    }

    /**
     * Same as the first constructor but also sets roomId, which is a String here while
     * CourseArticleLiveBean uses an int.
     */
    public CourseVipBean(String cover, String title, String roomLink, String content, int vipType, int type, String roomId, List<CourseUserBean> teacherInfo) {
        this.cover = cover;
        this.title = title;
        this.roomLink = roomLink;
        this.content = content;
        this.vipType = vipType;
        this.type = type;
        this.roomId = roomId;
        this.teacherInfo = teacherInfo;
    }
}
