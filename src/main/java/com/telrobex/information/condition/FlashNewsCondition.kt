/*
 * Loads a flash-news feed for one column and turns each InfoData into recycler items through the
 * base class's buildItem. loadPage is the paging hook: it reads the pages already loaded to choose
 * a cursor, requests 15 items and maps the result. Column lists and a flash-news count are
 * published separately through Plot holders.
 */
package com.telrobex.information.condition

import android.app.Application
import com.telrobex.information.BaseInformationListCondition
import com.telrobex.information.model.ColumnData
import com.telrobex.information.model.IPaging
import com.telrobex.information.model.InfoData
import com.telrobex.information.model.InfoUi
import com.telrobex.platform.architecture.Plot
import com.telrobex.recycler.RecyclerItem
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class FlashNewsCondition(application: Application) : BaseInformationListCondition(application) {

    val columnPlot = Plot<List<ColumnData>>()
    var columnCode: String? = null

    val flashNewsCount = Plot<Int>()

    /**
     * Copies the page number and total size, then converts each entry with buildItem; a null
     * source list gives an empty list, not null.
     */
    private fun mapPagingItems(iPaging: IPaging<InfoData>): IPaging<RecyclerItem<*>> {
        val p = IPaging<RecyclerItem<*>>()
        p.pageNumber = iPaging.pageNumber
        p.totalSize = iPaging.totalSize
        p.list = mutableListOf<RecyclerItem<*>>().apply {
            iPaging.list?.forEach { add(buildItem(it)) }
        }
        return p
    }

    override fun loadPage(page: Int): Observable<IPaging<RecyclerItem<*>>> {

        // Later pages continue from the publish time of the last loaded item
        var lastId: Long? = null
        val data = pages.value
        // On page 1, or when nothing is loaded yet, lastId stays null, so the query starts from
        // the newest items; the cast expects loaded items to carry an InfoUi.
        if (data?.list?.isNotEmpty() == true && page != 1) {
            lastId = (data?.list?.lastOrNull()?.data as InfoUi).data?.publishTime
        }

        // The page size is fixed at 15, and a null columnCode is passed through unchanged.
        return informationRepository.queryNewsFlash(15, lastId, columnCode)
                .map(::mapPagingItems)
    }

    fun loadColumns(columnCodeSet: String) {
        columnPlot.subscribeSingle(
                informationRepository.loadAllColumns(columnCodeSet)
                        .subscribeOn(Schedulers.io())
        )
    }

    /**
     * Only cancels the count's subscription and does not reset its value.
     */
    fun clearFlashNewsCount() {
        flashNewsCount.cancelSubscription()
    }
}
