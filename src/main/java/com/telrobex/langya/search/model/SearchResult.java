/*
 * Outcome of one search request, failed when it holds a throwable, otherwise successful and
 * possibly empty; merge folds several outcomes into one.
 */
package com.telrobex.langya.search.model;

import java.io.Serializable;
import java.util.List;

public class SearchResult implements Serializable {
    public static SearchResult fail(Throwable e) {
        SearchResult result = new SearchResult();
        result.throwable = e;
        return result;
    }

    /**
     * A null list gives a result that is neither failed nor empty. Otherwise the merge fails only
     * if no result succeeds, keeping the last failure's throwable, or a bare RuntimeException for
     * an empty list; it is empty unless some successful result is non-empty. Example: [fail,
     * success(empty)] merges to a successful, empty result.
     */
    public static SearchResult merge(List<SearchResult> searchResults) {
        SearchResult all = new SearchResult();
        if (searchResults == null)
            return all;
        all.throwable = new RuntimeException();
        all.isEmpty = true;
        for(SearchResult result: searchResults) {
            if (!result.isFail()) {
                all.throwable = null;
                all.isEmpty &= result.isEmpty();
            } else if (all.throwable != null){
                all.throwable = result.getThrowable();
            }
        }

        return all;
    }

    public static SearchResult success(boolean empty) {
        SearchResult result = new SearchResult();
        result.isEmpty = empty;
        return result;
    }

    private Throwable throwable;

    private boolean isEmpty;

    public Throwable getThrowable() {
        return throwable;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public boolean isFail() {
        return throwable != null;
    }
}
