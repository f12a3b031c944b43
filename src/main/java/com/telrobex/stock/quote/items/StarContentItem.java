/*
 * Shows one row of trading figures for a QuotingSymbol in a list built on the
 * com.telrobex.recycler item and holder types. The item only picks the layout and creates a
 * StarContentHolder. The holder looks up its ten text views once, then fills each of them from the
 * symbol's getters on every bind. Tapping the row opens the quote screen for that symbol through
 * QuoteUtils.navigateToQuote.
 */
package com.telrobex.stock.quote.items;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telrobex.recycler.RecyclerHolder;
import com.telrobex.recycler.RecyclerItem;
import com.telrobex.stock.model.QuotingSymbol;
import com.telrobex.stock.quote.QuoteResources;
import com.telrobex.stock.quote.QuoteUtils;
import com.telrobex.stock.widget.StockTextView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class StarContentItem extends RecyclerItem<QuotingSymbol> {
    public StarContentItem(QuotingSymbol data) {
        super(data);
    }

    @Override
    protected RecyclerHolder buildViewHolder(View itemView) {
        return new StarContentHolder(itemView);
    }

    @Override
    public int getLayout() {
        return QuoteResources.LayoutRes2.stock_quote_star_item_content;
    }

    private static class StarContentHolder extends RecyclerHolder<StarContentItem> {
        /**
         * Seven of the fields are StockTextView and the three totals are plain TextView.
         */
        private StockTextView priceText;
        private StockTextView varyText;
        private StockTextView priceChangeText;
        private StockTextView turnoverPercentText;
        private StockTextView volumeRatioText;
        private StockTextView starSpeedText;
        private StockTextView amplitudeText;
        private TextView valueTurnTotalText;
        private TextView volumeTurnTotalText;
        private TextView volumeTotalText;

        public StarContentHolder(@NonNull View itemView) {
            super(itemView);
            priceText = itemView.findViewById(QuoteResources.Id.text_price);
            varyText = itemView.findViewById(QuoteResources.Id.text_vary);
            priceChangeText = itemView.findViewById(QuoteResources.Id.text_price_change);
            turnoverPercentText = itemView.findViewById(QuoteResources.Id.text_percent_turnover);
            volumeRatioText = itemView.findViewById(QuoteResources.Id.text_ratio_volume);
            // Of the seven StockTextViews, only the volume-ratio and price fields get
            // setAdjust(true).
            volumeRatioText.setAdjust(true);
            starSpeedText = itemView.findViewById(QuoteResources.Id.text_star_speed);
            amplitudeText = itemView.findViewById(QuoteResources.Id.text_amplitude);
            valueTurnTotalText = itemView.findViewById(QuoteResources.Id.text_value_turn_total);
            volumeTurnTotalText = itemView.findViewById(QuoteResources.Id.text_volume_turn_total);
            volumeTotalText = itemView.findViewById(QuoteResources.Id.text_volume_total_new);
            priceText.setAdjust(true);
        }

        @Override
        public void bindData(int position, StarContentItem item) {
            QuotingSymbol stock = item.getData();
            // With no data the method returns early, so a recycled row keeps the figures from its
            // previous bind.
            if (stock == null) {
                return;
            }
            // Each getter supplies the value shown as is; this holder does no formatting of its
            // own.
            priceText.setText(stock.getPrice());
            varyText.setText(stock.getVaryPercent());
            priceChangeText.setText(stock.getVaryValue());
            turnoverPercentText.setText(stock.getTurnoverPercent());
            volumeRatioText.setText(stock.getVolumeRatio());
            // The view named for speed is filled from getVary5Percent.
            starSpeedText.setText(stock.getVary5Percent());
            amplitudeText.setText(stock.getAmplitudePercent());
            // Only these three getters need a Context, which comes from the holder's base class.
            valueTurnTotalText.setText(stock.getTradeValue(getContext()));
            volumeTurnTotalText.setText(stock.getTradeVolume(getContext()));
            volumeTotalText.setText(stock.getCurrentVolume(getContext()));
            // The listener captures the local stock, and because it is replaced on every bind, a
            // recycled row opens the symbol it now shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    QuoteUtils.navigateToQuote(v.getContext(), stock.getSymbol());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }
}
