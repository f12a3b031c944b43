/*
 * Serializable list of tabs, each with a display name and a type string, plus three type constants
 * whose values are course, live and point.
 */
package com.telrobex.course.model;

import java.io.Serializable;
import java.util.List;

public class CourseTabData implements Serializable {

    public final static String COURSE_MYCOURSE = "course";
    public final static String COURSE_LIVE = "live";
    public final static String COURSE_VIEW_POINT = "point";

    public List<CourseTabBean> tabs;

    public class CourseTabBean implements Serializable {
        public String tabName;
        public String type;
    }
}
