/*
 * Tracks the live quote for one symbol and attaches today's minute series to it. bind creates a
 * binding for a TodayTimeQuotesSubscriber child on the same socket with the same once flag, then
 * subscribes to /quote/stkdata with the fields list. Each reply is mapped whole into a new
 * StockQuote, and every new quote copies in the child's current node list. A one-shot callback on
 * the child fills in the nodes if the series arrives after a priced quote, and unbind tears down
 * the child before the quote subscription.
 */
package com.telrobex.stock.repository.dazhihui.ws;

import com.lorleto.proto.LorletoStkdata;
import com.telrobex.platform.common.Logger2;
import com.telrobex.stock.model.StockQuote;
import com.telrobex.stock.model.TimeQuotes;
import com.telrobex.stock.repository.dazhihui.QuoteMapper;
import com.telrobex.stock.repository.dazhihui.WebSocketClient;
import com.telrobex.stock.repository.dazhihui.WebSocketClient.RequestCallback;
import com.telrobex.stock.repository.dazhihui.WebSocketClient.ResponseMerger;
import com.telrobex.stock.repository.dazhihui.model.DZHSymbol;

import lorleto.MSGOuterClass;

import java.util.List;

//大智慧WS接口行情订阅者
public class StockQuoteSubscriber extends BaseFetcher<StockQuote> {

    //行情推送字段
    private String fields = "ChengJiaoLiangDanWei,ShiFouTingPai,BiShi,TradeStatus,ShiJian,ZhongWenJianCheng,JiaoYiDaiMa,ZuiXinJia,JunJia,KaiPanJia,ZuiGaoJia,ZuiDiJia,ZuoShou,ZhangTing,DieTing,ZhangDie,ZhangFu,ZhenFu,FenZhongZhangFu5,ChengJiaoLiang,ChengJiaoE,HuanShou,LiangBi,XianShou,ZongGuBen,ZongShiZhi,ShiYingLv,JingTaiShiYingLv,ShiYingLvPPE,ShiJingLv,LiuTongShiZhi,LiuTongAGu,LiuTongBGu,MeiGuShouYi,MeiGuJingZiChan,WeiTuoMaiRuJia1,WeiTuoMaiRuJia2,WeiTuoMaiRuJia3,WeiTuoMaiRuJia4,WeiTuoMaiRuJia5,WeiTuoMaiChuJia1,WeiTuoMaiChuJia2,WeiTuoMaiChuJia3,WeiTuoMaiChuJia4,WeiTuoMaiChuJia5,WeiTuoMaiRuLiang1,WeiTuoMaiRuLiang2,WeiTuoMaiRuLiang3,WeiTuoMaiRuLiang4,WeiTuoMaiRuLiang5,WeiTuoMaiChuLiang1,WeiTuoMaiChuLiang2,WeiTuoMaiChuLiang3,WeiTuoMaiChuLiang4,WeiTuoMaiChuLiang5,NeiPan,WaiPan,WeiBi";
    /**
     * Subscribe, unsubscribe and merge messages go through this tagged logger, while the callbacks
     * use log from the base class.
     */
    private final Logger2 logger = Logger2.create("StockQuote");
    //股票推送订阅回调-----------------------------------------------------------------------------
    private RequestCallback<StockQuote> subscription;
    //股票分时图订阅者-----------------------------------------------------------------------------
    private TodayTimeQuotesSubscriber timeQuotesSubscriber;
    //证券
    private DZHSymbol symbol;

    /**
     * The child series subscriber is built here for the same symbol and kept for the life of this
     * object. It is bound in bind and unbound in unbind in step with this subscriber.
     */
    public StockQuoteSubscriber(DZHSymbol symbol) {
        this.symbol = symbol;
        //初始化股票分时图订阅者
        this.timeQuotesSubscriber = new TodayTimeQuotesSubscriber(symbol);
    }

    @Override
    public void bind(WebSocketClient socket, boolean once) {

        //绑定socket
        super.bind(socket, once);

        //如果会话有效且尚未订阅
        if (hasSession() && subscription == null) {

            //更新报价数据对象
            value = new StockQuote();

            //绑定socket对象到分时图订阅者
            timeQuotesSubscriber.bind(socket, once);

            //设置分时图回调
            timeQuotesSubscriber.callback = new TodayTimeQuotesSubscriber.TimeQuotesCallback() {
                // The callback clears itself first, so it fires at most once per bind. It writes
                // nodes only when a quote with a price above zero is already held and its
                // timeNodes is a different reference. If the series arrives before the first
                // priced quote, nothing is written here, and onResult picks the series up from the
                // child's value instead.
                @Override
                public void onTimeQuotes(List<TimeQuotes.Node> nodes) {
                    //分时图回调只处理一次: 收到后回调置空
                    timeQuotesSubscriber.callback = null;
                    //日志
                    log("timeResultCallback[%s] resultData:%s data:%s",
                            timeQuotesSubscriber.callback != null, value != null && value.price > 0, nodes != null ? nodes.size() : "NULL");
                    //非空校验：有当前数据，也有推送数据，并且分时图数据不相等
                    if (value != null && value.price > 0 && value.timeNodes != nodes) {
                        //赋值：更新当前数据的分时图数据
                        value.timeNodes = nodes;
                        //通知所有订阅者
                        notifyUpdate();
                    }
                }
            };

            subscription = new RequestCallback<StockQuote>() {

                /**
                 * 获得请求uri
                 * @return 请求uri
                 */
                @Override
                public String getRequest() {
                    //请求url
                    return String.format("/quote/stkdata?obj=%s&output=pb&sub=%s&field=%s", symbol.getSymbol(), StockQuoteSubscriber.this.once ? "0" : "1", fields);
                }

                /**
                 * 获得合并对象
                 * @return 合并对象
                 */
                @Override
                public ResponseMerger<StockQuote> getMerger() {

                    //实现合并器
                    return new ResponseMerger<StockQuote>() {

                        /**
                         * 合并
                         * @param oldValue 未合并前的旧值
                         * @param newMsg 新的返回消息对象
                         * @return 合并后的报价数据
                         */
                        @Override
                        public StockQuote merge(StockQuote oldValue, MSGOuterClass.MSG newMsg) {
                            // No field-level merge happens here: the first StkData entry is mapped
                            // into a fresh StockQuote that replaces the old one wholesale. A null
                            // message or an empty list returns oldValue unchanged.
                            if (newMsg != null) {
                                List<LorletoStkdata.StkData> newDataList = newMsg.getRepDataStkDataList();
                                if (newDataList != null && newDataList.size() > 0) {
                                    //数据映射到全量对象
                                    StockQuote data = QuoteMapper.toStockQuote(newDataList.get(0));
                                    //日志
                                    logger.debug("---data: %s", data != null ? data.price : "NULL");
                                    //set新值
                                    return data;
                                }
                            }

                            return oldValue;
                        }
                    };
                }

                /**
                 * 请求结果
                 * @param data 成功结果
                 */
                @Override
                public void onResult(StockQuote data)
                {
                    //设置报价数据
                    if (value != data && data != null) {
                        //附上当前的分时图数据
                        value = data;
                        // Each merged quote is a new object, so the child's current series is
                        // attached here on every quote update. After the one-shot callback has
                        // fired, a newer series reaches the quote only when the next quote
                        // arrives.
                        value.timeNodes = timeQuotesSubscriber.value;

                        //日志
                        log("onResponse qid:%s [time:%s]%s", getRequest().hashCode(), value.timeNodes != null ? value.timeNodes.size() : -1, value != null ? value.toString() : "NULL");
                        //通知所有订阅者
                        notifyUpdate();
                    }
                }
            };

            //订阅日志
            logger.debug("subscribe: %s", symbol != null ? symbol.name : "NULL");
            //发起订阅
            this.socket.subscribe(subscription, false, true);
        }
    }

    /**
     * The child is unbound first, then this quote subscription is cancelled while the socket is
     * still set, and only then does the base unbind run.
     */
    @Override
    public void unbind() {

        //解绑分时图订阅者
        timeQuotesSubscriber.unbind();

        //如果socket存在
        if (socket != null) {
            //取消订阅
            socket.unsubscribe(subscription);
            //日志
            logger.debug("unsubscribe: %s", symbol != null ? symbol.name : "NULL");
        }
        super.unbind();
    }

    /**
     * Overrides the base test so that a session only needs a bound socket and a non-null symbol.
     */
    @Override
    protected boolean hasSession() {
        return socket != null && symbol != null;
    }
}
