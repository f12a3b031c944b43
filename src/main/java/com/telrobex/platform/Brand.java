/*
 * Static helper that returns a fixed developer company name as a string.
 */
package com.telrobex.platform;

/**
 * 品牌信息工具类, 主要输出品牌信息
 */
public class Brand {

    /**
     * 当前开发商公司名
     */
    public static String getCompanyName() {
        return "Examplesoft";
    }
}
