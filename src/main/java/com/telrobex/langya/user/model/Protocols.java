/*
 * Order details (code, payment time and product) with a list of protocol entries, each holding a
 * name, link and type.
 */
package com.telrobex.langya.user.model;

import java.io.Serializable;
import java.util.List;

public class Protocols implements Serializable {

    public String orderCode;
    public String paymentTime;
    public String productName;

    public List<ProtocolListBean> protocolList;

    public static class ProtocolListBean implements Serializable {
        public String name;
        public String link;
        public int type;
    }
}
