package com.telrobex.information.repository.model;

/**
 * 分页的自选股资讯：与 InfosResp 同一形状。
 */
public class NewsOptionalResponse extends InfosResp {
}
