/*
 * Supplies the concept-specific queries that ConstituentCondition drives. One query gets the
 * ranking of concepts, with each one wrapped as a ConceptItem row. The other gets the quotes of
 * the stocks under the concept whose code was stored through setUniqueCode. Polling, sorting, live
 * quote refresh and cancellation all happen in the base class around these two calls.
 */
package com.telrobex.stock.quote.module;

import android.app.Application;

import androidx.annotation.NonNull;

import com.telrobex.recycler.RecyclerItem;
import com.telrobex.stock.model.Concept;
import com.telrobex.stock.model.ConceptRanks;
import com.telrobex.stock.model.Quote;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class ConceptCondition extends ConstituentCondition {

    public ConceptCondition(@NonNull Application application) {
        super(application);
    }

    @Override
    public Observable<List<RecyclerItem>> fetchRanks(boolean sortDesc) {

        // Asks the repository with the fixed arguments 1 and 3000 and maps each Concept of the
        // response list, in order, to one ConceptItem row.
        return repository.queryConceptRanks(sortDesc, 1, 3000)
                .map(new Function<ConceptRanks, List<RecyclerItem>>() {
                    @Override
                    public List<RecyclerItem> apply(ConceptRanks data) throws Exception {
                        List<RecyclerItem> items = new ArrayList<>();
                        for (Concept concept: data.list) {
                            items.add(new ConceptItem(concept));
                        }
                        return items;
                    }
                });
    }

    @Override
    public Observable<List<Quote>> fetchStocks(int sortType, boolean sortDesc) {
        // uniqueCode stays null until setUniqueCode runs, so the activity must store the code
        // before any loadStocks call reaches this query.
        return repository.queryConceptQuotes(uniqueCode, sortType, sortDesc);
    }

}
