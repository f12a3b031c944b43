/*
 * Subscribes to a stkdata query given as a raw parameter string and exposes the result as a list
 * of quotes. Each message is mapped entry by entry through QuoteMapper.toQuote and the caller's
 * QuoteResolver. Entries the resolver rejects are filtered out, and the whole list is replaced on
 * each non-empty message. bind subscribes only when params are non-empty; unbind unsubscribes if a
 * subscription exists.
 */
package com.telrobex.stock.repository.dazhihui.ws;

import android.text.TextUtils;

import com.lorleto.proto.LorletoStkdata;
import com.telrobex.stock.model.Quote;
import com.telrobex.stock.model.Symbol;
import com.telrobex.stock.repository.dazhihui.QuoteMapper;
import com.telrobex.stock.repository.dazhihui.WebSocketClient;
import com.telrobex.stock.repository.dazhihui.WebSocketClient.RequestCallback;
import com.telrobex.stock.repository.dazhihui.WebSocketClient.ResponseMerger;

import lorleto.MSGOuterClass;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 后续数据来源于报价行情
 *
 */
public class QuoteListRequest extends BaseFetcher<List<Quote>> {

    //查询类型
    public interface QuoteResolver {

        /**
         * 解析查询结果
         */
        Quote resolve(String obj, Quote quote);

    }

    /**
     * Sent as is after "/quote/stkdata?"; null or empty makes hasSession false, so bind subscribes
     * nothing.
     */
    private String params = null;
    private QuoteResolver resolver = null;
    private RequestCallback subscription;

    public QuoteListRequest(String params, QuoteResolver query) {
        this.params = params;
        resolver = query;
        // Starts as the shared empty list so the value != null check in hasSession passes before
        // any data arrives.
        value = (List<Quote>) Collections.EMPTY_LIST;
    }

    @Override
    public void bind(WebSocketClient ws, boolean once) {
        super.bind(ws, once);
        if (hasSession()) {
            subscription = new RequestCallback<List<Quote>>() {
                @Override
                public ResponseMerger<List<Quote>> getMerger() {
                    return new ResponseMerger<List<Quote>>() {
                        @Override
                        public List<Quote> merge(List<Quote> oldValue, MSGOuterClass.MSG newMsg) {
                            if (newMsg != null) {
                                //解析
                                List<LorletoStkdata.StkData> list = newMsg.getRepDataStkDataList();
                                // Each non-empty message builds a new list instead of updating the
                                // old one. With no resolver or no entries, the old list is
                                // returned and onResult does nothing.
                                if (list != null && list.size() > 0 && resolver != null) {
                                    oldValue = new ArrayList<>();
                                    for (LorletoStkdata.StkData item : list) {
                                        // Entries whose resolved result is null or has an empty
                                        // market are dropped. If every entry is dropped, the
                                        // result is a new empty list, which still differs from the
                                        // old reference and triggers notifyUpdate.
                                        Symbol symbol = resolver.resolve(item.getObj(), QuoteMapper.toQuote(item));
                                        if (symbol != null && !TextUtils.isEmpty(symbol.market)) {
                                            ((List) oldValue).add(symbol);
                                        }
                                    }
                                }
                            }
                            return oldValue;
                        }
                    };
                }

                @Override
                public void onResult(List<Quote> data) {
                    // Notifies only when the merger produced a different list reference.
                    if (value != data && data != null) {
                        value = data;
                        notifyUpdate();
                    }
                }

                @Override
                public String getRequest() {
                    return String.format("/quote/stkdata?%s", params);
                }
            };
            socket.subscribe(subscription);
        }
    }

    @Override
    public void unbind() {
        // The null check covers an unbind with no earlier successful bind.
        if (socket != null && subscription != null) {
            socket.unsubscribe(subscription);
        }
        super.unbind();
    }

    @Override
    protected boolean hasSession() {
        return socket != null && !TextUtils.isEmpty(params) && value != null;
    }

}
