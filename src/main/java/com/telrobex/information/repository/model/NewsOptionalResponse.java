package com.telrobex.information.repository.model;

import java.io.Serializable;
import java.util.List;
import com.telrobex.information.model.InfoData;

/**
 * 分页的自选股资讯。
 */
public class NewsOptionalResponse implements Serializable {
    private List<InfoData> data;
    private int total;

    public List<InfoData> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }
}
