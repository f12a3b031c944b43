/*
 * Serializable holder for a single description text field.
 */
package com.telrobex.chat.model;

import java.io.Serializable;

public class AceInfo implements Serializable {

    public String aceDesc;
}
