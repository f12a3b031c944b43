/*
 * Ad record with an alias, text, link, banner and an optional nested strategy; the four string
 * constants are alias values.
 */
package com.telrobex.langya.main.model;

import java.io.Serializable;

public class Advert implements Serializable {

    public static final String LAUNCH  = "hsqidongye";
    public static final String HOME    = "huashengshouye";
    public static final String ACTICLE = "hsxiangqingye";
    public static final String LIVE    = "shipinghudong";

    public String alias;
    public String title;
    public String content;
    public String link;
    public String banner;
    public Strategy stragegy;


    /**
     * Falls back to type 1 when no strategy object is present.
     */
    public int getStrategy(){
        return stragegy != null ? stragegy.type : 1 ;
    }

    public static class Strategy {
        public int type;
    }
}
