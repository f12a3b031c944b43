package com.telrobex.information.topic;

/**
 * 专题接口编码
 */
public class TopicCodes {
    /**
     * 首页专题接口编码
     */
    public static final String HOME_CODE = "xg_tp_shouye";

    /**
     * 专栏专题接口编码
     */
    public static final String COLUMN_CODE = "xg_tp_column";
}
