/*
 * Declares one Retrofit GET call, "v1/home/judge", which sends a module id and returns a
 * ModuleAuth inside HttpResult.
 */
package com.telrobex.langya.main.repository;

import com.telrobex.langya.main.model.ModuleAuth;
import com.telrobex.platform.common.api.HttpResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ModuleAuthApi {

    @GET("v1/home/judge")
    Observable<HttpResult<ModuleAuth>> judge(@Query("id") String id);
}
