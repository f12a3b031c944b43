/*
 * Serializable wrapper around a list of ADBean entries; the list stays null when nothing is
 * assigned.
 */
package com.telrobex.course.model;

import java.io.Serializable;
import java.util.List;

public class ADData implements Serializable {

    public List<ADBean> ad;
}
