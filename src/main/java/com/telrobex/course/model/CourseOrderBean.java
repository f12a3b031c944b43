/*
 * Serializable order row with customer id, order code, payment time, product name, type and a
 * select flag.
 */
package com.telrobex.course.model;

import java.io.Serializable;

public class CourseOrderBean implements Serializable {

    public String customerId;
    public String orderCode;
    public String paymentTime;
    public String productName;
    public String type;
    public boolean select;
}
