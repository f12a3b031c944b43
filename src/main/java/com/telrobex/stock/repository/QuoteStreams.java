/*
 * Holds one static method taking a QuoteApi, a Symbol and two longs, returning a raw Observable.
 */
package com.telrobex.stock.repository;

import com.telrobex.stock.model.Symbol;

import io.reactivex.Observable;

public final class QuoteStreams {

    public static Observable streamSymbol(QuoteApi symbol, Symbol delay, long offset, long baseTime){
        return null;
    }
}
