/*
 * Keeps the column sets for one location: reloadColumns asks the repository for them and publishes
 * the answer through columnPlot, which observers watch.
 */
package com.telrobex.information.condition

import android.app.Application
import com.telrobex.information.model.Column
import com.telrobex.information.repository.InformationRepository
import com.telrobex.platform.architecture.Condition
import com.telrobex.platform.architecture.Plot
import io.reactivex.schedulers.Schedulers

/**
 * 某个位置（如首页 home_page）配置的资讯栏目集。
 */
class NewsCondition(application: Application) : Condition(application) {

    val columnPlot = Plot<List<Column>>()

    private val repository = InformationRepository()

    fun reloadColumns(location: String) {
        // Passes null as the second argument of columnTabs and runs the request on the IO
        // scheduler, off the main thread.
        columnPlot.subscribeSingle(repository.columnTabs(location, null).subscribeOn(Schedulers.io()))
    }
}
