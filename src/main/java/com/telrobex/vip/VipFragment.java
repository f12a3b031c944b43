/*
 * Shows the modules of the activity-scoped VipCondition in a vertical list, so fragments of the
 * same activity share one condition. Each modules value replaces all adapter items and then calls
 * loadStockPool(0). Stock pool updates come back as an adapter position, and only that row is
 * rebound.
 */
package com.telrobex.vip;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.platform.architecture.ArchitectureUtil;
import com.telrobex.platform.architecture.Character;
import com.telrobex.platform.common.base.BaseFragment;
import com.telrobex.recycler.RecyclerAdapter;
import com.telrobex.vip.module.ItemModule;

import java.util.List;

/**
 * The native VIP page of a member: the modules VipCondition loads, in its order. Once they are
 * shown the stock pool is polled, and its module is redrawn with each new value.
 */
public class VipFragment extends BaseFragment {

    private final RecyclerAdapter adapter = new RecyclerAdapter();

    private VipCondition vipCondition;

    @Override
    protected void onViewReady(View view) {
        super.onViewReady(view);

        RecyclerView recyclerView = view.findViewById(R.id.viewRecycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        recyclerView.setAdapter(adapter);

        vipCondition = ArchitectureUtil.getActivityViewModel(activity, VipCondition.class);
        vipCondition.setLifecycleOwner(this);
        vipCondition.modulesPlot.observeCharacter(this, new Character<List<ItemModule>>() {
            @Override
            public void onValueReceived(@NonNull List<ItemModule> modules) {
                adapter.setItems(modules);
                // Called after the items are set, so the index the stock pool later reports refers
                // to rows the adapter already holds.
                vipCondition.loadStockPool(0);
            }
        });
        vipCondition.stockIndexPlot.observeCharacter(this, new Character<Integer>() {
            @Override
            public void onValueReceived(@NonNull Integer index) {
                // Rebinds only the stock pool row instead of the whole list.
                adapter.notifyItemChanged(index);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.vip_fragment;
    }
}
