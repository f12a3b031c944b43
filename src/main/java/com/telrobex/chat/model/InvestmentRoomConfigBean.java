/*
 * Serializable room configuration entry: a display name and its configType string.
 */
package com.telrobex.chat.model;

import java.io.Serializable;

public class InvestmentRoomConfigBean implements Serializable {

    public String name;
    public String configType;
}
