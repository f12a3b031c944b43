/*
 * Retrofit declaration of one GET request that sends the given code as the positionCode query
 * parameter and returns the wrapped list of shortcut entries.
 */
package com.telrobex.stock.repository;

import com.telrobex.platform.common.api.HttpResult;
import com.telrobex.stock.repository.model.ShortcutResp;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ShortcutService {

    @GET("/kapha/api/appFunction/1/queryByPositionCode")
    Observable<HttpResult<List<ShortcutResp>>> queryShortcuts(@Query("positionCode") String code);
}
