/*
 * Request body that holds a fixed group string and the unique code copied from a Symbol; a null
 * symbol throws NullPointerException.
 */
package com.telrobex.stock.model;

import java.io.Serializable;

public class PlanReq implements Serializable {
    public String stockLableGroup = "qklv7q8v8d";// 组
    public String uniqueCode;

    public PlanReq(Symbol symbol){
        uniqueCode = symbol.uniqueCode;
    }
}
