/*
 * Carries one custom-index query's settings and, for the symbols it receives, chains a freshly
 * fetched token into an IndexTokenFunction that builds and sends the request.
 */
package com.telrobex.stock.repository.yourui;

import com.telrobex.stock.index.CustomIndexSource;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class IndexSourceFunction implements Function<YRSymbol[], ObservableSource<? extends CustomIndexSource>> {

    final YouRuiRepository repository;
    final int weight;
    final int period;
    final String name;
    final int count;

    IndexSourceFunction(YouRuiRepository repository, int weight, int period, String name, int count) {
        this.repository = repository;
        this.weight = weight;
        this.period = period;
        this.name = name;
        this.count = count;
    }

    /**
     * A new IndexTokenFunction per call captures these settings together with this call's symbols.
     */
    @Override
    public ObservableSource<? extends CustomIndexSource> apply(YRSymbol[] dSymbols) throws Exception {
        return repository.fetchToken()
                .flatMap(new IndexTokenFunction(this, dSymbols));
    }
}
