/*
 * Keeps a Counts snapshot for one block, defaulting to the whole market, by subscribing a request
 * callback on the websocket client. Each response is merged into a fresh Counts built from the
 * first statistics entry, and onResult then stores it and notifies BaseFetcher subscribers. unbind
 * removes the callback and clears it, so a later bind can subscribe again.
 */
package com.telrobex.stock.repository.dazhihui.ws;

import com.lorleto.proto.LorletoBlockstatistics;
import com.telrobex.stock.model.Counts;
import com.telrobex.stock.repository.dazhihui.WebSocketClient;

import lorleto.MSGOuterClass;

import java.util.List;

public class CountsFetcher extends BaseFetcher<Counts> {

    private String block = "全市场";
    private WebSocketClient.RequestCallback<Counts> subscription;

    public CountsFetcher() {
    }

    public CountsFetcher(String block) {
        this.block = block;
    }

    @Override
    public void bind(WebSocketClient ws, boolean once) {
        super.bind(ws, once);
        // The null check keeps repeated bind calls from subscribing twice, and without a client
        // nothing is requested at all.
        if (subscription == null && hasSession()) {
            subscription = new WebSocketClient.RequestCallback<Counts>() {
                @Override
                public WebSocketClient.ResponseMerger<Counts> getMerger() {
                    return new WebSocketClient.ResponseMerger<Counts>() {
                        @Override
                        public Counts merge(Counts data, MSGOuterClass.MSG msg) {
                            if (msg != null) {
                                List<LorletoBlockstatistics.ZdStatistics> list = msg.getRepDataZdStatisticsList();
                                // Only the first statistics entry is read; if there is none, or
                                // its data list is empty, the incoming data is returned unchanged.
                                if (list != null && !list.isEmpty()) {
                                    LorletoBlockstatistics.ZdStatistics stat = list.get(0);
                                    List<Long> nums = stat.getDataList();
                                    if (nums != null && !nums.isEmpty()) {
                                        data = new Counts();
                                        for (int i = 0, size = nums.size(); i < size; i++) {
                                            Long num = nums.get(i);
                                            // Levels follow the list order, so element i of the
                                            // data list becomes level i; a null element is stored
                                            // as 0.
                                            data.setLevelNum(i, num != null ? num.intValue() : 0);
                                        }
                                        data.riseNum = (int) stat.getShangZhangShu();
                                        data.fallNum = (int) stat.getXiaDieShu();
                                        data.noneNum = (int) stat.getPingPanShu();
                                        // Level 5 is set to the flat count after the loop,
                                        // replacing any value the data list gave that index.
                                        data.setLevelNum(5, data.noneNum);
                                    }
                                }
                            }
                            return data;
                        }
                    };
                }

                @Override
                public void onResult(Counts data) {
                    // The reference check skips notifying when the callback hands back the object
                    // that is already stored.
                    if (value != data && data != null) {
                        value = data;
                        notifyUpdate();
                    }
                }

                @Override
                public String getRequest() {
                    return String.format("/blockstat/zdstatistics?block=%s&stattype=5&output=pb", block);
                }
            };
            // A blank Counts is stored before subscribing, so getValue is non-null from the moment
            // the subscription exists.
            value = new Counts();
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
}
