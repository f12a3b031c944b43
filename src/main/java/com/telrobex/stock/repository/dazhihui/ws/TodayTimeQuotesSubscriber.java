/*
 * Keeps today's minute-price series for one symbol current over the WebSocket client and can
 * report each new series to one listener. bind clears value and subscribes to /quote/min with
 * prefix=0. The merger converts the first QuoteMinSingle's rows into TimeQuotes.Node objects with
 * pre-open rows dropped, splices them onto the old list at the first new timestamp, and keeps at
 * most the first 241 nodes. onResult stores the list, signals an update and then calls callback,
 * which StockQuoteSubscriber sets to attach the series to its quote; unbind cancels and clears the
 * subscription.
 */
package com.telrobex.stock.repository.dazhihui.ws;

import android.text.TextUtils;

import com.lorleto.proto.Dzhoutput;
import com.lorleto.proto.LorletoGupiaolianxu;
import com.telrobex.stock.model.TimeQuotes;
import com.telrobex.stock.quote.QuoteUtils;
import com.telrobex.stock.repository.dazhihui.QuoteMapper;
import com.telrobex.stock.repository.dazhihui.WebSocketClient;
import com.telrobex.stock.repository.dazhihui.WebSocketClient.RequestCallback;
import com.telrobex.stock.repository.dazhihui.WebSocketClient.ResponseMerger;
import com.telrobex.stock.repository.dazhihui.model.DZHSymbol;

import lorleto.MSGOuterClass;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

//分时图订阅--------------------------------------------------------------------------------------
public class TodayTimeQuotesSubscriber extends BaseFetcher<List<TimeQuotes.Node>> {

    //证券
    private DZHSymbol symbol;
    //1分钟数据订阅回调
    protected RequestCallback<List<TimeQuotes.Node>> subscription;
    //分时图回调
    protected TimeQuotesCallback callback;

    //时间格式
    private final SimpleDateFormat dateFormat;

    /**
     * The time format is chosen once from the symbol's market, so symbol must be non-null here.
     */
    public TodayTimeQuotesSubscriber(DZHSymbol symbol) {
        this.symbol = symbol;
        this.dateFormat = QuoteUtils.getTimeFormat(symbol.getMarket(), false);
    }

    /**
     * The subscription field marks an active subscription, so a second bind before unbind only
     * rebinds the base. StockQuoteSubscriber calls this with its own socket and once flag. The
     * request sends sub=0 for a once bind and sub=1 otherwise.
     */
    @Override
    public void bind(WebSocketClient socket, boolean once) {

        //绑定socket
        super.bind(socket, once);

        //如果会话有效且尚未订阅
        if (hasSession() && subscription == null)
        {
            //clear data
            value = Collections.emptyList();

            //回调
            subscription = new RequestCallback<List<TimeQuotes.Node>>() {

                /**
                 * 获得请求uri
                 * @return 请求uri
                 */
                @Override
                public String getRequest() {
                    //请求url
                    return String.format("/quote/min?obj=%s&output=pb&_outputflag=1&prefix=0&sub=%s", symbol.getSymbol(), TodayTimeQuotesSubscriber.this.once ? "0" : "1");
                }

                /**
                 * 获得合并对象
                 * @return 合并对象
                 */
                @Override
                public ResponseMerger<List<TimeQuotes.Node>> getMerger() {

                    //实现合并器
                    return new ResponseMerger<List<TimeQuotes.Node>>() {

                        /**
                         * 合并
                         * @param oldValue 未合并前的旧值
                         * @param newMsg 新的返回消息对象
                         * @return 合并后的分时图数据
                         */
                        @Override
                        public List<TimeQuotes.Node> merge(List<TimeQuotes.Node> oldValue, MSGOuterClass.MSG newMsg) {
                            // Only the first QuoteMinSingle is read, and no history list is
                            // consulted. A null message, no entries or no rows all return oldValue
                            // unchanged.
                            if (newMsg != null) {
                                //模型
                                List<Dzhoutput.QuoteMinSingle> newDataList = newMsg.getRepDataQuoteMinSingleList();

                                //数据
                                if (newDataList != null && newDataList.size() > 0) {
                                    //当前数据
                                    List<LorletoGupiaolianxu.FenShi> fuShiList = newDataList.get(0).getDataList();

                                    //当日分时
                                    if (fuShiList != null && fuShiList.size() > 0) {

                                        //昨收价格
                                        float preClosePrice = QuoteMapper.decodePriceFloat(newDataList.get(0).getZuoShou());
                                        //数据存储
                                        List<TimeQuotes.Node> nodeList = new ArrayList<>();
                                        //成交量单位
                                        float volumeUnit = symbol.getVolumeUnit();

                                        //最多取一天的数据
                                        //noinspection MagicNumber
                                        int fuShiListSize = 241;
                                        // At most 241 rows are kept, which is one trading session
                                        // of minutes.
                                        fuShiListSize = Math.min(fuShiListSize, fuShiList.size());
                                        // The limit counts kept nodes, so pre-open rows do not
                                        // use up part of the 241 limit.
                                        for (int i = 0; i < fuShiList.size() && nodeList.size() < fuShiListSize; i++) {

                                            //当前时间点数据
                                            LorletoGupiaolianxu.FenShi dataItem = fuShiList.get(i);
                                            //时间
                                            long timeStamp = (long) QuoteMapper.decodePrice(dataItem.getShiJian()) * 1000L;
                                            // The decoded ShiJian is treated as seconds and
                                            // multiplied by 1000 for Date. The formatted string
                                            // drives the pre-open test and is stored as node.date.
                                            String date = dateFormat.format(new Date(timeStamp));
                                            //盘前不加入
                                            if (isPreOpen(date)) {
                                                //Log
                                                log("%s [%s] price:%s vol:%s IGNORE!!", i, date,
                                                        QuoteMapper.decodePriceFloat(dataItem.getChengJiaoJia()),
                                                        QuoteMapper.decodePriceFloat(dataItem.getChengJiaoLiang()));
                                                continue;
                                            }

                                            //成交量
                                            float volume = QuoteMapper.decodePriceFloat(dataItem.getChengJiaoLiang());
                                            //成交额
                                            float money = QuoteMapper.decodePriceFloat(dataItem.getChengJiaoE());

                                            //新线
                                            TimeQuotes.Node newNode = new TimeQuotes.Node();
                                            //时间戳
                                            newNode.timestamp = timeStamp;
                                            // node.value falls back to the undivided volume times
                                            // price when ChengJiaoE decodes to zero or less. For
                                            // example, volume 300 and price 12.5 give a value of
                                            // 3750, while node.volume is 300 divided by the volume
                                            // unit.
                                            newNode.date = date;
                                            //现价
                                            newNode.price = QuoteMapper.decodePriceFloat(dataItem.getChengJiaoJia());
                                            //均价
                                            newNode.average = QuoteMapper.decodePriceFloat(dataItem.getJunJia());
                                            //昨收
                                            newNode.preClosePrice = preClosePrice;
                                            //成交量
                                            newNode.volume = volume / volumeUnit;
                                            //成交额
                                            newNode.value = money > 0 ? money : volume * newNode.price;

                                            //加入列表
                                            nodeList.add(newNode);

                                            //LOG
                                            log("%sTime[%s]---------------", nodeList.size(), date);
                                        }

                                        //merge数据
                                        if (oldValue != null && !oldValue.isEmpty()) {

                                            //数据
                                            int n = oldValue.size();
                                            log("NewTime:%s OldTime:%s", nodeList.size(), n);

                                            //移除所有相同时间的数据
                                            if (!nodeList.isEmpty()) {
                                                // Scanning the old list from its end, n becomes the
                                                // index of the latest old node whose timestamp
                                                // equals the first new node's timestamp, and only
                                                // the old nodes before it are kept. For example, old
                                                // timestamps [t1..t5] with new rows starting at t5
                                                // give n=4, so t1..t4 are followed by the new rows.
                                                // With no match, or no new node at all, every old
                                                // node is kept in front.
                                                long timestamp = nodeList.get(0).timestamp;
                                                for (int i = n- 1; i >= 0; i--) {
                                                    if (oldValue.get(i).timestamp == timestamp) {
                                                        n = i;
                                                        break;
                                                    }
                                                }
                                            }

                                            //add old values
                                            nodeList.addAll(0, oldValue.subList(0, n));
                                            //Log
                                            log("NewTime1:%s", nodeList.size());
                                        }

                                        //判断
                                        int fuShiSize = 241;
                                        // Trimming keeps the front of the list. With 250 nodes
                                        // after splicing, the first 241 come back as a subList
                                        // view of nodeList, and the last 9 are dropped.
                                        if (nodeList.size() > fuShiSize) {
                                            //log
                                            log("NewTime2:%s", fuShiSize);
                                            //截取子数据
                                            return nodeList.subList(0, fuShiSize);
                                        }

                                        // A new list object comes back here rather than oldValue,
                                        // so onResult sees a changed reference.
                                        return nodeList;
                                    }
                                }
                            }

                            //log
                            log("OldTime:%s", oldValue != null ? oldValue.size() : -1);
                            // Handing back oldValue itself means onResult ignores the call when it
                            // is the list already held in value.
                            return oldValue;
                        }

                        //盘前不加入
                        private boolean isPreOpen(String date) {

                            //单天数据
                            if (!TextUtils.isEmpty(date)) {
                                // Empty text, text without a colon, or fewer than two parts count
                                // as pre-open, and the row is dropped. Otherwise the parts are
                                // read as hour and minute.
                                if (date.contains(":")) {

                                    //时间格式化
                                    String[] dates = date.split(":");
                                    //校验
                                    if (dates.length >= 2) {

                                        //分时数据
                                        int hour = Integer.parseInt(dates[0]);
                                        int mins = Integer.parseInt(dates[1]);
                                        // Times before 9:30 are pre-open. "09:29" gives true,
                                        // while "09:30" gives false.
                                        return hour < 9 || (hour == 9 && mins < 30);
                                    }
                                }
                            }
                            return true;
                        }

                    };
                }

                /**
                 * 请求结果
                 * @param data 成功结果
                 */
                @Override
                public void onResult(List<TimeQuotes.Node> data)
                {
                    //设置分时数据
                    if (value != data && data != null) {
                        // Null results and the reference already held are skipped. On a real
                        // change, listeners are notified first and callback then receives the
                        // stored list. StockQuoteSubscriber's callback sets this field to null
                        // during that call.
                        value = data;

                        //通知更新
                        notifyUpdate();

                        //回调
                        if (callback != null)
                            callback.onTimeQuotes(value);
                    }
                }
            };

            //发起订阅
            this.socket.subscribe(subscription);
        }

    }

    /**
     * The subscription is cleared here so a later bind subscribes again. The parent quote
     * subscriber calls this before unsubscribing itself.
     */
    @Override
    public void unbind() {

        //如果socket存在
        if (socket != null) {
            //取消订阅
            socket.unsubscribe(subscription);
        }
        subscription = null;
        super.unbind();
    }

    /**
     * 分时图回调
     */
    public interface TimeQuotesCallback
    {
        /**
         * Receives the list that onResult has just stored in value.
         */
        void onTimeQuotes(List<TimeQuotes.Node> timeQuotes);
    }
}
