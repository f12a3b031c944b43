/*
 * Keeps a five-day minute-price series for one symbol current over the WebSocket client. bind
 * sends a /quote/min request with days=5 and registers a callback whose merger turns each protobuf
 * reply into TimeQuotes.Node objects. When there is no old list, it first lays down the historical
 * blocks. It then appends today's rows with pre-open times dropped, splices the new rows onto the
 * old list at the first new timestamp, and trims the result to the newest 1205 nodes. onResult
 * stores the merged list and signals an update, and unbind cancels the subscription and clears it
 * so the next bind starts over.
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

//五日分时订阅
public class FiveDayTimeQuotesSubscriber extends BaseFetcher<List<TimeQuotes.Node>> {

    //证券
    private DZHSymbol symbol;
    //五日分时数据订阅回调
    protected RequestCallback<List<TimeQuotes.Node>> subscription;

    //时间格式
    private final SimpleDateFormat dateFormat;

    /**
     * The time format is taken once from the symbol's market and reused by every merge, so symbol
     * must be non-null when this constructor runs.
     */
    public FiveDayTimeQuotesSubscriber(DZHSymbol symbol) {
        this.symbol = symbol;
        this.dateFormat = QuoteUtils.getTimeFormat(symbol.getMarket(), false);
    }

    /**
     * The subscription field doubles as the "already subscribed" flag, so a second bind before
     * unbind only rebinds the base and sends nothing. value is reset to an empty list before
     * subscribing. getRequest reads the once flag at request time and sends sub=0 for a once bind
     * and sub=1 otherwise.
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
                    return String.format("/quote/min?obj=%s&output=pb&_outputflag=1&days=5&sub=%s", symbol.getSymbol(), FiveDayTimeQuotesSubscriber.this.once ? "0" : "1");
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
                            // Only the first QuoteMinSingle entry of a message is read. A null
                            // message or an empty entry list falls through to the end and hands
                            // back oldValue unchanged. Once an entry exists, the result is the
                            // freshly built nodeList.
                            if (newMsg != null) {
                                //模型
                                List<Dzhoutput.QuoteMinSingle> newDataList = newMsg.getRepDataQuoteMinSingleList();

                                //数据
                                if (newDataList != null && newDataList.size() > 0) {
                                    //成交量单位
                                    float volumeUnit = symbol.getVolumeUnit();
                                    //数据存储
                                    List<TimeQuotes.Node> nodeList = new ArrayList<>();
                                    //当前数据
                                    List<LorletoGupiaolianxu.FenShi> fuShiList = newDataList.get(0).getDataList();

                                    //没有旧数据时先加入历史分时
                                    if (oldValue == null || oldValue.isEmpty()) {
                                        //历史分时数据
                                        List<LorletoGupiaolianxu.FenShiLishi> newDataListHis = newDataList.get(0).getLiShiFenShiList();
                                        // History is read only when oldValue is null or empty.
                                        // Each FenShiLishi is one block of rows with its own
                                        // ZuoShou, which is decoded once and shared as
                                        // preClosePrice by every node of that block. Blocks are
                                        // appended in the order received. These history nodes get
                                        // no date string and are not run through the pre-open
                                        // test.
                                        if (newDataListHis != null && newDataListHis.size() > 0) {
                                            //循环
                                            for (LorletoGupiaolianxu.FenShiLishi dataHisItem : newDataListHis) {
                                                //单天数据
                                                List<LorletoGupiaolianxu.FenShi> dataHisItemList = dataHisItem.getRowsList();
                                                if (dataHisItemList != null && dataHisItemList.size() > 0) {
                                                    //昨收
                                                    float preClosePrice = QuoteMapper.decodePriceFloat(dataHisItem.getZuoShou());
                                                    //数据转换
                                                    int dataHisItemListSize = dataHisItemList.size();
                                                    // node.volume is the decoded volume divided by the
                                                    // symbol's volume unit. node.value falls back to the
                                                    // undivided volume times price when the decoded
                                                    // ChengJiaoE is not positive. For example, volume
                                                    // 500, unit 100, price 8 and money 0 give
                                                    // node.volume 5 and node.value 4000.
                                                    for (int i = 0; i < dataHisItemListSize; i++) {

                                                        //当前时间点数据
                                                        LorletoGupiaolianxu.FenShi dataItem = dataHisItemList.get(i);
                                                        //成交量
                                                        float volume = QuoteMapper.decodePriceFloat(dataItem.getChengJiaoLiang());
                                                        //成交额
                                                        float money = QuoteMapper.decodePriceFloat(dataItem.getChengJiaoE());

                                                        //新线
                                                        TimeQuotes.Node newNode = new TimeQuotes.Node();
                                                        //时间戳
                                                        newNode.timestamp = (long) QuoteMapper.decodePrice(dataItem.getShiJian()) * 1000L;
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
                                                        log("%sOLD %s", i, newNode.toString());
                                                    }
                                                    //Log
                                                    log("===================================:%s", nodeList.size());
                                                }
                                            }
                                        }
                                    }

                                    //当日分时
                                    if (fuShiList != null && fuShiList.size() > 0) {

                                        //昨收价格
                                        float preClosePrice = QuoteMapper.decodePriceFloat(newDataList.get(0).getZuoShou());
                                        //最多取五日的数据
                                        //noinspection MagicNumber
                                        int fuShiListSize = 241 * 5;
                                        // This cap bounds the number of rows read, not the number
                                        // of nodes kept, so pre-open rows skipped below still
                                        // count toward it. With 1300 rows, only the first 1205 are
                                        // looked at.
                                        fuShiListSize = Math.min(fuShiListSize, fuShiList.size());
                                        // Today's rows are appended after any history nodes, so
                                        // the list runs oldest first with the newest row last.
                                        for (int i = 0; i < fuShiListSize; i++) {

                                            //当前时间点数据
                                            LorletoGupiaolianxu.FenShi dataItem = fuShiList.get(i);
                                            //时间
                                            long timeStamp = (long) QuoteMapper.decodePrice(dataItem.getShiJian()) * 1000L;
                                            // The decoded ShiJian is treated as seconds and scaled
                                            // by 1000 for Date. The formatted string is both the
                                            // input to the pre-open test and the node's date.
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
                                            log("%sNEW %s", i, newNode.toString());
                                        }
                                        //Log
                                        log("+++++++++++++++++++++++++++++++++:%s", nodeList.size());

                                        //merge数据
                                        if (oldValue != null && !oldValue.isEmpty()) {

                                            //数据
                                            int n = oldValue.size();
                                            log("NewTime:%s OldTime:%s", nodeList.size(), n);

                                            //移除所有相同时间的数据
                                            if (!nodeList.isEmpty()) {
                                                // Scanning the old list from its end, n becomes the
                                                // index of the latest old node whose timestamp
                                                // equals the first new node's timestamp. That node
                                                // and everything after it give way to the new rows.
                                                // For example, old timestamps [t1,t2,t3,t4] with new
                                                // rows starting at t3 give n=2 and a result of
                                                // [t1,t2,new t3,...]. If no old node matches, or no
                                                // new node was kept, n stays at the old size and
                                                // every old node is kept ahead of the new ones.
                                                long timestamp = nodeList.get(0).timestamp;
                                                for (int i = n - 1; i >= 0; i--) {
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
                                    }

                                    //判断
                                    //noinspection MagicNumber
                                    int fiveDaysSize = 241 * 5;
                                    // The combined list is capped at 1205 nodes by keeping the
                                    // back (newest) part. The result is a subList view backed by
                                    // nodeList.
                                    if (nodeList.size() > fiveDaysSize) {
                                        //log
                                        log("NewTime2:%s", fiveDaysSize);
                                        //截取子数据
                                        return nodeList.subList(nodeList.size() - fiveDaysSize, nodeList.size());
                                    }

                                    // Both returns in this branch hand back a new list object
                                    // rather than oldValue, so onResult's reference check lets the
                                    // update through even when the content is unchanged.
                                    return nodeList;
                                }
                            }

                            //log
                            log("OldTime:%s", oldValue != null ? oldValue.size() : -1);
                            // oldValue goes back as the same reference. When that is the list
                            // already held in value, onResult skips the update and no notification
                            // is sent.
                            return oldValue;
                        }

                        //盘前不加入
                        private boolean isPreOpen(String date) {

                            //单天数据
                            if (!TextUtils.isEmpty(date)) {
                                // A date that is empty, has no colon or splits into fewer than two
                                // parts counts as pre-open, and its row is dropped. Otherwise the
                                // first two colon-separated parts are read as hour and minute.
                                if (date.contains(":")) {

                                    //时间格式化
                                    String[] dates = date.split(":");
                                    //校验
                                    if (dates.length >= 2) {

                                        //分时数据
                                        int hour = Integer.parseInt(dates[0]);
                                        int mins = Integer.parseInt(dates[1]);
                                        // Anything before 9:30 is pre-open. "09:29" gives true,
                                        // while "09:30" and "13:05" give false.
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
                        // Null results and the object already held are ignored. Only a different,
                        // non-null list replaces value and triggers notifyUpdate.
                        value = data;

                        //通知更新
                        notifyUpdate();
                    }
                }
            };

            //发起订阅
            this.socket.subscribe(subscription);
        }

    }

    /**
     * The subscription is cleared at unbind, so a later bind subscribes again.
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
}
