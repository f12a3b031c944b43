/*
 * Holds session and customer details and renders them as a JSON parameter string.
 */
package com.telrobex.stock_dz.repository;

import java.io.Serializable;

import org.json.JSONObject;

public class ExtUser implements Serializable {

    public String sessionCode;

    public String userId;

    public Customer customerInfo;

    public static class Customer implements Serializable{

        public String account;

        public String mobile;

    }

    /**
     * sessionCode is written under both sessionCode and sessionId, and the userId key takes
     * customerInfo.account, not the userId field. Without customerInfo both customer values are
     * empty strings; any exception returns an empty string.
     */
    public String toParams(){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("sessionCode", sessionCode);
            jsonObject.put("sessionId", sessionCode);
            jsonObject.put("mobile", customerInfo != null ? customerInfo.mobile : "");
            jsonObject.put("userId", customerInfo != null ? customerInfo.account : "");
            return jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
