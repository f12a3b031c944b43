/*
 * Shows a stock row with name, code, current price and a vary column for a QuotingSymbol.
 * StockHolder.bindData fills the common views and positions a guideline by the symbol's type, then
 * calls StockItem.bindHolder. bindHolder hands the holder to a VaryBinder, which by default writes
 * the vary percent and can be swapped through a constructor. Row taps go to the holder's
 * replaceable ClickListener, which by default opens the quote screen. The holder's views are
 * public so a custom binder can change any of them.
 */
package com.telrobex.stock.quote.items;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.telrobex.recycler.RecyclerHolder;
import com.telrobex.recycler.RecyclerItem;
import com.telrobex.stock.model.QuotingSymbol;
import com.telrobex.stock.quote.QuoteResources;
import com.telrobex.stock.quote.QuoteUtils;
import com.telrobex.stock.widget.StockTextView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class StockItem extends RecyclerItem<QuotingSymbol> {

    /**
     * The default binder writes only the vary percent; the two-argument constructor replaces it.
     */
    private VaryBinder binder = new VaryBinder() {
        @Override
        public void bind(StockHolder holder, QuotingSymbol stock) {
            holder.varyText.setText(stock.getVaryPercent());
        }
    };

    /**
     * Creates an item with no data; bindData returns early for such an item and never reaches the
     * binder.
     */
    public StockItem() {
        this(null);
    }

    protected boolean isNotLast() {
        // Negates the base item's isLast for use by subclasses.
        return !isLast();
    }

    public StockItem(QuotingSymbol data) {
        super(data);
    }

    /**
     * Passing null for repair turns off the vary-column step, because bindHolder skips a null
     * binder.
     */
    public StockItem(QuotingSymbol data, VaryBinder repair) {
        super(data);
        this.binder = repair;
    }

    public interface VaryBinder {
        void bind(StockHolder holder, QuotingSymbol stock);
    }

    @Override
    protected RecyclerHolder buildViewHolder(View itemView) {
        return new StockHolder(itemView);
    }

    /**
     * Called last from StockHolder.bindData and only for non-null data. A binder can therefore
     * override any view the holder has already set.
     */
    public void bindHolder(StockHolder holder) {
        if (binder != null) {
            binder.bind(holder, getData());
        }
    }

    @Override
    public int getLayout() {
        return QuoteResources.LayoutRes2.stock_quote_item_stock;
    }

    public static class StockHolder extends RecyclerHolder<StockItem> {
        /**
         * This field is public and mutable, so callers can replace or null it per holder. The
         * default ignores a null stock.
         */
        public ClickListener clickListener = new ClickListener() {
            @Override
            public void onOpen(Context context, QuotingSymbol stock) {
                if (stock != null) {
                    QuoteUtils.navigateToQuote(context, stock.getSymbol());
                }
            }
        };

        public TextView nameText;
        public TextView codeText;
        public StockTextView varyText;
        public StockTextView currentText;
        public Guideline guideline;

        public StockHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(QuoteResources.Id.text_name);
            codeText = itemView.findViewById(QuoteResources.Id.text_code);
            varyText = itemView.findViewById(QuoteResources.Id.text_vary);
            currentText = itemView.findViewById(QuoteResources.Id.text_current);
            guideline = itemView.findViewById(QuoteResources.Id.guideline);
            currentText.setAdjust(true);
            currentText.setNormalColor(QuoteResources.ChartIndexDrawableIds.text_main);
        }

        @Override
        public void bindData(int position, StockItem item) {
            QuotingSymbol stock = item.getData();
            if (stock == null) {
                return;
            }
            // The listener reads clickListener at tap time, so a change made after binding still
            // applies; if it is null, a tap runs only the tracking calls.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    if (clickListener != null) {
                        clickListener.onOpen(v.getContext(), stock);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            nameText.setText(stock.getName());
            codeText.setText(stock.getCode());
            varyText.setSuspended(stock.isSuspended());
            // item.getData() is the same object as stock. Only the type string "3" takes the first
            // branch.
            String type = item.getData().type;
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) guideline.getLayoutParams();
            // For example, type "3" shows getPrice(3) and puts the guideline at 0.46 of the
            // parent; any other type, including null, shows getPrice() at 0.36.
            if ("3".equals(type)) {
                currentText.setText(stock.getPrice(3));
                params.guidePercent = 0.46f;
            } else {
                currentText.setText(stock.getPrice());
                params.guidePercent = 0.36f;
            }
            // The params are re-assigned on every bind so the new guidePercent takes effect.
            // Setting it each time also keeps a reused holder from keeping the other type's
            // position.
            guideline.setLayoutParams(params);
            // The binder runs after all other views are filled, so it has the last word on them.
            item.bindHolder(this);
        }
    }

    public interface ClickListener {
        void onOpen(Context context, QuotingSymbol stock);
    }
}
