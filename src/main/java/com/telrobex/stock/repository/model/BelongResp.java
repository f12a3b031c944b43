package com.telrobex.stock.repository.model;

import java.io.Serializable;

/**
 * 描述：归属
 */
public class BelongResp implements Serializable {
    // 核心类型（归属指标）
    public int coreType;
    // 核心概念
    public String conceptName;
    // 概念涨幅
    public float conceptRise;
}
