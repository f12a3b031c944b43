/*
 * Keeps a live index quote for one symbol by combining two feeds on the same socket: a stkdata
 * subscription that supplies quote fields, and a TodayTimeQuotesSubscriber that supplies the
 * intraday time nodes. bind creates the subscription only once per binding, binds the time loader
 * with the same once flag, and subscribes. The time loader's first result is attached to the
 * cached quote. Each new quote from the subscription picks up timeLoader.value, and notifyUpdate
 * fires only when the visible value changes. unbind tears both down, so a later bind starts over.
 */
package com.telrobex.stock.repository.dazhihui.ws;

import com.lorleto.proto.LorletoStkdata;
import com.telrobex.stock.model.IndexQuote;
import com.telrobex.stock.model.TimeQuotes;
import com.telrobex.stock.repository.dazhihui.QuoteMapper;
import com.telrobex.stock.repository.dazhihui.WebSocketClient;
import com.telrobex.stock.repository.dazhihui.WebSocketClient.RequestCallback;
import com.telrobex.stock.repository.dazhihui.WebSocketClient.ResponseMerger;
import com.telrobex.stock.repository.dazhihui.model.DZHSymbol;

import lorleto.MSGOuterClass;

import java.util.List;

/**
 * 实时指数行情订阅
 * + timeLoader 分时
 * + subscription 报价
 */
public class IndexQuoteRequest extends BaseFetcher<IndexQuote> {

    private DZHSymbol symbol;
    /**
     * Comma-separated field list passed as the field parameter of every quote query, in this
     * order.
     */
    private String fields = "ChengJiaoLiangDanWei,ShiFouTingPai,BiShi,ShiJian,ZhongWenJianCheng,JiaoYiDaiMa,ZuiXinJia,KaiPanJia,ZuiGaoJia,ZuiDiJia,ZuoShou,ZhangTing,DieTing,ZhangDie,ZhangFu,ZhenFu,FenZhongZhangFu5,ChengJiaoLiang,ChengJiaoE,HuanShou,LiangBi,XianShou,ShangZhangJiaShu,XiaDieJiaShu";

    /**
     * Created once in the constructor and bound in bind with the same socket and once flag; its
     * value supplies the time nodes for each new quote.
     */
    private TodayTimeQuotesSubscriber timeLoader;
    private RequestCallback subscription;

    public IndexQuoteRequest(DZHSymbol dzhSymbol) {
        symbol = dzhSymbol;

        //创建分时订阅
        timeLoader = new TodayTimeQuotesSubscriber(dzhSymbol);
    }

    @Override
    public void bind(WebSocketClient ws, boolean once) {
        super.bind(ws, once);
        // The subscription == null check stops a repeated bind from subscribing twice. unbind
        // resets it to null, so a later bind starts with a fresh quote.
        if (hasSession() && subscription == null) {
            value = new IndexQuote();

            timeLoader.bind(ws, once);
            // The callback clears itself on its first call, so only the first time-quote delivery
            // is applied here. After that, time nodes reach the quote only when onResult copies
            // timeLoader.value.
            timeLoader.callback = new TodayTimeQuotesSubscriber.TimeQuotesCallback() {
                @Override
                public void onTimeQuotes(List<TimeQuotes.Node> data) {
                    //已经完成分时
                    timeLoader.callback = null;
                    //利用缓存的报价信息
                    log("timeResultCallback[%s] resultData:%s data:%s", timeLoader.callback != null,
                            value != null && value.price > 0, data!= null ? data.size() : "NULL");
                    // Skipped while the cached quote has no positive price or already holds this
                    // exact list; in that case onResult attaches timeLoader.value when a quote
                    // arrives.
                    if (value != null && value.price > 0 && value.timeNodes != data) {
                        value.timeNodes = data;
                        notifyUpdate();
                    }
                }
            };

            subscription = new RequestCallback<IndexQuote>() {
                @Override
                public ResponseMerger<IndexQuote> getMerger() {
                    return new ResponseMerger<IndexQuote>() {
                        @Override
                        public IndexQuote merge(IndexQuote oldValue, MSGOuterClass.MSG newMsg) {
                            //指数（直接替换内容）
                            if (newMsg != null) {
                                //解析
                                List<LorletoStkdata.StkData> StkDataList = newMsg.getRepDataStkDataList();
                                if (StkDataList != null && StkDataList.size() > 0) {
                                    // Only the first StkData entry is mapped, and it replaces the
                                    // old quote entirely. A null message or empty list returns the
                                    // old quote unchanged.
                                    oldValue = QuoteMapper.toIndexQuote(StkDataList.get(0));
                                }
                            }
                            return oldValue;
                        }
                    };
                }

                @Override
                public void onResult(IndexQuote data) {
                    // The reference check means an unchanged merge result (old quote returned as
                    // is) sends no update.
                    if (value != data && data != null) {
                        value = data;
                        //使用订阅的分时数据
                        value.timeNodes = timeLoader.value;
                        log("onResponse qid:%s [time:%s]%s",
                                getRequest().hashCode(),
                                value.timeNodes != null ? value.timeNodes.size() : "NULL",
                                value != null ? value.toString() : "NULL");
                        notifyUpdate();
                    }
                }

                @Override
                public String getRequest() {
                    // sub is "0" for a one-shot request and "1" for a continuous push.
                    return String.format("/quote/stkdata?obj=%s&output=pb&sub=%s&field=%s",
                            symbol.getSymbol(),
                            IndexQuoteRequest.this.once ? "0" : "1",
                            fields);
                }
            };
            socket.subscribe(subscription);
        }
    }

    @Override
    public void unbind() {
        // The time loader is unbound first; the subscription is then unsubscribed and nulled so
        // the next bind builds a new one.
        timeLoader.unbind();
        if (socket != null) {
            socket.unsubscribe(subscription);
        }
        subscription = null;
        super.unbind();
    }

    @Override
    protected boolean hasSession() {
        return socket != null && symbol != null;
    }

    @Override
    protected boolean isLogEnabled() {
        return true;
    }
}
