/*
 * Serializable banner item holding only a link string.
 */
package com.telrobex.course.model;

import java.io.Serializable;

public class CourseBannerBean implements Serializable {

    public String link;
}
