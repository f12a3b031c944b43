/*
 * Loads pages of articles for one column set: the base list condition calls loadPage with a page
 * number, and each server item becomes a recycler row through buildItem.
 */
package com.telrobex.information.condition

import android.app.Application
import com.telrobex.information.BaseInformationListCondition
import com.telrobex.information.model.IPaging
import com.telrobex.recycler.RecyclerItem
import io.reactivex.Observable

/**
 * 某个栏目集的资讯分页列表。
 */
class NewsTabCondition(application: Application) : BaseInformationListCondition(application) {

    /**
     * Set this before the first page loads; a null code is passed on to the request unchanged.
     */
    var columnCode: String? = null

    override fun loadPage(page: Int): Observable<IPaging<RecyclerItem<*>>> {
        // Pages hold 15 items; the page number and total are copied across, and a null server list
        // adds no rows.
        return informationRepository.columnSetInfos(columnCode, page, 15).map { iPaging ->
            val p = IPaging.build<RecyclerItem<*>>()
            p.pageNumber = iPaging.pageNumber
            p.totalSize = iPaging.totalSize
            iPaging.list?.forEach { p.list.add(buildItem(it)) }
            p
        }
    }
}
