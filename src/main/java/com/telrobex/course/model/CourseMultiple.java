/*
 * Serializable pair of lists, short-link jumpers and VIP beans, either of which may be null.
 */
package com.telrobex.course.model;

import java.io.Serializable;
import java.util.List;

public class CourseMultiple implements Serializable {

    public List<CourseJumper> shortLink;
    public List<CourseVipBean> vipBeanList;
}
