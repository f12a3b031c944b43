/*
 * Connects a KQuotesRequest to the socket. It builds the kline query from the request's fields,
 * supplies a parser for merging, and writes each new merged series back to the request before
 * notifying.
 */
package com.telrobex.stock.repository.dazhihui.ws;

import com.telrobex.stock.model.KQuotes;
import com.telrobex.stock.repository.dazhihui.WebSocketClient.RequestCallback;
import com.telrobex.stock.repository.dazhihui.WebSocketClient.ResponseMerger;

/**
 * K线行情订阅
 */
class KQuotesSubscription implements RequestCallback<KQuotes> {

    final KQuotesRequest request;

    KQuotesSubscription(KQuotesRequest request) {
        this.request = request;
    }

    @Override
    public ResponseMerger<KQuotes> getMerger() {
        // A fresh parser per call, bound to this subscription so it can read the request's symbol,
        // unit and range.
        return new KQuotesParser(this);
    }

    @Override
    public void onResult(KQuotes data) {
        // A parser that returned the previous series unchanged leaves the value alone and sends no
        // notification.
        if (request.value != data && data != null) {
            request.value = data;
            request.notifyUpdate();
        }
    }

    @Override
    public String getRequest() {
        return String.format("/quote/kline?obj=%s&output=pb&_outputflag=1&sub=%s&period=%s&split=%s&start=%s&count=%s",
                request.symbol.getSymbol(),
                request.once ? "0" : "1",
                request.period,
                request.weightType,
                request.start,
                request.count);
    }
}
