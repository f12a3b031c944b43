/*
 * Wraps WatchApi calls in Observables of plain results. DataTransformer unwraps the watch data and
 * recording pages, while the password check goes through MessageTransformer and is reduced to the
 * result's message.
 */
package com.telrobex.watch.repository;

import com.telrobex.platform.common.api.ApiManager;
import com.telrobex.platform.common.api.BaseApiResult;
import com.telrobex.platform.common.api.transformer.DataTransformer;
import com.telrobex.platform.common.api.transformer.MessageTransformer;
import com.telrobex.watch.model.Vods;
import com.telrobex.watch.model.Watch;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * A room's watch data, its recordings page by page, and the check of a recording's password.
 */
public class WatchRepository {

    private final WatchApi api = ApiManager.createService(WatchApi.class);

    public Observable<Watch> getWatch(String roomId, String vid) {
        return api.getWatch(roomId, vid).compose(new DataTransformer<Watch>());
    }

    public Observable<Vods> getVods(String roomId, int page, int size) {
        // page and size go to the page and pageSize query parameters unchanged.
        return api.getVods(roomId, page, size).compose(new DataTransformer<Vods>());
    }

    /**
     * Emits the server's message when the password is right; a wrong one ends in the server's
     * error.
     */
    public Observable<String> checkPassword(String roomId, String vid, String password) {
        return api.checkPassword(roomId, vid, password).compose(new MessageTransformer())
                .map(new Function<BaseApiResult, String>() {
                    @Override
                    public String apply(BaseApiResult result) throws Exception {
                        // In RxJava 2 a mapper that returns null fails the stream with a
                        // NullPointerException, so a success carrying no message arrives as an
                        // error.
                        return result.message;
                    }
                });
    }
}
