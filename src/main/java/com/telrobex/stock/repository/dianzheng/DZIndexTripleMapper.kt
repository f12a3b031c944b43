/*
 * Maps each response item to a Triple holding the item, the line fixed at construction, and a Long
 * from DZRepository.parseDate.
 */
package com.telrobex.stock.repository.dianzheng

import com.telrobex.stock.repository.dianzheng.model.DZResponseData
import com.telrobex.stock.repository.dianzheng.model.DZResponseLines

internal class DZIndexTripleMapper(
        private val repository: DZRepository, private val key: String, private val lineItem : DZResponseLines)
    : (DZResponseData) -> Triple<DZResponseData, DZResponseLines, Long> {

    override fun invoke(dataItem : DZResponseData) : Triple<DZResponseData, DZResponseLines, Long> {
        // The item's datetime is passed unchecked, so it can be null or blank unless the items
        // were filtered first.
        val constructDate = repository.parseDate(dataItem.datetime, key)
        return Triple(dataItem, lineItem, constructDate)
    }
}
