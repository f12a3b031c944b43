/*
 * Request body carrying a single code; the constructor sets it.
 */
package com.telrobex.langya.main.repository.model;

import java.io.Serializable;

public class ModuleReq implements Serializable {

    public String code;

    public ModuleReq(String code) {
        this.code = code;
    }
}
