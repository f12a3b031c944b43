/*
 * Supplies the industry-specific queries that ConstituentCondition drives. One query gets the
 * ranking of industries, with each one wrapped as an IndustryItem row. The other gets the quotes
 * of the stocks in the industry whose code was stored through setUniqueCode. Polling, sorting,
 * live refresh and cancellation all happen in the base class.
 */
package com.telrobex.stock.quote.module;

import android.app.Application;

import androidx.annotation.NonNull;

import com.telrobex.recycler.RecyclerItem;
import com.telrobex.stock.model.Industry;
import com.telrobex.stock.model.IndustryRanks;
import com.telrobex.stock.model.Quote;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class IndustryCondition extends ConstituentCondition {

    public IndustryCondition(@NonNull Application application) {
        super(application);
    }

    @Override
    public Observable<List<RecyclerItem>> fetchRanks(boolean sortDesc) {

        // Asks the repository with the fixed arguments 1 and 3000 and maps each Industry of the
        // response list, in order, to one IndustryItem row.
        return repository.queryIndustryRanks(sortDesc, 1, 3000)
                .map(new Function<IndustryRanks, List<RecyclerItem>>() {
                    @Override
                    public List<RecyclerItem> apply(IndustryRanks data) throws Exception {
                        List<RecyclerItem> items = new ArrayList<>();
                        for (Industry industry: data.list) {
                            items.add(new IndustryItem(industry));
                        }
                        return items;
                    }
                });
    }

    @Override
    public Observable<List<Quote>> fetchStocks(int sortType, boolean sortDesc) {
        // Sends uniqueCode, which stays null until setUniqueCode runs, so the activity must store
        // it before the first loadStocks.
        return repository.queryIndustryQuotes(uniqueCode, sortType, sortDesc);
    }

}
