/*
 * Content column with id, name, description, tags and a type string; the three constants are type
 * values.
 */
package com.telrobex.langya.main.model;

import java.io.Serializable;

public class Column implements Serializable {

    public static final String TYPE_NORMAL = "normal";
    public static final String TYPE_CUSTOM = "custom";
    public static final String TYPE7x24 = "flashNews";

    public String id;
    public String name;
    public String desc;
    public String tags;
    public String type;

    @Override
    public String toString() {
        // Only id and name appear in the text, for example Column{id:5,name:News}.
        return String.format("Column{id:%s,name:%s}", id, name);
    }
}
