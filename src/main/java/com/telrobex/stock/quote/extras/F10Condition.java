/*
 * Loads F10 data for the current symbol and publishes it as recycler rows through items. Each
 * symbol change calls loadF10, which queries the repository, maps every F10.Item through
 * createItem into an expanded group row, and hands the Observable to items.subscribeSingle. The
 * type of each item chooses the child row class: type 1 gives two-column, type 2 three-column and
 * type 3 four-column rows. Items of any other type produce null and are left out of the published
 * list. The query and mapping run on the io scheduler, and errors are logged before they continue
 * downstream.
 */
package com.telrobex.stock.quote.extras;

import android.app.Application;

import androidx.annotation.NonNull;

import com.google.gson.JsonElement;
import com.telrobex.platform.architecture.Plot;
import com.telrobex.platform.common.widgets.recycler.RecyclerItem;
import com.telrobex.platform.utils.LogUtils;
import com.telrobex.stock.model.F10;
import com.telrobex.stock.model.Symbol;
import com.telrobex.stock.quote.QuoteCondition;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class F10Condition extends QuoteCondition {

    /**
     * Published list of group rows, observed by fragments of the same activity.
     */
    public final Plot<List<RecyclerItem>> items = new Plot<>();

    public F10Condition(@NonNull Application application) {
        super(application);
    }

    /**
     * Builds an F10Item group with the item's JSON rows as children, already expanded. A null or
     * empty item.list gives a group with no children. For three- and four-column rows only the
     * first child receives true. Returns null for an unknown type, which the caller skips.
     */
    private RecyclerItem createItem(F10.Item item) {
        if (item.type == 1) {
            RecyclerItem model = new F10Item(item, "");
            List<RecyclerItem> list = new ArrayList<RecyclerItem>();
            if (item.list != null && item.list.size() != 0) {
                for (JsonElement ele : item.list) {
                    list.add(new TwoColumnItem(ele));
                }
            }
            model.setChildren(list);
            model.setExpanded(true);
            return model;
        } else if (item.type == 2) {
            RecyclerItem model = new F10Item(item, "");
            List<RecyclerItem> list = new ArrayList<RecyclerItem>();
            if (item.list != null && item.list.size() != 0) {
                for (int i = 0; i < item.list.size(); i++) {
                    JsonElement ele = item.list.get(i);
                    list.add(new ThreeColumnItem(ele, i == 0));
                }
            }
            model.setChildren(list);
            model.setExpanded(true);
            return model;
        } else if (item.type == 3) {
            RecyclerItem model = new F10Item(item, "");
            List<RecyclerItem> list = new ArrayList<RecyclerItem>();
            if (item.list != null && item.list.size() != 0) {
                for (int i = 0; i < item.list.size(); i++) {
                    JsonElement ele = item.list.get(i);
                    list.add(new FourColumnItem(ele, i == 0));
                }
            }
            model.setChildren(list);
            model.setExpanded(true);
            return model;
        }
        return null;
    }

    /**
     * Reads the symbol at call time, so each call queries whichever symbol is current.
     */
    public void loadF10() {
        Symbol symbol = getSymbol();
        Observable<List<RecyclerItem>> observable = repository.queryF10(symbol)
                .map(new Function<F10, List<RecyclerItem>>() {
                    @Override
                    public List<RecyclerItem> apply(F10 detail) throws Exception {
                        List<RecyclerItem> list = new ArrayList<>();
                        // If detail.list is null, this loop throws inside map, and the failure
                        // reaches the observable as an error that doOnError logs.
                        for (F10.Item item :detail.list){
                            RecyclerItem itemModel = createItem(item);
                            if(itemModel != null){
                                list.add(itemModel);
                            }
                        }
                        return list;
                    }
                })
                .subscribeOn(Schedulers.io())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable it) throws Exception {
                        LogUtils.logDefault("f10Detail--error=%s", it.toString());
                    }
                });
        items.subscribeSingle(observable);
    }

    @Override
    protected void onSymbolChanged(Symbol symbol) {
        loadF10();
    }
}
