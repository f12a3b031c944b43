/*
 * Serializable holder for an indicator request: expression name and id, a JSON object of
 * parameters, the stock code, and the count, data type and period.
 */
package com.telrobex.stock.repository.model;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 描述：指标请求参数
 */
public class IndexRequest implements Serializable {
    public String expName;
    public int expId;
    public JSONObject params;
    public String stockCode;
    public int count;
    public int dataType;
    public int period;

    /**
     * Stores every argument as given; params is kept by reference, so later changes to that
     * JSONObject show through.
     */
    public IndexRequest(String expName,
                        int expId,
                        JSONObject params,
                        String stockCode,
                        int count, int dataType, int period) {
        this.expName = expName;
        this.expId = expId;
        this.params = params;
        this.stockCode = stockCode;
        this.count = count;
        this.dataType = dataType;
        this.period = period;
    }
}
