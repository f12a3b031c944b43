/*
 * Applied with compose to an Observable of raw responses, it maps each one through the subclass's
 * fetchData. An exception thrown there ends the stream with onError carrying that exception.
 * cacheConfig is static and shared by every subclass; init sets it, and the mapping itself never
 * reads it.
 */
package com.telrobex.platform.common.api.transformer;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

/**
 * Turns each response of a request into the value its subscribers get, through fetchData, which
 * throws to fail the stream.
 */
public abstract class CacheTransformer<R, T> implements ObservableTransformer<R, T> {

    /**
     * Where and under which name and version the API's responses are kept.
     */
    public interface CacheConfig {
        String getCacheDir();

        int getVersion();

        String getName();
    }

    protected static CacheConfig cacheConfig;

    public static void init(CacheConfig config) {
        cacheConfig = config;
    }

    protected abstract T fetchData(R response) throws Exception;

    @Override
    public ObservableSource<T> apply(Observable<R> upstream) {
        return upstream.map(new Function<R, T>() {
            @Override
            public T apply(R response) throws Exception {
                return fetchData(response);
            }
        });
    }
}
