/*
 * Serializable page of string-list records plus its paging counters.
 */
package com.telrobex.stock.model;

import java.io.Serializable;
import java.util.List;

public class Constituent implements Serializable {
    public int current;
    public int total;
    public int size;
    public int pages;
    public List<List<String>> records;
}
