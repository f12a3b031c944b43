/*
 * One selectable avatar choice: url, id and a selection flag.
 */
package com.telrobex.langya.user.model;

import java.io.Serializable;

public class SystemAvatar implements Serializable {

    public String url;
    public String id;
    public boolean isSelected;
}
