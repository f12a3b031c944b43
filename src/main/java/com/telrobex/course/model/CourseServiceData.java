/*
 * Serializable service-order status: a numeric status and its text, product name, start and end
 * times, reason, order code, and a list of per-course name and type entries; RefundRefusePanel
 * reads reason and orderCode.
 */
package com.telrobex.course.model;

import java.io.Serializable;
import java.util.List;

public class CourseServiceData implements Serializable {
    public String statusStr;
    public String productName;
    public int status;
    public String endTime;
    public String reason;
    public String startTime;
    public String orderCode;

    public List<MyCourseInfoBean> myCourseInfo;

    public static class MyCourseInfoBean implements Serializable {
        public String type;
        public String courseName;
        public String typeName;
    }
}
