/*
 * Creates the TrackerApi service through ApiManager once for each repository, and report runs the
 * response through HttpResultTransformer to emit a plain String stream.
 */
package tracker

import com.telrobex.platform.common.api.ApiManager
import com.telrobex.platform.common.api.transformer.HttpResultTransformer
import com.telrobex.statistics.repository.TrackerEvent
import io.reactivex.Observable

class TrackerRepository {

    private val apiTracker:TrackerApi = ApiManager.createService(TrackerApi::class.java)

    fun report(event: TrackerEvent):Observable<String> {
        return apiTracker.report(event).compose(HttpResultTransformer())
    }
}
