/*
 * Holds the parameters of a kline subscription: symbol, period name, split type, start and count.
 * bind hands itself to a KQuotesSubscription, which reads these fields to build the query and
 * stores merged results back into value. The constructor converts the caller's codes into the
 * values sent in the query.
 */
package com.telrobex.stock.repository.dazhihui.ws;

import com.telrobex.stock.model.KQuotes;
import com.telrobex.stock.repository.dazhihui.WebSocketClient;
import com.telrobex.stock.repository.dazhihui.WebSocketClient.RequestCallback;
import com.telrobex.stock.repository.dazhihui.model.DZHSymbol;

/**
 * K线行情订阅
 */
public class KQuotesRequest extends BaseFetcher<KQuotes> {

    DZHSymbol symbol;
    String period;
    int weightType;
    int start;
    int count;

    private RequestCallback subscription;

    public KQuotesRequest(DZHSymbol dzhSymbol, int uKType, int uWeightType, int uOffset, int uCount) {
        symbol = dzhSymbol;
        period = toPeriodName(uKType);
        weightType = toWeightType(uWeightType);
        // start is negative: offset 0 with count 100 gives -100, and offset 50 with count 100
        // gives -150.
        start = -(uOffset + uCount);
        count = uCount;
    }

    @Override
    public void bind(WebSocketClient ws, boolean once) {
        super.bind(ws, once);
        // The guard keeps a repeated bind from subscribing again; value is reset to an empty
        // series for the new binding.
        if (hasSession() && subscription == null) {
            value = KQuotes.createEmpty();
            subscription = new KQuotesSubscription(this);
            socket.subscribe(subscription);
        }
    }

    @Override
    public void unbind() {
        // The subscription is cleared only when a socket is present.
        if (socket != null) {
            socket.unsubscribe(subscription);
            subscription = null;
        }
        super.unbind();
    }

    @Override
    protected boolean hasSession() {
        return socket != null && symbol != null;
    }

    /**
     * 换算周期值
     */
    protected String toPeriodName(int uKType) {
        // Maps the caller's kind code to the period name used in the query; 101 becomes "1min" and
        // 1 becomes "1day". Any unlisted code gives an empty string.
        switch (uKType) {
            case 101:   return "1min";
            case 102:   return "5min";
            case 103:   return "15min";
            case 104:   return "30min";
            case 105:   return "60min";
            case 1:     return "1day";
            case 2:     return "week";
            case 3:     return "month";
            case 4:     return "year";
            default: return "";
        }
    }

    /**
     * 复权
     */
    protected int toWeightType(int uWeightType) {
        // Passes 1 and 2 through and turns every other value into 0; the result is sent as the
        // split parameter.
        switch (uWeightType) {
            case(1): {
                return 1;
            }
            case(2): {
                return 2;
            }
            default: {
                return 0;
            }
        }
    }

}
