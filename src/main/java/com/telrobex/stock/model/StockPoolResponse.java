/*
 * Holds the pool date and its SubPoolData list, each sub-pool carrying LongTouStock rows.
 */
package com.telrobex.stock.model;

import java.io.Serializable;
import java.util.List;

/**
 * A stock pool on its date, split into sub-pools.
 */
public class StockPoolResponse implements Serializable {

    public String date;
    public List<SubPoolData> subPoolList;
}
