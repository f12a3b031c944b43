/*
 * Serializable entry holding a name and a dTime string.
 */
package com.telrobex.course.model;

import java.io.Serializable;

public class CourseServiceBean implements Serializable {

    public String name;
    public String dTime;
}
