/*
 * Backs the screener's two pages with two plots: the group configuration turned into list items,
 * and the stock query for the chosen conditions. loadConditionGroups maps the repository's
 * StockFilterConfig through toGroupItems. loadStockDetails reads the chosen conditions from
 * ConditionStore at call time, so whatever the store holds then is what gets queried. Both loads
 * run on the IO scheduler and replace any earlier subscription of their plot.
 */
package com.telrobex.stock.service.condition

import android.app.Application
import com.telrobex.platform.architecture.Condition
import com.telrobex.platform.architecture.Plot
import com.telrobex.stock.model.Filters
import com.telrobex.stock.model.StockDetailItem
import com.telrobex.stock.model.StockFilterConfig
import com.telrobex.stock.repository.StockRepository
import com.telrobex.stock.service.items.ConditionStore
import com.telrobex.stock.service.items.StockConditionGroupItem
import com.telrobex.stock.service.items.StockConditionGroupItemViewData
import com.telrobex.stock.service.items.StockConditionItem
import com.telrobex.stock.service.items.StockConditionItemViewData
import io.reactivex.schedulers.Schedulers

/**
 * The screener's configuration (its groups of conditions) and the stocks that meet the chosen
 * conditions.
 */
class StockConfigCondition(application: Application) : Condition(application) {

    private val repository = StockRepository.getInstance()

    private val stockDetailsPlot = Plot<List<StockDetailItem>>()

    private val conditionGroupsPlot = Plot<List<StockConditionGroupItem>>()

    fun stockDetails(): Plot<List<StockDetailItem>> = stockDetailsPlot

    fun conditionGroups(): Plot<List<StockConditionGroupItem>> = conditionGroupsPlot

    /**
     * Queries the stocks that meet all conditions chosen in ConditionStore.
     */
    fun loadStockDetails() {
        // Filters keep the order in which the conditions were chosen; with nothing chosen the
        // query gets an empty list.
        val filters = ConditionStore.conditions().map { it.filter }
        stockDetailsPlot.cancelSubscription()
        stockDetailsPlot.subscribeSingle(repository.queryConditionStocks(filters).subscribeOn(Schedulers.io()))
    }

    fun loadConditionGroups() {
        conditionGroupsPlot.cancelSubscription()
        // Mapping inside the chain means the plot only ever holds list items, never the raw
        // configuration.
        conditionGroupsPlot.subscribeSingle(repository.queryStockFilterConfig()
            .map { toGroupItems(it) }
            .subscribeOn(Schedulers.io()))
    }

    companion object {

        /**
         * One group a dimension of the configuration, one condition an option of it; a missing
         * list gives no groups or no conditions.
         */
        fun toGroupItems(config: StockFilterConfig): List<StockConditionGroupItem> =
            config.dimensionList.orEmpty().map { dimension ->
                val conditions = dimension.optionList.orEmpty().map { option ->
                    StockConditionItem(StockConditionItemViewData(dimension.dimensionName, option.optionName,
                        Filters(dimension.dimensionCode, option.optionCode)))
                }
                // Example: a dimension with two options becomes one group holding two conditions.
                // Each condition carries the dimension name as its group name and a Filters built
                // from the dimension's code and that option's code.
                StockConditionGroupItem(StockConditionGroupItemViewData(dimension.dimensionName,
                    dimension.description, dimension.icon, dimension.required, dimension.singleSelect, conditions))
            }
    }
}
