/*
 * Tracks a live quote for one ETF symbol by combining a stock-data subscription with a
 * MinuteQuotesFetcher that supplies its intraday nodes. bind starts both on the same client. Quote
 * responses become ETFQuote objects that take the minute fetcher's current nodes. A listener
 * attaches the first minute result to an already priced quote. The quote path notifies only when
 * nodes are present, and the minute path only when a quote with a positive price is stored. unbind
 * tears down both subscriptions.
 */
package com.telrobex.stock.repository.dazhihui.ws;

import com.lorleto.proto.LorletoStkdata;
import com.telrobex.platform.common.Logger2;
import com.telrobex.stock.model.ETFQuote;
import com.telrobex.stock.model.TimeQuotes;
import com.telrobex.stock.repository.dazhihui.QuoteMapper;
import com.telrobex.stock.repository.dazhihui.WebSocketClient;
import com.telrobex.stock.repository.dazhihui.model.DZHSymbol;

import lorleto.MSGOuterClass;

import java.util.List;

public class EtfQuoteFetcher extends BaseFetcher<ETFQuote> {

    private final Logger2 logger = Logger2.create("ETFQuote");
    private DZHSymbol symbol;
    /**
     * Sent verbatim as the field parameter of the request built in getRequest.
     */
    private String fields = "ChengJiaoLiangDanWei,ShiFouTingPai,BiShi,TradeStatus,ShiJian,ZhongWenJianCheng,JiaoYiDaiMa,ZuiXinJia,JunJia,KaiPanJia,ZuiGaoJia,ZuiDiJia,ZuoShou,ZhangTing,DieTing,ZhangDie,ZhangFu,ZhenFu,RiZhangFu5,ChengJiaoLiang,ChengJiaoE,LiangBi,XianShou,WeiTuoMaiRuJia1,WeiTuoMaiRuJia2,WeiTuoMaiRuJia3,WeiTuoMaiRuJia4,WeiTuoMaiRuJia5,WeiTuoMaiChuJia1,WeiTuoMaiChuJia2,WeiTuoMaiChuJia3,WeiTuoMaiChuJia4,WeiTuoMaiChuJia5,WeiTuoMaiRuLiang1,WeiTuoMaiRuLiang2,WeiTuoMaiRuLiang3,WeiTuoMaiRuLiang4,WeiTuoMaiRuLiang5,WeiTuoMaiChuLiang1,WeiTuoMaiChuLiang2,WeiTuoMaiChuLiang3,WeiTuoMaiChuLiang4,WeiTuoMaiChuLiang5,NeiPan,WaiPan,WeiBi";
    private WebSocketClient.RequestCallback<ETFQuote> subscription;
    // Supplies the minute nodes attached to the quote
    private MinuteQuotesFetcher timeFetcher;

    public EtfQuoteFetcher(DZHSymbol symbol) {
        this.symbol = symbol;
        this.timeFetcher = new MinuteQuotesFetcher(symbol);
    }

    @Override
    public void bind(WebSocketClient ws, boolean once) {
        super.bind(ws, once);
        // Requires both a client and a symbol (see hasSession), and the subscription check keeps
        // repeated binds from subscribing twice.
        if (hasSession() && subscription == null) {
            value = new ETFQuote();
            // The minute fetcher gets the same once flag, so a one-shot quote also requests
            // one-shot minute data.
            timeFetcher.bind(ws, once);
            timeFetcher.listener = new MinuteQuotesFetcher.TimeResultListener() {
                @Override
                public void onTimeResult(List<TimeQuotes.Node> data) {
                    // The listener removes itself on the first minute result, so only that first
                    // result is attached through this path; later quote responses still pick up
                    // timeFetcher.value directly.
                    timeFetcher.listener = null;
                    log("timeResultCallback[%s] resultData:%s data:%s",
                            timeFetcher.listener != null,
                            value != null && value.price > 0f,
                            data != null ? data.size() : "NULL");
                    // Attach the minute nodes only once a quote with a price has arrived
                    if (value != null && value.price > 0f) {
                        // The reference check avoids a second emission when this exact list is
                        // already attached, for example after onResult copied it from
                        // timeFetcher.value.
                        if (value.timeNodes != data) {
                            value.timeNodes = data;
                            notifyUpdate();
                        }
                    }
                }
            };
            subscription = new WebSocketClient.RequestCallback<ETFQuote>() {

                @Override
                public WebSocketClient.ResponseMerger<ETFQuote> getMerger() {
                    return new WebSocketClient.ResponseMerger<ETFQuote>() {
                        @Override
                        public ETFQuote merge(ETFQuote data, MSGOuterClass.MSG msg) {
                            if (msg != null) {
                                List<LorletoStkdata.StkData> list = msg.getRepDataStkDataList();
                                if (list != null && list.size() > 0) {
                                    // Only the first StkData entry is mapped; a message without
                                    // entries leaves data as it was passed in.
                                    data = QuoteMapper.toEtfQuote(list.get(0));
                                    logger.debug("---data: %s", data != null ? data.price : "NULL");
                                }
                            }
                            return data;
                        }
                    };
                }

                @Override
                public void onResult(ETFQuote data) {
                    if (value != data && data != null) {
                        value = data;
                        // Each new quote takes whatever list the minute fetcher holds at this
                        // moment, which is the empty list set by its bind until minute data
                        // arrives.
                        data.timeNodes = timeFetcher.value;
                        log("onResponse qid:%s [time:%s]%s",
                                getRequest().hashCode(),
                                value.timeNodes != null ? value.timeNodes.size() : -1,
                                value != null ? value.toString() : "NULL");
                        // While no minute nodes exist, the quote is stored without notifying; any
                        // emission then depends on the minute listener finding this priced quote.
                        if (!value.timeNodes.isEmpty()) {
                            notifyUpdate();
                        }
                    }
                }

                @Override
                public String getRequest() {
                    return String.format("/quote/stkdata?obj=%s&output=pb&sub=%s&field=%s",
                            symbol.getSymbol(), once ? "0" : "1", fields);
                }
            };
            logger.debug("subscribe: %s", symbol != null ? symbol.name : "NULL");
            socket.subscribe(subscription, false, true);
        }
    }

    @Override
    public void unbind() {
        // The minute fetcher is unbound first, so its subscription is removed together with the
        // quote's.
        timeFetcher.unbind();
        if (socket != null) {
            socket.unsubscribe(subscription);
            logger.debug("unsubscribe: %s", symbol != null ? symbol.name : "NULL");
        }
        subscription = null;
        super.unbind();
    }

    @Override
    protected boolean hasSession() {
        return socket != null && symbol != null;
    }
}
