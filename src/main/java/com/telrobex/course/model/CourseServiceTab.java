/*
 * Serializable tab whose type and display name are set through the constructor; SERVICE_LIVE and
 * SERVICE_UNLIVE are the type strings defined here for it.
 */
package com.telrobex.course.model;

import java.io.Serializable;

public class CourseServiceTab implements Serializable {
    public static final String SERVICE_LIVE = "service_live";
    public static final String SERVICE_UNLIVE = "service_unlive";
    public String tabType;
    public String tabName;

    public CourseServiceTab(String tabType, String tabName) {
        this.tabType = tabType;
        this.tabName = tabName;
    }
}
