/*
 * Shows the F10 sections of the current stock in a RecyclerView, using the layout resource
 * stock_quote_fragment_announces. onViewReady fetches the activity-level StockTimeCondition and
 * F10Condition, attaches the adapter and binds the container layout to f10Condition.items with a
 * collection config. onCurrent starts observing items and links the two conditions; onBackward
 * removes the observer and unlinks them. While the fragment is current, each list the condition
 * publishes replaces the adapter's items. onViewReady has to run before the other two callbacks,
 * since they use the conditions it sets.
 */
package com.telrobex.stock.quote.extras;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.platform.architecture.ArchitectureUtil;
import com.telrobex.platform.architecture.Character;
import com.telrobex.platform.common.base.BaseFragment;
import com.telrobex.platform.common.widgets.ContainerLayout;
import com.telrobex.platform.common.widgets.recycler.RecyclerAdapter;
import com.telrobex.platform.common.widgets.recycler.RecyclerItem;
import com.telrobex.stock.quote.QuoteResources;
import com.telrobex.stock.quote.charts.StockTimeCondition;

import java.util.List;

public class F10Fragment extends BaseFragment {

    private StockTimeCondition stockTimeCondition;
    private F10Condition f10Condition;

    /**
     * Created with the fragment, not the view, so the same adapter is attached again when the view
     * is rebuilt.
     */
    private RecyclerAdapter adapter = new RecyclerAdapter();

    private RecyclerView recyclerView;
    private ContainerLayout containerLayout;

    public static F10Fragment newInstance(String title) {
        F10Fragment fragment = new F10Fragment();
        fragment.setTitle(title);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return QuoteResources.LayoutRes2.stock_quote_fragment_announces;
    }

    /**
     * Mirror of onCurrent, so a fragment that is not current neither updates its adapter nor stays
     * linked.
     */
    @Override
    public void onBackward() {
        f10Condition.items.removeCharacter(itemsObserver);
        f10Condition.unlinkCondition(this, stockTimeCondition);
    }

    @Override
    public void onViewReady(View view) {
        stockTimeCondition = ArchitectureUtil.getActivityViewModel(
                activity, StockTimeCondition.class);

        f10Condition = ArchitectureUtil.getActivityViewModel(
                activity, F10Condition.class);

        recyclerView = view.findViewById(QuoteResources.Id.view_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);

        containerLayout = view.findViewById(QuoteResources.Id.viewContainer);
        // The container shows its states from the same items Plot that fills the adapter.
        containerLayout.bindWithConfig(this,f10Condition.items, ContainerLayout.newCollectionConfig());

    }

    /**
     * Replaces the adapter's whole item list with each published value.
     */
    private final Character<List<RecyclerItem>> itemsObserver = new Character<List<RecyclerItem>>() {
        @Override
        public void onValueReceived(List<RecyclerItem> list) {
            adapter.setItems(list);
        }
    };

    @Override
    public void onCurrent() {
        f10Condition.items.observeCharacter(this, itemsObserver);
        // The observer is registered before linking, so a list produced by the link is not missed.
        f10Condition.linkCondition(this, stockTimeCondition);
    }

}
