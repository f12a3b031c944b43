/*
 * Loads a column's article list 15 items per page and turns each entry into recycler items. On
 * page 1, when the screen was not opened from home, a second repository call fetches the column's
 * data and, if any comes back, puts a SelectedColumnItem header first. fromHome and columnCode
 * should be set before loadPage runs, because both steer the query and the header step.
 */
package com.telrobex.information.condition

import android.app.Application
import com.telrobex.information.BaseInformationListCondition
import com.telrobex.information.SelectedColumnItem
import com.telrobex.information.model.IPaging
import com.telrobex.information.model.InfoData
import com.telrobex.information.model.SelectedColumn
import com.telrobex.recycler.RecyclerItem
import io.reactivex.Observable
import io.reactivex.ObservableSource

class NewJourneyCondition(application: Application) : BaseInformationListCondition(application) {

    var columnCode: String? = null

    var fromHome: Boolean = false

    private fun resolveFirstPage(page: Int, iPaging: IPaging<InfoData>): ObservableSource<IPaging<RecyclerItem<*>>> {
        if (page == 1) {
            if (!fromHome) {
                // An empty first page returns an empty IPaging without asking for column data, so
                // no header appears.
                if (iPaging.isEmpty()) {
                    return Observable.just(IPaging<RecyclerItem<*>>())
                }
                return informationRepository
                        .columnDataByCode(columnCode)
                        .map {
                            val p = IPaging<RecyclerItem<*>>()
                            p.pageNumber = iPaging.pageNumber
                            // One is added to the total size for the header, so 30 articles report
                            // 31; this happens even when the column data is empty and no header is
                            // inserted.
                            p.totalSize = iPaging.totalSize + 1
                            p.list = mutableListOf<RecyclerItem<*>>().apply {
                                iPaging.list?.forEach { add(buildItem(it)) }
                                if (it.isNotEmpty()) {
                                    add(0, SelectedColumnItem(SelectedColumn(it)))
                                }
                            }
                            p
                        }
            }
        }

        // Pages after the first, and page 1 when fromHome is true, are mapped directly with no
        // extra call.
        val p = IPaging<RecyclerItem<*>>()
        p.pageNumber = iPaging.pageNumber
        p.totalSize = iPaging.totalSize
        p.list = mutableListOf<RecyclerItem<*>>().apply {
            iPaging.list?.forEach { add(buildItem(it)) }
        }
        return Observable.just(p)
    }

    override fun loadPage(page: Int): Observable<IPaging<RecyclerItem<*>>> {

        return informationRepository
                .columnSetInfos(columnCode, page, 15)
                .flatMap { resolveFirstPage(page, it) }
    }
}
