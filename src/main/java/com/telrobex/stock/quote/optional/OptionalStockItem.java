/*
 * A stock row for the optional list built on StockItem. When the holder is created, it replaces
 * the click handling with one that opens the quote page and sends an analytics event, and it gives
 * the price text an animated rise/fall background. Binding sets only the percentage change.
 * Getters expose the price, the change value and the quote, returning 0 or null when the data or
 * its quote is missing.
 */
package com.telrobex.stock.quote.optional;

import android.content.Context;
import android.view.View;

import com.telrobex.recycler.RecyclerHolder;
import com.telrobex.statistics.PropertyBuilder;
import com.telrobex.statistics.SensorsTracker;
import com.telrobex.stock.model.Quote;
import com.telrobex.stock.model.QuotingSymbol;
import com.telrobex.stock.quote.QuoteResources;
import com.telrobex.stock.quote.QuoteUtils;
import com.telrobex.stock.quote.items.StockItem;
import com.telrobex.stock.quote.widgets.AnimatedStateBackground;

public class OptionalStockItem extends StockItem {

    public OptionalStockItem(QuotingSymbol data) {
        super(data);
    }

    @Override
    protected boolean isNotLast() {
        // Every optional row returns false here, whatever its position.
        return false;
    }

    @Override
    protected RecyclerHolder buildViewHolder(View view) {
        // The cast relies on StockItem building a StockHolder for this layout.
        StockHolder holder = (StockHolder) super.buildViewHolder(view);
        holder.clickListener = new ClickListener() {
            @Override
            public void onOpen(Context context, QuotingSymbol stock) {
                // A null stock makes a tap do nothing: no navigation and no event.
                if (stock != null) {
                    QuoteUtils.navigateToQuote(context, stock.getSymbol());
                    // operate_obj is "name&code"; for a stock named Foo with code 000001 it
                    // becomes "Foo&000001".
                    SensorsTracker.trackEventWithExtra("Optionalclick",
                            PropertyBuilder.newBuilder().putString("page_name", "自选股列表")
                                    .putString("operate_obj",
                                            String.format("%s&%s", stock.getName(), stock.getCode())
                                    ).getProperties());
                }
            }
        };
        // The background is attached to the whole row view and uses the item's rise and fall
        // colours.
        holder.currentText.setCallback(new AnimatedStateBackground(
                holder.itemView,
                QuoteResources.Color2.stock_quote_item_rise,
                QuoteResources.Color2.stock_quote_item_fall
        ));
        return holder;
    }

    @Override
    public void bindHolder(StockHolder holder) {
        // The base bind is not called, so this method updates only the percentage text.
        holder.varyText.setText(getData().getVaryPercent());
    }

    @Override
    public int getLayout() {
        return QuoteResources.LayoutRes2.stock_quote_item_optional;
    }

    /**
     * Returns 0 when the row has no data or no quote, which looks the same as a real price of
     * zero.
     */
    public float getPrice() {
        QuotingSymbol stock = getData();
        if(stock!=null && stock.quote!=null)
            return stock.quote.price;
        return 0.0f;
    }

    /**
     * Uses the same fallback rule as getPrice.
     */
    public float getVaryValue() {
        QuotingSymbol stock = getData();
        if(stock!=null && stock.quote!=null)
            return stock.quote.varyValue;
        return 0.0f;
    }
    /**
     * Callers must handle null when the row has no quote yet.
     */
    public Quote getQuote(){
        QuotingSymbol stock = getData();
        if(stock!=null && stock.quote!=null)
            return stock.quote;
        return null;
    }

}
