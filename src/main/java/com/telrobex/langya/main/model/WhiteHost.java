/*
 * Holds one domain host, which getValue returns unchanged.
 */
package com.telrobex.langya.main.model;

import java.io.Serializable;

public class WhiteHost implements Serializable {
    public String domainHost;

    public String getValue(){
        return domainHost;
    }
}
