/*
 * Merges kline push messages into a KQuotes series for the request that owns the given
 * subscription. Each message's bars are decoded into nodes; the new batch then replaces every old
 * bar from its first timestamp onward, and older bars are kept in front. When a message carries no
 * bars, the previous series comes back unchanged, so the subscription's reference check sends no
 * update.
 */
package com.telrobex.stock.repository.dazhihui.ws;

import com.lorleto.proto.Dzhoutput;
import com.lorleto.proto.LorletoGupiaolianxu;
import com.telrobex.stock.model.KQuotes;
import com.telrobex.stock.repository.dazhihui.QuoteMapper;
import com.telrobex.stock.repository.dazhihui.WebSocketClient.ResponseMerger;

import lorleto.MSGOuterClass;

import java.util.List;

/**
 * K线报价合并
 */
class KQuotesParser implements ResponseMerger<KQuotes> {

    final KQuotesSubscription subscription;

    KQuotesParser(KQuotesSubscription subscription) {
        this.subscription = subscription;
    }

    @Override
    public KQuotes merge(KQuotes oldValue, MSGOuterClass.MSG newMsg) {
        // A null message, an empty kline list, or an entry with no bars all fall through to return
        // oldValue itself.
        if (newMsg != null) {
            //解析
            List<Dzhoutput.QuoteKlineSingle> dataNodeList = newMsg.getRepDataQuoteKlineSingleList();
            subscription.request.log("KLine msg=%s", dataNodeList != null ? dataNodeList.size() : "NULL");
            if (dataNodeList != null && dataNodeList.size() > 0) {
                // Only the first QuoteKlineSingle entry of the message is read.
                List<LorletoGupiaolianxu.KXian> kxianList = dataNodeList.get(0).getDataList();
                if (kxianList != null && kxianList.size() > 0) {
                    //替换合并
                    subscription.request.log("KLine[%s+%s] size=%s",
                            subscription.request.start,
                            subscription.request.count,
                            kxianList.size());
                    //浮点换算比例
                    float volumeUnit = subscription.request.symbol.getVolumeUnit();
                    //分解成员
                    KQuotes result = KQuotes.createEmpty();
                    for (LorletoGupiaolianxu.KXian item : kxianList) {
                        KQuotes.Node node = new KQuotes.Node();
                        // The cast applies to the decoded time before the multiply by 1000, so any
                        // fractional part is dropped first.
                        node.timestamp = (long) QuoteMapper.decodePrice(item.getShiJian()) * 1000L;
                        node.openPrice = QuoteMapper.decodePriceFloat(item.getKaiPanJia());
                        node.highPrice = QuoteMapper.decodePriceFloat(item.getZuiGaoJia());
                        node.lowPrice = QuoteMapper.decodePriceFloat(item.getZuiDiJia());
                        node.closePrice = QuoteMapper.decodePriceFloat(item.getShouPanJia());
                        node.preClosePrice = QuoteMapper.decodePriceFloat(item.getZuoShouJia());
                        node.price = node.closePrice;
                        node.value = QuoteMapper.decodePriceFloat(item.getChengJiaoE());
                        // Volume is divided by the symbol's volume unit; a unit of 0 gives
                        // Infinity or NaN under float division.
                        node.volume = QuoteMapper.decodePriceFloat(item.getChengJiaoLiang()) / volumeUnit;
                        result.add(node);
                    }
                    //合并旧数据
                    if (oldValue != null && !oldValue.isEmpty()) {
                        // Searches old bars from newest backwards for the first new bar's
                        // timestamp. Example: old times 1..5 and a new batch starting at 4 give
                        // index 3, so the result is old 1..3 followed by the new bars. With no
                        // match, index stays at the old size and every old bar is kept.
                        int index = oldValue.size();
                        for (int i = index - 1; i >= 0; i--) {
                            if (oldValue.list.get(i).timestamp == result.list.get(0).timestamp) {
                                index = i;
                                break;
                            }
                        }
                        // Inserting at the front places the kept old bars ahead of the new batch.
                        result.list.addAll(0, oldValue.list.subList(0, index));
                    }
                    subscription.request.log("onParser qid:%s size:%s", subscription.getRequest().hashCode(), result.size());
                    return result;
                }
            }
        }
        return oldValue;
    }

}
