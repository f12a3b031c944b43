/*
 * Request body carrying only the id of the forwarded article.
 */
package com.telrobex.information.repository.model;

import java.io.Serializable;

/**
 * 记一次资讯转发。
 */
public class InformationShareRequest implements Serializable {
    private String id;

    public InformationShareRequest(String id) {
        this.id = id;
    }
}
