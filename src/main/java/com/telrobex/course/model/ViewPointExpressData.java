/*
 * Serializable wrapper for a list of ViewPointExpressBean items.
 */
package com.telrobex.course.model;

import java.io.Serializable;
import java.util.List;

public class ViewPointExpressData implements Serializable {

    public List<ViewPointExpressBean> list;
}
