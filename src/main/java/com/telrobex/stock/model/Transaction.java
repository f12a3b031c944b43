/*
 * Transaction records one trade. The constructor receives a signed price whose sign becomes the bs
 * direction, and the getters format price and volume through QuoteUtils.
 */
package com.telrobex.stock.model;

import android.content.Context;

import com.telrobex.stock.quote.QuoteUtils;

import java.io.Serializable;

public class Transaction implements Serializable {

    public float maiMaiFangXiang;

    public float bs;

    public float price;

    public String time;

    public float vol;

    public Transaction(String time, float vol, float price, float maiMaiFangXiang) {
        this.time = time;
        this.vol = vol;
        // Stores the absolute price, and bs becomes the sign as a ratio: -10.5 gives price 10.5
        // and bs -1.0. A price of 0 makes bs 0/0, which is NaN.
        this.price = Math.abs(price);
        this.bs = price / this.price;
        this.maiMaiFangXiang = maiMaiFangXiang;
    }

    public float getMaiMaiFangXiang() {
        return maiMaiFangXiang;
    }

    public String getPrice(float previousClosePrice) {
        // The first argument is this trade's price minus the supplied previous close.
        return QuoteUtils.formatSignedPrice(price - previousClosePrice, price);
    }

    public String getPrice(float previousClosePrice, int count) {
        return QuoteUtils.formatSignedPriceScaled(price - previousClosePrice, price, count);
    }

    public String getVolume(Context context) {
        // The prefix is "+" only when bs is positive; a negative or NaN bs gets "-".
        return String.format("%s%s", bs > 0 ? "+" : "-", QuoteUtils.formatValueDecimal(context, vol));
    }
}
