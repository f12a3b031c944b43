/*
 * Landscape quote panel that fills name, code, price and turnover fields either from a bound Quote
 * or from live numeric updates. bindQuote writes the Quote's preformatted strings only while the
 * inherited enabled flag is false. Each live update method sets that flag, so after live numbers
 * arrive a later bindQuote only stores the quote. reset clears the flag and rebinds the stored
 * quote, putting its values back in the fields.
 */
package com.telrobex.stock.quote.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telrobex.stock.model.Quote;
import com.telrobex.stock.model.StockQuote;
import com.telrobex.stock.quote.QuoteResources;
import com.telrobex.stock.quote.QuoteUtils;
import com.telrobex.stock.widget.StockTextView;

/**
 * 股票详情页横屏面板
 */
public class StockQuoteLandscapeView extends QuoteView {
    private ImageButton portraitButton;
    private TextView nameView, codeView;
    private StockTextView currentPriceView, varyView;
    private StockTextView openPriceView, highPriceView, lowPriceView;
    private TextView previousClosePriceView, turnoverVolumeView, turnoverValueView;
    /**
     * Last quote passed to bindQuote; updateTrade reads its previous close as the base for the
     * change.
     */
    private Quote quote;

    public StockQuoteLandscapeView(Context context) {
        this(context, null);
    }

    /**
     * 恢复展示已绑定的行情数据
     */
    @Override
    public void reset() {
        // The flag must be cleared first, or bindQuote would skip the field writes.
        this.enabled = false;
        bindQuote(quote);
    }

    /**
     * 重新填充文本
     */
    @Override
    public void updateQuote(float currentPrice, float turnoverVolume, float turnoverValue, float highPrice, float lowPrice, float openPrice, float previousClosePrice) {
        // Setting the flag makes later bindQuote calls store the quote without overwriting these
        // live values.
        this.enabled = true;

        turnoverVolumeView.setText(QuoteUtils.formatValueDecimal(getContext(), turnoverVolume));
        turnoverValueView.setText(QuoteUtils.formatValueAbs(getContext(), turnoverValue));

        float varyValue = currentPrice - previousClosePrice;
        // Change and percent are measured from the previous close: a current price of 10.5 against
        // a close of 10 gives a change of 0.5 and 5 percent. A zero close yields 0 percent instead
        // of dividing by zero.
        float varyPercent = 0f == previousClosePrice ? 0f : (varyValue / Math.abs(previousClosePrice)) * 100f;

        currentPriceView.setText(QuoteUtils.formatSignedChange(varyValue, currentPrice));
        varyView.setText(String.format("%s %s", QuoteUtils.formatPrice(varyValue), QuoteUtils.formatPercent(varyPercent)));
        // High, open and low are each formatted with their own difference from the previous close.
        highPriceView.setText(QuoteUtils.formatSignedChange(highPrice - previousClosePrice, highPrice));
        openPriceView.setText(QuoteUtils.formatSignedChange(openPrice - previousClosePrice, openPrice));
        lowPriceView.setText(QuoteUtils.formatSignedChange(lowPrice - previousClosePrice, lowPrice));
    }
    @Override
    public void updateTrade(float currentPrice, float turnoverVolume, float turnoverValue) {
        this.enabled = true;

        turnoverVolumeView.setText(QuoteUtils.formatValueDecimal(getContext(), turnoverVolume));
        turnoverValueView.setText(QuoteUtils.formatValueAbs(getContext(), turnoverValue));

        // Without a bound, non-empty quote, the current price is used as the close, so both change
        // and percent come out as 0.
        float previousClosePrice = null != quote && !quote.isEmpty() ? quote.preClosePrice : currentPrice;
        float varyValue = currentPrice - previousClosePrice;
        currentPriceView.setText(QuoteUtils.formatSignedPrice(varyValue, currentPrice));
        float varyPercent = 0f == previousClosePrice ? 0f : (varyValue / Math.abs(previousClosePrice)) * 100f;
        varyView.setText(String.format("%s %s", QuoteUtils.formatPrice(varyValue), QuoteUtils.formatPercent(varyPercent)));
    }

    public void setPortraitClickListener(View.OnClickListener listenerA) {
        portraitButton.setOnClickListener(listenerA);
    }

    /**
     * Same computation as updateTrade, but the previous close is passed in rather than read from
     * the bound quote.
     */
    public void updateBasicQuote(float previousClosePrice, float currentPrice, float turnoverVolume, float turnoverValue) {
        this.enabled = true;

        turnoverVolumeView.setText(QuoteUtils.formatValueDecimal(getContext(), turnoverVolume));
        turnoverValueView.setText(QuoteUtils.formatValueAbs(getContext(), turnoverValue));

        float varyValue = currentPrice - previousClosePrice;
        currentPriceView.setText(QuoteUtils.formatSignedPrice(varyValue, currentPrice));
        float varyPercent = 0f == previousClosePrice ? 0f : (varyValue / Math.abs(previousClosePrice)) * 100f;
        varyView.setText(String.format("%s %s", QuoteUtils.formatPrice(varyValue), QuoteUtils.formatPercent(varyPercent)));
    }

    public void bindQuote(Quote stock) {
        this.quote = stock;

        // The quote is stored even when nothing is written, so a later reset can display it.
        if(enabled || null == stock || stock.isEmpty()) {
            return;
        }

        nameView.setText(stock.getName());
        codeView.setText(stock.getCode());

        currentPriceView.setText(stock.getPrice());
        varyView.setText(String.format("%s %s", stock.getVaryValue(), stock.getVaryPercent()));
        varyView.setSuspended(stock.isSuspended());

        highPriceView.setText(stock.getHighPrice());
        openPriceView.setText(stock.getOpenPrice());
        turnoverVolumeView.setText(stock.getTradeVolume(getContext()));
        lowPriceView.setText(stock.getLowPrice());
        previousClosePriceView.setText(stock.getPreviousClosePrice());
        turnoverValueView.setText(stock.getTradeValue(getContext()));
    }

    public StockQuoteLandscapeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StockQuoteLandscapeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates the layout into this view first, because all the lookups below depend on it.
        inflate(getContext(), QuoteResources.LayoutRes2.stock_quote_index_detail_landscape, this);

        nameView = findViewById(QuoteResources.Id.text_landscape_name);
        codeView = findViewById(QuoteResources.Id.text_code_landscape);

        currentPriceView = findViewById(QuoteResources.Id.text_price_current_landscape);
        varyView = findViewById(QuoteResources.Id.text_vary_current_landscape);
        highPriceView = findViewById(QuoteResources.Id.text_price_high_landscape);
        lowPriceView = findViewById(QuoteResources.Id.text_price_low_landscape);
        openPriceView = findViewById(QuoteResources.Id.text_price_open_landscape);
        previousClosePriceView = findViewById(QuoteResources.Id.text_price_close_previous_landscape);
        turnoverValueView = findViewById(QuoteResources.Id.text_value_turn_landscape);
        turnoverVolumeView = findViewById(QuoteResources.Id.text_volume_turn_landscape);
        portraitButton = findViewById(QuoteResources.Id.btn_portrait);

        highPriceView.setAdjust(true);
        lowPriceView.setAdjust(true);
        openPriceView.setAdjust(true);
        currentPriceView.setAdjust(true);

        // Binds a fresh StockQuote so the stored quote is never null from the start; its fields
        // are written only if it reports non-empty and the flag is false.
        bindQuote(new StockQuote());
    }
}
