/*
 * Shows a horizontal row of quoted securities, each with its name and percentage change, and opens
 * that security's quote screen on tap. The adapter reads the symbols array field directly, so
 * setSymbols replaces the data by storing a new array and then asking the adapter to redraw. A
 * null or empty array hides the whole row.
 */
package com.telrobex.information.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.information.ResourceIds;
import com.telrobex.stock.model.QuotingSymbol;
import com.telrobex.stock.quote.QuoteUtils;
import com.telrobex.stock.widget.StockTextView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 证券
 */
public class SymbolsView extends RecyclerView {

    /**
     * Caches the name and change views of one row. The change view is configured once here, when
     * the holder is created, not on each bind.
     */
    private static class SymbolViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        StockTextView varyView;

        public SymbolViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(ResourceIds.IdRes.textName);
            varyView = itemView.findViewById(ResourceIds.IdRes.textVary);

            varyView.setAdjust(true, true);
        }
    }

    /**
     * Held as given, not copied, and read by the adapter on every count and bind.
     */
    private QuotingSymbol[] symbols;

    public SymbolsView(@NonNull Context context) {
        this(context, null);
    }

    public SymbolsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SymbolsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // An anonymous adapter whose count and binds all read the outer symbols field.
        setAdapter(new RecyclerView.Adapter<SymbolViewHolder>() {

            public void bind(@NonNull SymbolViewHolder holder, final int i) {

                // The position comes from getItemCount, which is the length of the current array,
                // so the index stays in range while the array is unchanged.
                final QuotingSymbol symbol = symbols[i];
                holder.nameView.setText(symbol.getName());
                holder.varyView.setText(symbol.getVaryPercent());
                // A new listener is set on each bind so that it holds the symbol for this
                // position, not for a row that was bound earlier.
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        NBSActionInstrumentation.onClickEventEnter(view);
                        // Opens the quote screen for the symbol code, not for the display name.
                        QuoteUtils.navigateToQuote(view.getContext(), symbol.getSymbol());
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }


            @Override
            @NonNull
            public SymbolViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new SymbolViewHolder(LayoutInflater.from(context).inflate(ResourceIds.LayoutRes2.information_item_symbol, parent, false));
            }

            @Override
            public int getItemCount() {
                // Reports 0 for a null array, so the adapter binds nothing before setSymbols is
                // called.
                return symbols != null ? symbols.length : 0;
            }

            @Override
            public void onBindViewHolder(@NonNull SymbolViewHolder holder, int i) {
                // Tags the row with its position for the instrumentation, then delegates the
                // binding to bind.
                NBSActionInstrumentation.setRowTagForList(holder, i);
                bind(holder, i);
            }
        });
        // Laid out left to right, not reversed, and scrollable horizontally.
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        setItemAnimator(null);
        // Nested scrolling is off, so horizontal drags are not shared with a scrolling parent.
        setNestedScrollingEnabled(false);
    }


    public void setSymbols(QuotingSymbol[] symbols) {
        this.symbols = symbols;
        // Hiding the view skips notifyDataSetChanged, while the empty or null value is still
        // stored, so getItemCount becomes 0 at the next layout.
        if (symbols == null || symbols.length <= 0) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            getAdapter().notifyDataSetChanged();
        }
    }
}
