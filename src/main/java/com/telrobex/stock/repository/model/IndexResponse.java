/*
 * Response holder for an indicator query, with a stock field and a nested Data type holding one
 * string field.
 */
package com.telrobex.stock.repository.model;

import java.io.Serializable;

/**
 * 描述：指标返回
 */
public class IndexResponse implements Serializable {
    public String stock;

    public static class Data implements Serializable {
        public String $1;
    }
}
