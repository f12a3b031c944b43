/*
 * Holds the oaid, device id and status strings that the active report sends to the server.
 */
package com.telrobex.marketing.report;

import java.io.Serializable;

public class Reporting implements Serializable {
    public String oaid;
    public String device;
    public String status;
}
