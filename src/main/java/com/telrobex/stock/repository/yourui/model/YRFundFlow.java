/*
 * Serializable record of inflow and outflow amounts for the main, sp, large, medium and little
 * categories, plus a main_sub string and a percent list kept as strings.
 */
package com.telrobex.stock.repository.yourui.model;

import java.io.Serializable;
import java.util.List;

public class YRFundFlow implements Serializable {

    public float main_in;
    public float main_out;
    public float sp_in;
    public float sp_out;
    public float large_in;
    public float large_out;
    public float medium_in;
    public float medium_out;
    public float little_in;
    public float little_out;
    public String main_sub;
    public List<String> percent;

}
