/*
 * Serializable refund payload that combines a list of refund reasons with a list of orders.
 */
package com.telrobex.course.model;

import java.io.Serializable;
import java.util.List;

public class CourseRefundData implements Serializable {
    public List<CourseReasonBean> reason;
    public List<CourseOrderBean> orderList;
}
