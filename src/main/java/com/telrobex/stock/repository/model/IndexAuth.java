package com.telrobex.stock.repository.model;

import java.io.Serializable;

/**
 * 描述：指标权限
 */
public class IndexAuth implements Serializable {
    // 指标名称
    public String name;
    // 指标code
    public String code;
    // 展示类型
    public int showType;
    // 详情
    public String info;
}
