/*
 * Subscribes to one stkdata push per distinct symbol and gathers the latest quote of each into a
 * map keyed by symbol code. The constructor removes duplicate codes. bind creates and records one
 * callback per symbol, each of which replaces its entry on every message. Listeners are held back
 * until every symbol has an entry, and after that are notified on each response. unbind
 * unsubscribes every recorded callback.
 */
package com.telrobex.stock.repository.dazhihui.ws;

import com.lorleto.proto.LorletoStkdata;
import com.telrobex.stock.model.Quote;
import com.telrobex.stock.model.Symbol;
import com.telrobex.stock.repository.dazhihui.QuoteMapper;
import com.telrobex.stock.repository.dazhihui.WebSocketClient;
import com.telrobex.stock.repository.dazhihui.WebSocketClient.RequestCallback;
import com.telrobex.stock.repository.dazhihui.WebSocketClient.ResponseMerger;
import com.telrobex.stock.repository.dazhihui.model.DZHSymbol;

import lorleto.MSGOuterClass;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 实时行情订阅
 * 由服务端直接推送变化
 */
public class QuotesBatchRequest extends BaseFetcher<Map<String, Quote>> {

    /**
     * Records each callback created by bind so unbind can unsubscribe them all.
     */
    private final List<RequestCallback> subscriptions = new ArrayList<>();
    private Collection<DZHSymbol> symbols;
    //顺序指定的字段备注
    private String fields = "Obj,ZhongWenJianCheng,ShiFouTingPai,BiShi,JiaoYiDaiMa,ZuiXinJia,ZuiGaoJia,ZuiDiJia,ZuoShou,ZhangDie,ZhangFu,HuanShou,ChengJiaoLiang,ChengJiaoLiangDanWei,ChengJiaoE,XianShou,ZhenFu,HangYe,FenZhongZhangFu5,LiangBi";

    public QuotesBatchRequest(DZHSymbol... dzhSymbols) {
        if (dzhSymbols != null && dzhSymbols.length > 0) {
            //去重
            Map<String, DZHSymbol> symbolMap = new HashMap<>(dzhSymbols.length);
            for (DZHSymbol symbol : dzhSymbols) {
                symbolMap.put(symbol.getSymbol(), symbol);
            }
            symbols = symbolMap.values();
            // A mutable map for results. The no-symbol branch uses an immutable empty map, but
            // then hasSession is false and no callback is created to write to it.
            value = new HashMap<>(dzhSymbols.length * 2);
        } else {
            symbols = Collections.emptyList();
            value = Collections.emptyMap();
        }
    }

    @Override
    public void bind(WebSocketClient ws, boolean once) {
        super.bind(ws, once);
        if (hasSession()) {
            // Each symbol gets its own subscription and query; the fields string is shared.
            for (Symbol symbol : symbols) {
                RequestCallback callback = new RequestCallback<Quote>() {
                    @Override
                    public ResponseMerger<Quote> getMerger() {
                        return new ResponseMerger<Quote>() {
                            @Override
                            public Quote merge(Quote oldValue, MSGOuterClass.MSG newMsg) {
                                if (newMsg != null) {
                                    //解析
                                    List<LorletoStkdata.StkData> StkDataList = newMsg.getRepDataStkDataList();
                                    if (StkDataList != null && StkDataList.size() > 0) {
                                        // Only the first StkData entry is mapped, and it replaces
                                        // the previous quote; an empty message keeps the old one.
                                        oldValue = QuoteMapper.toQuote(StkDataList.get(0));
                                    }
                                }
                                return oldValue;
                            }
                        };
                    }

                    @Override
                    public void onResult(Quote data) {
                        //合并成组
                        value.put(symbol.getSymbol(), data);
                        //调试用
                        log("onResponse[%s -> %s] qid:%s %s",
                                value.size(),
                                symbols.size(),
                                getRequest().hashCode(),
                                data != null ? data.toString() : "NULL");

                        // Keys come only from the symbol set, so the size reaches symbols.size()
                        // only after every symbol has answered, null results included. With three
                        // symbols, the first two responses are silent, the third notifies, and
                        // every later response notifies.
                        if (value.size() >= symbols.size()) {
                            notifyUpdate();
                        }
                    }

                    @Override
                    public String getRequest() {
                        return String.format("/quote/stkdata?obj=%s&output=pb&sub=%s&field=%s",
                                symbol.getSymbol(),
                                QuotesBatchRequest.this.once ? "0" : "1",
                                fields);
                    }
                };
                subscriptions.add(callback);
                socket.subscribe(callback);
            }
        }
    }

    @Override
    public void unbind() {
        // Each recorded callback is unsubscribed individually.
        if (socket != null && subscriptions != null && !subscriptions.isEmpty()) {
            //取消订阅列表
            for (RequestCallback callback : subscriptions) {
                socket.unsubscribe(callback);
            }
        }
        super.unbind();
    }

    @Override
    protected boolean hasSession() {
        // An empty symbol set keeps bind from subscribing anything.
        return socket != null && symbols != null && symbols.size() > 0 && value != null;
    }

    /**
     * The field list is read each time getRequest builds a query string.
     */
    public void setFields(String field) {
        fields = field;
    }

}
