/*
 * A process-wide singleton, so its state lives across fragments and activities until clear() runs.
 */
package com.telrobex.stock.service.items

import com.telrobex.stock.model.StockDetailItem

/**
 * What the screener's two pages share: the chosen conditions, the state of each required group
 * (true while none of its conditions is chosen) and the stocks found for the chosen conditions.
 */
object ConditionStore {

    /**
     * StockConditionItemViewData has no equals of its own, so contains and remove match the very
     * instance. One instance is never added twice, but two instances with the same filter can both
     * be added.
     */
    private val conditions = mutableListOf<StockConditionItemViewData>()

    private val groupStates = LinkedHashMap<String, Boolean>()

    private var stockDetails: MutableList<StockDetailItem>? = null

    /**
     * Called after each change of the chosen conditions.
     */
    var onConditionChanged: (() -> Unit)? = null

    /**
     * Returns the live list, so a caller holding it sees later additions and removals.
     */
    fun conditions(): List<StockConditionItemViewData> = conditions

    fun addCondition(condition: StockConditionItemViewData) {
        if (!conditions.contains(condition)) conditions.add(condition)
    }

    fun removeCondition(condition: StockConditionItemViewData) {
        conditions.remove(condition)
    }

    fun containsGroup(key: String): Boolean = groupStates.containsKey(key)

    fun setGroupState(key: String, unmet: Boolean) {
        groupStates[key] = unmet
    }

    /**
     * The number of required groups with no chosen condition.
     */
    fun unmetGroupCount(): Int = groupStates.values.count { it }

    /**
     * Hands out the stored list itself; setStockDetails copies its input, so the caller's list and
     * the store's list stay separate.
     */
    fun stockDetails(): MutableList<StockDetailItem>? = stockDetails

    fun setStockDetails(list: List<StockDetailItem>) {
        stockDetails = list.toMutableList()
    }

    /**
     * Forgets all choices, when the screener is left.
     */
    fun clear() {
        // Also drops the change hook, so nothing runs on later changes until a fragment sets a new
        // one.
        conditions.clear()
        groupStates.clear()
        stockDetails = null
        onConditionChanged = null
    }
}
