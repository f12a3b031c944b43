/*
 * Retrofit service that POSTs one TrackerEvent as the JSON body and emits the HttpResult wrapping
 * a nullable string.
 */
package tracker

import com.telrobex.platform.common.api.HttpResult
import com.telrobex.statistics.repository.TrackerEvent
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface TrackerApi {

    @POST("/bolivar/api/behaviorCollectInfo/1/report")
    fun report(@Body body: TrackerEvent):Observable<HttpResult<String?>>
}
