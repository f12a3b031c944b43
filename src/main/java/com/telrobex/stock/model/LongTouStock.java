/*
 * Plain data for one pool stock, with public fields and no logic. LongTouUI copies it into a list
 * row and keeps extendInfo as raw JSON until it is parsed.
 */
package com.telrobex.stock.model;

import java.io.Serializable;

/**
 * A stock of a dragon-head (龙头) pool. ifSelf is the server's watchlist flag, addOptional the
 * list's own state of it; topList marks the stocks of the pool's top group.
 */
public class LongTouStock implements Serializable {

    public String uniqueCode;
    public String name;
    public String symbol;
    public String market;
    public String sectorName;
    /**
     * Boxed, so it can be null when unset, unlike addOptional and topList, which default to false.
     */
    public Boolean ifSelf;
    public boolean addOptional;
    public boolean topList;
    /** The pool's extra columns of this stock, as JSON (see LongTouUI.ExtendInfo). */
    public String extendInfo;
}
