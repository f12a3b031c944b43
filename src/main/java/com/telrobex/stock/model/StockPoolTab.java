/*
 * Tab model whose only logic is isAuth.
 */
package com.telrobex.stock.model;

import java.io.Serializable;

/**
 * A stock pool group shown as a tab: its name, code, and authFlag 1 when the user may open it.
 */
public class StockPoolTab implements Serializable {

    public String spGroupName;
    public String spGroupCode;
    public Integer authFlag;

    public boolean isAuth() {
        // Null, or any value other than 1 such as 0 or 2, gives false.
        return authFlag != null && authFlag == 1;
    }
}
