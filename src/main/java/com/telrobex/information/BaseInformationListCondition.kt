/*
 * Builds paged list state for information lists. load takes the next page number from the last
 * value in paging and asks the subclass's loadPage for that page on the io scheduler. append
 * merges the result with the rows already shown and attaches a DiffUtil result, so an adapter can
 * apply only the changes. paging both holds the shown rows and supplies the next page number, so
 * each load reads it before replacing it.
 */
package com.telrobex.information

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import com.telrobex.information.model.IPaging
import com.telrobex.information.model.InfoData
import com.telrobex.platform.architecture.Plot
import com.telrobex.recycler.RecyclerAdapter
import com.telrobex.recycler.RecyclerItem
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * 分页资讯列表：子类给出某一页（loadPage），这里接在已加载的页后面，算出差异，放进 paging。
 */
abstract class BaseInformationListCondition(application: Application) : BaseInformationCondition(application) {

    var name: String? = null

    val paging = Plot<IPaging<RecyclerItem<*>>>()

    abstract fun loadPage(page: Int): Observable<IPaging<RecyclerItem<*>>>

    protected fun buildItem(info: InfoData): RecyclerItem<*> = createItem(info)

    fun bindAdapter(owner: LifecycleOwner, adapter: RecyclerAdapter) = startQuoteUpdates(owner, adapter)

    /** 刷新回到第一页，否则取已加载的下一页；差异都从已显示的行算起。 */
    fun load(refresh: Boolean) {
        // The running request is cancelled before the old value is read and a new one is started.
        paging.cancelSubscription()
        val old = paging.value
        // Refresh or no value yet gives page 1; with page 3 loaded and no refresh it asks for 4.
        val page = if (refresh || old == null) 1 else old.pageNumber + 1
        paging.subscribeSingle(loadPage(page).map { append(old, refresh, it) }.subscribeOn(Schedulers.io()))
    }

    private fun append(old: IPaging<RecyclerItem<*>>?, refresh: Boolean, next: IPaging<RecyclerItem<*>>): IPaging<RecyclerItem<*>> {
        // An empty old value counts as no rows, so the diff starts from zero.
        val oldList: List<RecyclerItem<*>> = if (old == null || old.isEmpty) emptyList() else old.list
        val result = IPaging.build<RecyclerItem<*>>()
        // On refresh the old rows are dropped, so the diff removes them all and inserts the new
        // page.
        if (!refresh) result.list.addAll(oldList)
        if (!next.isEmpty) result.list.addAll(next.list)
        // appendSize is the size of the page just fetched, not of the merged list.
        result.appendSize = next.size
        result.pageNumber = next.pageNumber
        result.totalSize = next.totalSize
        result.diffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = oldList.size
            override fun getNewListSize() = result.list.size
            // Rows match only when they are the same object, and contents always compare equal, so
            // kept rows are not redrawn; e.g. 20 old rows plus a 10-row page give 10 inserts at
            // the end.
            override fun areItemsTheSame(oldPosition: Int, newPosition: Int) = oldList[oldPosition] === result.list[newPosition]
            override fun areContentsTheSame(oldPosition: Int, newPosition: Int) = true
        })
        return result
    }
}
