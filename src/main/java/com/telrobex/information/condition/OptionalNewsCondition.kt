/*
 * Loads the user's optional news 15 items per page and wraps each entry in an OptionalNewsItem
 * around InfoUi, rather than using buildItem. Login state is published separately through isLogin.
 */
package com.telrobex.information.condition

import android.app.Application
import com.telrobex.information.BaseInformationListCondition
import com.telrobex.information.OptionalNewsItem
import com.telrobex.information.find.Checker
import com.telrobex.information.model.IPaging
import com.telrobex.information.model.InfoData
import com.telrobex.information.model.InfoUi
import com.telrobex.platform.architecture.Plot
import com.telrobex.recycler.RecyclerItem
import io.reactivex.Observable
import com.sankuai.waimai.router.Router

class OptionalNewsCondition(application: Application) : BaseInformationListCondition(application) {

    val isLogin = Plot<Boolean>()

    private fun mapOptionalItems(iPaging: IPaging<InfoData>): IPaging<RecyclerItem<*>> {
        val p = IPaging<RecyclerItem<*>>()
        p.pageNumber = iPaging.pageNumber
        p.totalSize = iPaging.totalSize
        p.list = mutableListOf<RecyclerItem<*>>().apply {
            iPaging.list?.forEach { add(OptionalNewsItem(InfoUi(it))) }
        }
        return p
    }

    override fun loadPage(page: Int): Observable<IPaging<RecyclerItem<*>>> {

        return informationRepository.optionalNews(page, 15)
                .map(::mapOptionalItems)
    }

    fun loadLoginState() {
        // Looks up the Checker registered with the router under the key information_user_login and
        // casts it directly to Checker.
        val checker = Router.getService(Checker::class.java, "information_user_login") as Checker
        // check() runs when the observable is subscribed, and its Boolean result is emitted to
        // isLogin.
        isLogin.subscribeSingle(Observable.just(checker)
                .map { it.check() }
        )
    }
}
