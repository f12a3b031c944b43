/*
 * Serializable live or article item with cover, int room id, room link, type, title, content and a
 * list of teacher CourseUserBean entries.
 */
package com.telrobex.course.model;

import java.io.Serializable;
import java.util.List;

public class CourseArticleLiveBean implements Serializable {

    public String cover;
    public int roomId;
    public int type;
    public String roomLink;
    public String content;
    public String title;
    public List<CourseUserBean> teacherInfo;
}
