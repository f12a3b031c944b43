/*
 * Pairs a column with a list of information items; isEmpty treats a null list as empty.
 */
package com.telrobex.langya.main.model;

import java.io.Serializable;
import java.util.List;

public class Clue implements Serializable {

    public Column column;
    public List<com.telrobex.information.model.Information> list;

    public boolean isEmpty() {
        return list == null || list.isEmpty();
    }
}
