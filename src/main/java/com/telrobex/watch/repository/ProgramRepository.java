/*
 * Fetches the programme schedule: DataTransformer turns the Retrofit call's HttpResult<Programs>
 * stream into a plain Programs stream.
 */
package com.telrobex.watch.repository;

import com.telrobex.platform.common.api.ApiManager;
import com.telrobex.platform.common.api.transformer.DataTransformer;
import com.telrobex.watch.model.Programs;

import io.reactivex.Observable;

/**
 * The programme schedule: live, coming and past programmes.
 */
public class ProgramRepository {

    /**
     * Each repository creates its own WatchApi service from ApiManager.
     */
    private final WatchApi api = ApiManager.createService(WatchApi.class);

    public Observable<Programs> fetchPrograms() {
        return api.getPrograms().compose(new DataTransformer<Programs>());
    }
}
