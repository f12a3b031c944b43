/*
 * Plain serializable holder for one section as received, with its code, name, description, two
 * titles and an image URL; every field starts null.
 */
package com.telrobex.langya.main.repository.model;

import java.io.Serializable;

/**
 * One home page section; sectionCode selects the module that shows it.
 */
public class ModuleResp implements Serializable {

    public String sectionCode;
    public String sectionName;
    public String sectionDesc;
    public String leftTitle;
    public String rightTitle;
    public String imageUrl;
}
