/*
 * Subscribes to the sectors in one block path and turns each StkData entry into a Sector whose
 * leading stock is held as a Quote. The request combines the path, the once flag, a fixed field
 * list and an optional Params suffix for ordering and paging. Each non-empty response builds a
 * fresh list, and onResult stores it and notifies BaseFetcher subscribers.
 */
package com.telrobex.stock.repository.dazhihui.ws;

import androidx.annotation.NonNull;

import com.lorleto.proto.LorletoStkdata;
import com.lorleto.proto.LorletoTopicinvest;
import com.telrobex.stock.model.Quote;
import com.telrobex.stock.model.Sector;
import com.telrobex.stock.repository.dazhihui.QuoteMapper;
import com.telrobex.stock.repository.dazhihui.WebSocketClient;

import lorleto.MSGOuterClass;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SectorsFetcher extends BaseFetcher<List<Sector>> {

    /**
     * Value for start and count that leaves paging out of the query, but only when both of them
     * equal it.
     */
    public static final int NO_LIMIT = -1;
    private String path;
    private String fields = "ZhongWenJianCheng,ZhangFu,LingZhangGu";

    /**
     * Example: buildParams(k, true, 0, 20) gives a Params whose toString is
     * "&orderby=ZhangFu&desc=true&start=0&count=20".
     */
    public static Params buildParams(int orderKey, boolean orderDesc, int start, int count) {
        Params params = new Params();
        params.orderKey = "ZhangFu";
        params.orderDesc = orderDesc;
        params.start = start;
        params.count = count;
        return params;
    }

    public static class Params implements Serializable {
        private String orderKey;
        private boolean orderDesc;
        private int start;
        private int count;

        @NonNull
        @Override
        public String toString() {
            // The text is appended directly to the request string, so it starts with '&'.
            StringBuilder builder = new StringBuilder();
            builder.append("&orderby=").append(orderKey);
            builder.append("&desc=").append(orderDesc);
            // Paging is written when either value is set; start 0 with count NO_LIMIT still yields
            // "&start=0&count=-1".
            if (start != NO_LIMIT || count != NO_LIMIT) {
                builder.append("&start=").append(start);
                builder.append("&count=").append(count);
            }
            return builder.toString();
        }
    }

    /**
     * May be null, in which case getRequest adds no ordering or paging.
     */
    private Params params;
    private WebSocketClient.RequestCallback<List<Sector>> subscription;

    public SectorsFetcher(String path, Params params) {
        this.path = path;
        this.params = params;
    }

    @Override
    public void bind(WebSocketClient ws, boolean once) {
        super.bind(ws, once);
        if (subscription == null && hasSession()) {
            subscription = new WebSocketClient.RequestCallback<List<Sector>>() {
                @Override
                public WebSocketClient.ResponseMerger<List<Sector>> getMerger() {
                    return new WebSocketClient.ResponseMerger<List<Sector>>() {
                        @Override
                        public List<Sector> merge(List<Sector> data, MSGOuterClass.MSG msg) {
                            if (msg != null) {
                                List<LorletoStkdata.StkData> list = msg.getRepDataStkDataList();
                                if (list != null && list.size() > 0) {
                                    // A new list is built for each message, so earlier sectors are
                                    // replaced rather than extended; a message with no entries
                                    // keeps the incoming data.
                                    data = new ArrayList<>();
                                    for (LorletoStkdata.StkData item : list) {
                                        Sector sector = new Sector();
                                        sector.id = item.getObj();
                                        sector.name = item.getZhongWenJianCheng();
                                        // The decoded change is divided by 100, e.g. 2.5 becomes
                                        // 0.025; varyPercent below is scaled the same way.
                                        sector.vary = QuoteMapper.decodePriceFloat(item.getZhangFu()) / 100f;
                                        // top is always created, so a sector without leading-stock
                                        // data still has a Quote that keeps its defaults.
                                        sector.top = new Quote();
                                        LorletoTopicinvest.LingZhangGuShuJu top = item.getLingZhangGu();
                                        if (top != null) {
                                            // fill receives the symbol parsed from the leading
                                            // stock's object code before the name and price are
                                            // set.
                                            sector.top.fill(QuoteMapper.parseSymbol(top.getObj()));
                                            sector.top.name = top.getZhongWenJianCheng();
                                            sector.top.price = QuoteMapper.decodePriceFloat(top.getZuiXinJia());
                                            sector.top.varyPercent = QuoteMapper.decodePriceFloat(top.getZhangFu()) / 100f;
                                        }
                                        log("-----%s", sector.toString());
                                        data.add(sector);
                                    }
                                }
                            }
                            return data;
                        }
                    };
                }

                @Override
                public void onResult(List<Sector> data) {
                    // The reference check skips notifying when the stored list comes back
                    // unchanged.
                    if (value != data && data != null) {
                        value = data;
                        notifyUpdate();
                    }
                }

                @Override
                public String getRequest() {
                    // The sub parameter is 0 for a one-shot fetcher and 1 otherwise, and the
                    // Params text goes after the field list.
                    return String.format("/quote/stkdata?block=%s&output=pb&sub=%s&field=%s%s",
                            path,
                            once ? "0" : "1",
                            fields,
                            params != null ? params.toString() : "");
                }
            };
            // An empty list is stored before subscribing, so getValue is non-null while the first
            // reply is pending.
            value = Collections.emptyList();
            socket.subscribe(subscription);
        }
    }

    @Override
    public void unbind() {
        if (socket != null) {
            socket.unsubscribe(subscription);
        }
        super.unbind();
    }
}
