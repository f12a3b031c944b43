/*
 * Supplies pages of constituent search results to SearchCondition. Each page is decorated in place
 * with highlighted display text before any subscriber receives it.
 */
package com.telrobex.langya.search;

import android.app.Application;

import androidx.annotation.NonNull;

import com.telrobex.langya.search.model.Constituent;
import com.telrobex.langya.search.model.SPaging;

import io.reactivex.Observable;

import io.reactivex.functions.Consumer;

public class ConstituentsCondition extends SearchCondition<Constituent> {

    public ConstituentsCondition(@NonNull Application application) {
        super(application);
    }

    @Override
    protected Observable<SPaging<Constituent>> requestPage(String keyword, int page) {
        // doOnNext changes the Constituent objects in each emitted page, so downstream code
        // receives them with displayName and displayCode already set.
        return repository.searchConstituents(keyword, page).doOnNext(new Consumer<SPaging<Constituent>>() {
            @Override
            public void accept(SPaging<Constituent> sPaging) throws Exception {
                // An empty page has nothing to decorate and is passed on unchanged.
                if (sPaging.isEmpty()) return;

                for (Constituent constituent : sPaging.list) {
                    // Both fields are highlighted against the current keyword and turned into
                    // spanned text, so the row can show the matches styled.
                    constituent.displayName = toSpanned(highlightKeyword(constituent.name));
                    constituent.displayCode = toSpanned(highlightKeyword(constituent.code));
                }
            }
        });
    }

}
