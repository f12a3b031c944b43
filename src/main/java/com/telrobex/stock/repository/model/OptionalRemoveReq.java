/*
 * Request to remove watchlist entries from one group, holding the group code and the list of
 * entries.
 */
package com.telrobex.stock.repository.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：自选股删除
 */
public class OptionalRemoveReq implements Serializable {

    public String groupCode;
    public List<OptionalReq> stockList;

    /**
     * Keeps the given list itself, so any changes the caller makes to it afterwards show up here.
     */
    public OptionalRemoveReq(String groupCode, List<OptionalReq> uniqueCodes) {
        this.groupCode = groupCode;
        this.stockList = uniqueCodes;
    }

    /**
     * With null or no arguments, stockList stays null rather than empty.
     */
    public OptionalRemoveReq(String groupCode, OptionalReq... uniqueCodes) {
        this.groupCode = groupCode;
        if (uniqueCodes != null && uniqueCodes.length > 0) {
            this.stockList = new ArrayList<>();
            for (OptionalReq item : uniqueCodes) {
                this.stockList.add(item);
            }
        }
    }
}
