/*
 * A page of InfoData together with the server's total count; NewsOptionalResponse reuses this
 * shape by extending it.
 */
package com.telrobex.information.repository.model;

import java.io.Serializable;
import java.util.List;
import com.telrobex.information.model.InfoData;

/**
 * 分页的资讯列表。
 */
public class InfosResp implements Serializable {
    private List<InfoData> data;
    private int total;

    public List<InfoData> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }
}
