package com.telrobex.stock.repository.model;

import java.io.Serializable;

/**
 * 描述：股吧配置快捷跳转
 */
public class ShortcutResp implements Serializable {
    // 名称
    public String menuName;
    // 图文
    public String menuImage;
    // 跳转地址
    public String jumpUrl;
    // 跳转类型
    public int jumpType;
}
