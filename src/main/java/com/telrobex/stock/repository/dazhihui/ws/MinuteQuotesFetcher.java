/*
 * Maintains the intraday minute-node list for one symbol over a websocket subscription. Each
 * response is decoded into TimeQuotes.Node objects. Points stamped before 09:30 are dropped, the
 * indicator value is filled from neighbouring points, and the new nodes are spliced onto the
 * previously merged list, so pushed updates extend the day rather than replace it. onResult stores
 * the list, emits it through BaseFetcher and then calls the optional listener, which
 * EtfQuoteFetcher uses to join the nodes to its quote. Merged lists are capped at 241 nodes.
 */
package com.telrobex.stock.repository.dazhihui.ws;

import android.text.TextUtils;

import com.lorleto.proto.Dzhoutput;
import com.lorleto.proto.LorletoGupiaolianxu;
import com.telrobex.stock.model.TimeQuotes;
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

public class MinuteQuotesFetcher extends BaseFetcher<List<TimeQuotes.Node>> {

    private DZHSymbol symbol;
    protected WebSocketClient.RequestCallback<List<TimeQuotes.Node>> subscription;
    protected TimeResultListener listener;
    /**
     * Built from the symbol's market; isInvalidTime only accepts its output when it begins with
     * hour, colon, minute.
     */
    private final SimpleDateFormat timeFormat;
    /**
     * The last node that carried its own indicator value; it is kept across merges so that later
     * nodes lacking one can reuse it.
     */
    private TimeQuotes.Node lastCandleNode;

    public MinuteQuotesFetcher(DZHSymbol symbol) {
        this.symbol = symbol;
        this.timeFormat = QuoteUtils.getTimeFormat(symbol.getMarket(), false);
    }

    @Override
    public void bind(WebSocketClient ws, boolean once) {
        super.bind(ws, once);
        if (hasSession() && subscription == null) {
            // An empty list instead of null, so getValue and EtfQuoteFetcher see no nodes before
            // the first reply.
            value = Collections.emptyList();
            subscription = new WebSocketClient.RequestCallback<List<TimeQuotes.Node>>() {
                // True for times that cannot be parsed or lie before 09:30
                private boolean isInvalidTime(String time) {
                    // Empty or colon-free text counts as invalid. Example: 09:29 has hour 9 and
                    // minute 29 and is rejected, while 09:30 and 13:05 pass. A non-numeric hour or
                    // minute throws NumberFormatException instead of returning true.
                    if (!TextUtils.isEmpty(time) && time.contains(":")) {
                        String[] parts = time.split(":");
                        if (parts.length >= 2) {
                            int hour = Integer.parseInt(parts[0]);
                            int minute = Integer.parseInt(parts[1]);
                            if (hour >= 9 && (hour != 9 || minute >= 30)) {
                                return false;
                            }
                        }
                    }
                    return true;
                }

                @Override
                public WebSocketClient.ResponseMerger<List<TimeQuotes.Node>> getMerger() {
                    return new WebSocketClient.ResponseMerger<List<TimeQuotes.Node>>() {
                        @Override
                        public List<TimeQuotes.Node> merge(List<TimeQuotes.Node> data, MSGOuterClass.MSG msg) {
                            if (msg != null) {
                                List<Dzhoutput.QuoteMinSingle> list = msg.getRepDataQuoteMinSingleList();
                                if (list != null && list.size() > 0) {
                                    List<LorletoGupiaolianxu.FenShi> nodes = list.get(0).getDataList();
                                    if (nodes != null && nodes.size() > 0) {
                                        // Every node in this batch shares the previous close taken
                                        // from the first entry.
                                        float lastClose = QuoteMapper.decodePriceFloat(list.get(0).getZuoShou());
                                        List<TimeQuotes.Node> adds = new ArrayList<>();
                                        float volumeUnit = symbol.getVolumeUnit();
                                        //foreach data, at most 241 nodes
                                        for (int i = 0, size = Math.min(241, nodes.size()); i < size; i++) {
                                            LorletoGupiaolianxu.FenShi item = nodes.get(i);
                                            // The decoded time is treated as seconds and scaled to
                                            // milliseconds for Date.
                                            long timestamp = (long) QuoteMapper.decodePrice(item.getShiJian()) * 1000;
                                            String timeline = timeFormat.format(new Date(timestamp));
                                            //过滤无效数据
                                            if (isInvalidTime(timeline)) {
                                                log("%s [%s] price:%s vol:%s IGNORE!!", i, timeline,
                                                        QuoteMapper.decodePriceFloat(item.getChengJiaoJia()),
                                                        QuoteMapper.decodePriceFloat(item.getChengJiaoLiang()));
                                                continue;
                                            }
                                            float volume = QuoteMapper.decodePriceFloat(item.getChengJiaoLiang());
                                            float amount = QuoteMapper.decodePriceFloat(item.getChengJiaoE());
                                            //parse
                                            TimeQuotes.Node node = new TimeQuotes.Node();
                                            node.timestamp = timestamp;
                                            node.date = timeline;
                                            node.price = QuoteMapper.decodePriceFloat(item.getChengJiaoJia());
                                            node.average = QuoteMapper.decodePriceFloat(item.getJunJia());
                                            node.preClosePrice = lastClose;
                                            // Volume is divided by the symbol's unit, e.g. 12000
                                            // with a unit of 100 becomes 120.
                                            node.volume = volume / volumeUnit;
                                            // A zero or negative amount falls back to the
                                            // undivided volume times price, e.g. 500 × 3.2 = 1600.
                                            node.value = amount > 0 ? amount : volume * node.price;
                                            //apply candle
                                            applyCandle(node, item, i, nodes);
                                            adds.add(node);
                                            log("%sTime[%s]---------------", adds.size(), timeline);
                                        }
                                        //old data: keep old nodes before the first new timestamp
                                        if (data != null && !data.isEmpty()) {
                                            int oldSize = data.size();
                                            log("NewTime:%s OldTime:%s", adds.size(), oldSize);
                                            // If every new point was filtered out, the search is
                                            // skipped and the result is a new list holding all of
                                            // the old nodes.
                                            if (!adds.isEmpty()) {
                                                // Searches backwards from the newest old node for
                                                // the first new timestamp. Example: old nodes
                                                // 09:30–10:00 (31 items) and new nodes starting at
                                                // 10:00 give oldSize 30, so the old 10:00 node is
                                                // replaced by the new one. With no match the whole
                                                // old list stays ahead of the new nodes.
                                                for (int i = oldSize - 1; i >= 0; --i) {
                                                    if (data.get(i).timestamp == adds.get(0).timestamp) {
                                                        oldSize = i;
                                                        break;
                                                    }
                                                }
                                            }
                                            // Old nodes are copied in ahead of the new ones; the
                                            // list passed in as data is not modified.
                                            adds.addAll(0, data.subList(0, oldSize));
                                            log("NewTime1:%s", adds.size());
                                        }
                                        // The cap keeps the earliest 241 nodes, and the returned
                                        // subList is a view backed by adds.
                                        if (adds.size() > 241) {
                                            log("NewTime2:%s", 241);
                                            return adds.subList(0, 241);
                                        } else {
                                            return adds;
                                        }
                                    }
                                }
                            }
                            // Messages without minute data return the incoming list unchanged.
                            log("OldTime:%s", data != null ? data.size() : -1);
                            return data;
                        }
                    };
                }

                @Override
                public void onResult(List<TimeQuotes.Node> data) {
                    if (value != data && data != null) {
                        value = data;
                        // notifyUpdate runs before the listener, so Observable subscribers receive
                        // the list first.
                        notifyUpdate();
                        if (listener != null) {
                            listener.onTimeResult(value);
                        }
                    }
                }

                @Override
                public String getRequest() {
                    return String.format("/quote/min?obj=%s&output=pb&_outputflag=1&prefix=0&sub=%s",
                            symbol.getSymbol(), once ? "0" : "1");
                }
            };
            socket.subscribe(subscription);
        }
    }

    @Override
    public void unbind() {
        if (socket != null) {
            socket.unsubscribe(subscription);
        }
        subscription = null;
        super.unbind();
    }

    /**
     * Fills the indicator value in this order of preference: the item's own value (the node then
     * becomes lastCandleNode), the previous raw item's value, then lastCandleNode. index counts
     * raw items, so that neighbour may be a point that was filtered out. Example: an item at index
     * 0 without a value reuses lastCandleNode left over from an earlier response. Borrowed values
     * never update lastCandleNode.
     */
    private void applyCandle(TimeQuotes.Node node, LorletoGupiaolianxu.FenShi data, int index, List<LorletoGupiaolianxu.FenShi> nodes) {
        node.hasLingXianZhiBiao = data.hasLingXianZhiBiao();
        if (node.hasLingXianZhiBiao) {
            node.lingXianZhiBiao = QuoteMapper.decodePriceFloat(data.getLingXianZhiBiao());
            lastCandleNode = node;
        } else {
            if (index > 0) {
                LorletoGupiaolianxu.FenShi tmp = nodes.get(index - 1);
                if (tmp != null && tmp.hasLingXianZhiBiao()) { //use last data
                    node.hasLingXianZhiBiao = true;
                    node.lingXianZhiBiao = QuoteMapper.decodePriceFloat(tmp.getLingXianZhiBiao());
                } else if (lastCandleNode != null) { //find cache
                    node.hasLingXianZhiBiao = true;
                    node.lingXianZhiBiao = lastCandleNode.lingXianZhiBiao;
                }
            } else if (lastCandleNode != null) { //find cache
                node.hasLingXianZhiBiao = true;
                node.lingXianZhiBiao = lastCandleNode.lingXianZhiBiao;
            }
        }
    }

    /**
     * Called after each stored result, following the Observable emission.
     */
    public interface TimeResultListener {
        void onTimeResult(List<TimeQuotes.Node> data);
    }

}
