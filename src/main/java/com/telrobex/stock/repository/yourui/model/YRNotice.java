/*
 * Serializable record of one stock notice, holding its identifiers, change rate, title, media,
 * date and two links, all but id as strings.
 */
package com.telrobex.stock.repository.yourui.model;

import java.io.Serializable;

public class YRNotice implements Serializable {

    public int id;
    public String stockName;
    public String stockCode;
    public String pxChangeRate;
    public String url;
    public String title;
    public String codeType;
    public String date;
    public String media;
    public String companycode;
    public String appurl;
}
