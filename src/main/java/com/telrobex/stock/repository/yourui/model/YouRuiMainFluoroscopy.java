/*
 * Serializable record of one report date's business breakdown, with income and its share held as
 * doubles while cost and gross margin are held as strings.
 */
package com.telrobex.stock.repository.yourui.model;

import java.io.Serializable;

public class YouRuiMainFluoroscopy implements Serializable {

    public String report_date;//年度
    public String currency_code;
    public int classi_standard;
    public String publication_caliber;
    public String project_speci_name;//分类
    public double main_oper_income;//主营收入
    public double main_oper_income_rate;//主营收入占比
    public String prime_operating_cost;//主营成本
    public String gross_profit_rate;//毛利率
    public String industry;
}
