/*
 * Passes the text it receives to CryptoUtil.decrypt and returns the result unchanged; the VIP
 * service makes the same call.
 */
package com.telrobex.langya.service;

import com.telrobex.langya.util.CryptoUtil;

import stockservice.StockFunctionsApi;

/**
 * The stock functions the quote repositories call: the credentials they receive are decrypted
 * with the app's AES key.
 */
public class StockFunctionsImpl implements StockFunctionsApi {

    @Override
    public String decrypt(String encryptText) {
        return CryptoUtil.decrypt(encryptText);
    }
}
