/*
 * Subscribes over a WebSocketClient to a capital-inflow query for one symbol and turns each
 * protobuf reply into a Capital holding four Flow rows. bind first resets value to an empty
 * Capital. If no subscription exists yet and a session is present, it then builds one callback
 * that supplies the request path, a merger and a result handler. The callback is kept in a field
 * so unbind can unsubscribe exactly that one. Replies go through CapitalInflowParser.merge, and
 * onResult stores and announces only a non-null result that is a different object from the current
 * value.
 */
package com.telrobex.stock.repository.dazhihui.ws

import android.annotation.SuppressLint
import com.telrobex.stock.model.Capital
import com.telrobex.stock.repository.dazhihui.QuoteMapper
import com.telrobex.stock.repository.dazhihui.WebSocketClient
import com.telrobex.stock.repository.dazhihui.model.DZHSymbol
import lorleto.MSGOuterClass
import java.util.ArrayList

class CapitalInflowRequest(val symbol: DZHSymbol): BaseFetcher<Capital>() {

    /**
     * Sent as is as the field parameter in getRequest. It names the same sixteen values the parser
     * reads back, four per Flow row.
     */
    private val field = "MaiRuXiaoDanBiLi,MaiRuZhongDanBiLi,MaiRuDaDanBiLi,MaiRuTeDaDanBiLi," +
            "MaiChuXiaoDanBiLi,MaiChuZhongDanBiLi,MaiChuDaDanBiLi,MaiChuTeDaDanBiLi," +
            "MaiRuXiaoDanDanShu,MaiRuZhongDanDanShu,MaiRuDaDanDanShu,MaiRuTeDaDanDanShu," +
            "MaiChuXiaoDanDanShu,MaiChuZhongDanDanShu,MaiChuDaDanDanShu,MaiChuTeDaDanDanShu"

    /**
     * Non-null only while a subscription made by bind is active, so repeated bind calls do not
     * subscribe twice.
     */
    private var callback: WebSocketClient.RequestCallback<*>? = null

    override fun bind(client: WebSocketClient?, onlyOnce: Boolean) {
        super.bind(client, onlyOnce)
        // Runs on every bind, even when the existing subscription is kept, so the fetcher holds an
        // empty Capital until the next reply arrives.
        value = Capital()
        // Without a session nothing is stored, so a later bind tries to subscribe again.
        if (callback == null && hasSession()) {
            val callback = object : WebSocketClient.RequestCallback<Capital> {
                override fun getMerger(): WebSocketClient.ResponseMerger<Capital> = CapitalInflowParser()

                override fun onResult(response: Capital?) {
                    log("onResponse[%s -> %s] qid:%s %s",
                        value, symbol, request.hashCode(),
                        response?.toString() ?: "NULL")

                    // Identity check: if the merger hands back the object already held, nothing is
                    // stored and notifyUpdate is not called.
                    if (value !== response && response != null) {
                        value = response
                        notifyUpdate()
                    }
                }

                override fun getRequest(): String =
                    "/l2stat/capitalinflow?obj=${symbol.symbol}&field=${field}&output=pb"
            }
            this.callback = callback
            socket?.subscribe(callback)
        }
    }

    override fun unbind() {
        // Only the subscription created in bind is removed. The callback field is cleared
        // here, so a later bind on this instance subscribes again.
        callback?.let {
            socket?.unsubscribe(it)
        }
        callback = null
        super.unbind()
    }

    private class CapitalInflowParser: WebSocketClient.ResponseMerger<Capital> {

        // Keeps the previous value when the message carries no inflow data.
        @SuppressLint("DefaultLocale")
        override fun merge(capital: Capital?, newModel: MSGOuterClass.MSG): Capital? {
            // Only the first output entry and its first data item are read; any further entries
            // are ignored.
            if (!newModel.repDataCapitalInflowOutPutList.isNullOrEmpty()) {
                val inflowList = newModel.repDataCapitalInflowOutPutList.first().dataList
                if (!inflowList.isNullOrEmpty()) {
                    val inflow = inflowList.first()
                    val capital = Capital()
                    val flowList = ArrayList<Capital.Flow>(4)

                    capital.flowList = flowList

                    // Rows are added in a fixed order: the TeDaDan fields first, then DaDan,
                    // ZhongDan and XiaoDan. In each row the DanShu values are passed as decoded,
                    // while the BiLi values are divided by ten and formatted with one decimal in
                    // the default locale. For example, a decoded 123f becomes "12.3%".
                    flowList.add(Capital.Flow(
                        QuoteMapper.decodePriceFloat(inflow.maiRuTeDaDanDanShu),
                        QuoteMapper.decodePriceFloat(inflow.maiChuTeDaDanDanShu),
                        String.format("%.1f", QuoteMapper.decodePriceFloat(inflow.maiRuTeDaDanBiLi)/10.0f) + "%",
                        String.format("%.1f", QuoteMapper.decodePriceFloat(inflow.maiChuTeDaDanBiLi)/10.0f) + "%"))

                    flowList.add(Capital.Flow(
                        QuoteMapper.decodePriceFloat(inflow.maiRuDaDanDanShu),
                        QuoteMapper.decodePriceFloat(inflow.maiChuDaDanDanShu),
                        String.format("%.1f", QuoteMapper.decodePriceFloat(inflow.maiRuDaDanBiLi)/10.0f) + "%",
                        String.format("%.1f", QuoteMapper.decodePriceFloat(inflow.maiChuDaDanBiLi)/10.0f) + "%"))

                    flowList.add(Capital.Flow(
                        QuoteMapper.decodePriceFloat(inflow.maiRuZhongDanDanShu),
                        QuoteMapper.decodePriceFloat(inflow.maiChuZhongDanDanShu),
                        String.format("%.1f", QuoteMapper.decodePriceFloat(inflow.maiRuZhongDanBiLi)/10.0f) + "%",
                        String.format("%.1f", QuoteMapper.decodePriceFloat(inflow.maiChuZhongDanBiLi)/10.0f) + "%"))

                    flowList.add(Capital.Flow(
                        QuoteMapper.decodePriceFloat(inflow.maiRuXiaoDanDanShu),
                        QuoteMapper.decodePriceFloat(inflow.maiChuXiaoDanDanShu),
                        String.format("%.1f", QuoteMapper.decodePriceFloat(inflow.maiRuXiaoDanBiLi)/10.0f) + "%",
                        String.format("%.1f", QuoteMapper.decodePriceFloat(inflow.maiChuXiaoDanBiLi)/10.0f) + "%"))

                    return capital
                }
            }
            // Falls back to the Capital passed in, which may itself be null.
            return capital
        }
    }
}
