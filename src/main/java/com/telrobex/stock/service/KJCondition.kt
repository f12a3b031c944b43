/*
 * Fetches stock pool groups for four fixed group keys on the io scheduler, keeps only the
 * authorized ones and feeds them to authPlot. Each emitted list passes through the error fallback,
 * then filtering, then a change check against authPlot.value, so an unchanged result is dropped.
 */
package com.telrobex.stock.service

import android.app.Application
import android.text.TextUtils
import com.telrobex.platform.architecture.Condition
import com.telrobex.platform.architecture.Plot
import com.telrobex.stock.model.StockPoolTab
import com.telrobex.stock.repository.StockRepository
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

class KJCondition(application: Application) : Condition(application) {

    private val quoteRepository = StockRepository.getInstance()

    val authPlot: Plot<List<StockPoolTab>> = Plot()

    //拉取股票池分组并过滤出有权限的分组，分组有变化时才更新；出错时沿用上次结果
    fun loadAuthTabs() {
        authPlot.cancelSubscription()
        authPlot.subscribeSingle(quoteRepository.queryStockPoolTabsByAuth(listOf(StockPoolGroupKeys.keys.firstKey(),
            StockPoolGroupKeys.keys.secondKey(),
            StockPoolGroupKeys.keys.thirdKey(),
            StockPoolGroupKeys.keys.fourthKey()))
            .onErrorResumeNext(Function {
                val authCache = authPlot.value
                // A cached list goes through the map and filter steps again and is emitted only if
                // it differs from authPlot.value. With no cache, the original error goes
                // downstream.
                return@Function if (authCache != null) with(Observable.just(authCache)) {this} else with(Observable.error<List<StockPoolTab>>(it)) {this}

            }).map {
                // Filtering runs before the change check, so tabs without auth never count as a
                // change.
                return@map filterAuthTabs(it)
            }.filter {
                // A list passes only when the check returns true, which means it differs from the
                // current tabs.
                return@filter isSameAsCurrentTabs(it)
            }.subscribeOn(Schedulers.io())
        )

    }

    //过滤出有权限的股票池分组
    private fun filterAuthTabs(tabs: List<StockPoolTab>): MutableList<StockPoolTab> {
        val authTabs: MutableList<StockPoolTab> = mutableListOf()
        tabs.forEach {
            if (it.isAuth()) {
                authTabs.add(it)
            }
        }
        return authTabs
    }

    //与上次的分组结果对比，数量、名称、代码或权限有变化时返回true
    private fun isSameAsCurrentTabs(newTabs: List<StockPoolTab>): Boolean {
        // A null current value never equals an Int size, so the first load always passes. For
        // example, 3 current tabs against 4 new ones returns true here.
        if (newTabs.size == authPlot.value?.size) {
            newTabs.forEachIndexed { index, it ->
                val currentPoolTab: StockPoolTab? = authPlot.value?.get(index)
                // TextUtils.equals treats two nulls as equal, so a name or code missing on both
                // sides is not a change.
                if (!TextUtils.equals(it.spGroupName, currentPoolTab?.spGroupName) || !TextUtils.equals(it.spGroupCode, currentPoolTab?.spGroupCode) || it.authFlag != currentPoolTab?.authFlag) {
                    return true
                }
            }
        } else {
            return true
        }
        return false
    }


}
