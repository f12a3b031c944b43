/*
 * One menu entry as received: its image, its name and the link it jumps to.
 */
package com.telrobex.langya.main.repository.model;

import java.io.Serializable;

public class JumperResp implements Serializable {

    public String menuImage;
    public String menuName;
    public String jumpUrl;
}
