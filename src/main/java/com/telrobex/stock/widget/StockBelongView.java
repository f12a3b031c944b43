/*
 * Shows a horizontal strip of groupings, each with a name, a star icon chosen by its type and a
 * number. Edge spacing is set per item in the adapter. The list can be replaced whole, or swapped
 * with a precomputed DiffUtil result. A PageStateHelper is given this view and the list in the
 * constructor, and bind passes its owner, plot and empty checker through to it.
 */
package com.telrobex.stock.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.library.PageStateHelper;
import com.telrobex.platform.architecture.Plot;
import com.telrobex.platform.utils.LogUtils;
import com.telrobex.stock.model.Grouping;
import com.telrobex.stock.quote.QuoteResources;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

public class StockBelongView extends ConstraintLayout {

    private RecyclerView recyclerView;
    private List<Grouping> groups;
    /**
     * The value 5 only lasts until the constructor replaces it with the space_small dimension in
     * pixels.
     */
    private int spacing = 5;
    private final GroupAdapter adapter = new GroupAdapter();
    private final PageStateHelper presenter = new PageStateHelper();

    public StockBelongView(@NonNull Context context) {
        this(context, null);
    }

    public StockBelongView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StockBelongView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, QuoteResources.LayoutRes2.stock_belong_view, this);

        spacing = getResources().getDimensionPixelSize(QuoteResources.DimenRes.space_small);

        recyclerView = findViewById(QuoteResources.Id.listContent);
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);

        // The helper gets its target views here, so bind can be called at any point after
        // construction.
        presenter.setTarget(this, recyclerView);
    }

    private void log(String format, Object...args) {
        LogUtils.logDefault(format,args);
    }

    public void bind(LifecycleOwner lifecycleOwner, Plot plot, PageStateHelper.EmptyChecker checker) {
        presenter.bind(lifecycleOwner, plot, checker);
    }

    public void setGroups(List<Grouping> groups) {
        // The adapter reads this list reference directly, so redrawing everything here is the only
        // refresh.
        this.groups = groups;
        adapter.notifyDataSetChanged();
    }

    public void updateGroups(List<Grouping> groups, DiffUtil.DiffResult result) {
        this.groups = groups;
        // The groups are swapped in before the diff is dispatched. With a null result the adapter
        // is told that the whole data set changed.
        if (result != null) {
            result.dispatchUpdatesTo(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @NBSInstrumented
    private class GroupAdapter extends RecyclerView.Adapter {
        public void bindItem(@NonNull GroupViewHolder holder, int position) {
            // groups is not null here, because getItemCount returns 0 for a null list and nothing
            // is bound.
            Grouping grouping = groups.get(position);
            // title
            holder.nameView.setText(grouping.name);
            // Type 1 puts the star_false drawable at the end of the name, and type 2 puts
            // star_true there. Any other type passes 0, which shows no drawable.
            holder.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, grouping.type == 1 ? QuoteResources.DrawableRes.stock_belong_star_false : grouping.type == 2 ? QuoteResources.DrawableRes.stock_belong_star_true : 0, 0);
            // text
            holder.numberView.setText(grouping.number);

            // margin
            int rightMargin = position < groups.size() - 1 ? spacing : spacing * 3;

            int leftMargin = 0;
            if (position == 0) {
                leftMargin = spacing * 3;
            }

            // RecyclerView.LayoutParams extends MarginLayoutParams, so the cast gives access to
            // the margins.
            ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();

            // Params are only reassigned when a margin actually differs, which spares a layout
            // request on most rebinds.
            if (params != null
                    && (params.rightMargin != rightMargin || params.leftMargin != leftMargin)) {
                params.rightMargin = rightMargin;
                params.leftMargin = leftMargin;
                holder.itemView.setLayoutParams(params);
            }
        }

        public GroupAdapter() {
            super();
        }

        @NonNull
        @Override
        public GroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new GroupViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(QuoteResources.LayoutRes2.stock_belong_view_item, parent, false));
        }

        @Override
        public int getItemCount() {
            // A null list shows as an empty strip.
            return groups != null ? groups.size() : 0;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            NBSActionInstrumentation.setRowTagForList(holder, position);
            bindItem((GroupViewHolder) holder, position);
        }
    }

    private class GroupViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private StockTextView numberView;

        public GroupViewHolder(@NonNull View itemView) {
            super(itemView);

            nameView = itemView.findViewById(QuoteResources.Id.textName);
            numberView = itemView.findViewById(QuoteResources.Id.textNumber);
        }
    }

}
