/*
 * Keeps a rolling list of at most maxCount recent trade ticks for one symbol, fed by a websocket
 * subscription. bind builds one request callback and subscribes it. The socket sends the
 * callback's request string, then merges each response into the previous list through the merger.
 * The merged list goes to onResult, which stores it in the shared value and calls notifyUpdate.
 * unbind must run before a later bind can subscribe again, because bind skips subscribing while
 * tickSubscription is set.
 */
package com.telrobex.stock.repository.dazhihui.ws;

import com.lorleto.proto.Dzhoutput;
import com.lorleto.proto.LorletoGupiaoqiepian;
import com.telrobex.stock.model.Transaction;
import com.telrobex.stock.quote.QuoteUtils;
import com.telrobex.stock.repository.dazhihui.QuoteMapper;
import com.telrobex.stock.repository.dazhihui.WebSocketClient;
import com.telrobex.stock.repository.dazhihui.model.DZHSymbol;

import lorleto.MSGOuterClass;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class TransactionFeed extends BaseFetcher<List<Transaction>> {

    /**
     * Set by bind when it subscribes and cleared by unbind; bind checks it so it never subscribes
     * a second callback.
     */
    private WebSocketClient.RequestCallback tickSubscription;
    /**
     * Cap on list length: merge keeps at most this many new ticks and tops up from old ones to
     * reach it.
     */
    private int maxCount = 150;
    private DZHSymbol symbol;
    /**
     * Built once for the symbol's market and reused to format every tick time.
     */
    private final SimpleDateFormat timeFormat;

    public TransactionFeed(DZHSymbol symbol) {
        this.symbol = symbol;
        timeFormat = QuoteUtils.getTimeFormat(symbol.getMarket(), false);
    }

    @Override
    public void bind(WebSocketClient socket, boolean once) {
        // hasSession below reads socket, so it is checked only after the base bind has run.
        super.bind(socket, once);
        if (hasSession() && tickSubscription == null) {
            // Reset to an empty list so readers see no stale ticks before the first response
            // arrives.
            this.value = Collections.emptyList();
            this.tickSubscription = new WebSocketClient.RequestCallback<List<Transaction>>() {

                @Override
                public WebSocketClient.ResponseMerger<List<Transaction>> getMerger() {
                    return new WebSocketClient.ResponseMerger<List<Transaction>>() {

                        @Override
                        public List<Transaction> merge(List<Transaction> old, MSGOuterClass.MSG response) {
                            if (response != null) {
                                List<Dzhoutput.QuoteTickSingle> responseQuote = response.getRepDataQuoteTickSingleList();
                                if (responseQuote != null && responseQuote.size() > 0) {
                                    List<LorletoGupiaoqiepian.FenBiChengJiao> list = responseQuote.get(0).getDataList();
                                    if (list != null && list.size() > 0) {
                                        ArrayList<Transaction> newlyValue = new ArrayList<>();
                                        int listSize = list.size();
                                        // Reads only the newest maxCount entries: with 200 items
                                        // startPos is 50 and 150 are read, and with 80 items it is
                                        // 0.
                                        int startPos = Math.max(list.size() - maxCount, 0);
                                        for (int i = startPos; i < listSize; i++) {
                                            LorletoGupiaoqiepian.FenBiChengJiao item = list.get(i);
                                            float deal = QuoteMapper.decodePriceFloat(item.getDanCiChengJiaoLiang());
                                            float orientation = QuoteMapper.decodePriceFloat(item.getMaiMaiFangXiang());
                                            // Ticks without a positive volume are dropped, so the
                                            // new list can be shorter than the window read.
                                            if (deal > 0) {
                                                // The tick time is decoded as seconds and scaled by
                                                // 1000 to the milliseconds Date expects.
                                                Date time = new Date((long) (QuoteMapper.decodePrice(item.getShiJian()) * 1000.0));
                                                // Volume is divided by the symbol's volume unit. The
                                                // price is negated whenever the decoded direction is
                                                // not 1, so the price sign tracks direction
                                                // alongside the orientation field.
                                                newlyValue.add(new Transaction(
                                                        timeFormat.format(time),
                                                        deal / symbol.getVolumeUnit(),
                                                        QuoteMapper.decodePriceFloat(item.getChengJiaoJia()) * (orientation != 1 ? -1 : 1),
                                                        orientation
                                                ));
                                            }
                                        }
                                        // Fills the shortfall from the tail of old, placed in
                                        // front. With 20 new and 200 old, it copies old[70..200)
                                        // to give 150; with only 50 old, all 50 are taken.
                                        if (old != null && !old.isEmpty() && newlyValue.size() < maxCount) {
                                            // 用旧数据补齐差份
                                            newlyValue.addAll(0, old.subList(Math.max(old.size() - (maxCount - newlyValue.size()), 0), old.size()));
                                        }
                                        return newlyValue;
                                    }
                                }
                            }
                            // Returning old unchanged lets onResult see the same reference and
                            // skip notifying.
                            return old;
                        }
                    };
                }

                @Override
                public void onResult(List<Transaction> list) {
                    // This is a reference check only, so a freshly built list always notifies,
                    // even when its contents match the last one.
                    if (TransactionFeed.this.value != list && list != null) {
                        TransactionFeed.this.value = list;
                        notifyUpdate();
                    }
                }

                @Override
                public String getRequest() {
                    // sub is 0 when once is set and 1 otherwise.
                    return String.format("/quote/tick?obj=%s&output=pb&_outputflag=1&sub=%s", symbol.getSymbol(), TransactionFeed.this.once ? "0" : "1");
                }
            };
            this.socket.subscribe(tickSubscription);
        }
    }

    @Override
    public void unbind() {
        // Unsubscribes the current callback before clearing it. With a null socket this is
        // skipped, but the callback is still dropped so a later bind can subscribe anew.
        if (socket != null) {
            socket.unsubscribe(tickSubscription);
        }
        tickSubscription = null;
        super.unbind();
    }

    @Override
    protected boolean hasSession() {
        // Both a socket and a symbol are required; without them bind creates no subscription.
        return socket != null && symbol != null;
    }
}
