/*
 * Maps each response item to a Triple holding the item, the line fixed at construction, and a Long
 * from DZRepository.parseTime.
 */
package com.telrobex.stock.repository.dianzheng

import com.telrobex.stock.repository.dianzheng.model.DZResponseData
import com.telrobex.stock.repository.dianzheng.model.DZResponseLines

internal class DZMinutesTripleMapper(
        private val repository: DZRepository, private val key: String, private val lineItem : DZResponseLines)
    : (DZResponseData) -> Triple<DZResponseData, DZResponseLines, Long> {

    override fun invoke(dataItem : DZResponseData) : Triple<DZResponseData, DZResponseLines, Long> {
        // Unlike the index mapper, this calls parseTime rather than parseDate, and the datetime
        // passes through unchecked.
        val constructTime = repository.parseTime(dataItem.datetime, key)
        return Triple(dataItem, lineItem, constructTime)
    }
}
