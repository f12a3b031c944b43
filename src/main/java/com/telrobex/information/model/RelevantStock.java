/*
 * Holds one entry of the list returned by the mystock check-batch call.
 */
package com.telrobex.information.model;

import java.io.Serializable;

public class RelevantStock implements Serializable {
    public int r;
    public String ticket;
    public String symbol;

}
