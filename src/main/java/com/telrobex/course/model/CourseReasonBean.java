/*
 * Serializable selectable reason entry with an id, content text and a select flag.
 */
package com.telrobex.course.model;

import java.io.Serializable;

public class CourseReasonBean implements Serializable {

    public String content;
    public boolean select;
    public int id;
}
