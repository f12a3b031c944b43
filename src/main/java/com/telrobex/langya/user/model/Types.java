/*
 * A call string with a list of id and name entries.
 */
package com.telrobex.langya.user.model;

import java.io.Serializable;
import java.util.List;

public class Types implements Serializable {

    public static class Meta implements Serializable {

        public int id;
        public String name;
    }

    public String call;

    public List<Meta> list;
}
