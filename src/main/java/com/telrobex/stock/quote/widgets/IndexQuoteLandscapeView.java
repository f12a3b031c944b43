/*
 * A landscape index quote header that shows either a static IndexQuote snapshot or live numbers
 * pushed in by update calls. The inherited enabled flag picks the mode: the update methods set it
 * and then write prices directly, while bindIndexQuote only fills the views while it is false.
 * reset clears the flag and redraws the last stored snapshot. Each live path computes the change
 * against a previous close and turns it into a percent.
 */
package com.telrobex.stock.quote.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telrobex.stock.model.IndexQuote;
import com.telrobex.stock.quote.QuoteResources;
import com.telrobex.stock.quote.QuoteUtils;
import com.telrobex.stock.widget.StockTextView;

public class IndexQuoteLandscapeView extends QuoteView {

    private TextView nameText;
    private TextView codeText;
    private StockTextView priceText;
    private StockTextView varyText;
    private StockTextView highPriceText;
    private StockTextView lowPriceText;
    private StockTextView openPriceText;
    private TextView previousClosePriceText;
    private TextView tradeValueText;
    private TextView tradeVolumeText;

    private ImageButton portraitButton;
    private IndexQuote indexQuote;

    public IndexQuoteLandscapeView(Context context) {
        this(context, null);
    }

    public IndexQuoteLandscapeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexQuoteLandscapeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {

        inflate(getContext(), QuoteResources.LayoutRes2.stock_quote_index_detail_landscape, this);

        nameText = findViewById(QuoteResources.Id.text_landscape_name);
        codeText = findViewById(QuoteResources.Id.text_code_landscape);
        priceText = findViewById(QuoteResources.Id.text_price_current_landscape);
        varyText = findViewById(QuoteResources.Id.text_vary_current_landscape);
        highPriceText = findViewById(QuoteResources.Id.text_price_high_landscape);
        lowPriceText = findViewById(QuoteResources.Id.text_price_low_landscape);
        openPriceText = findViewById(QuoteResources.Id.text_price_open_landscape);
        previousClosePriceText = findViewById(QuoteResources.Id.text_price_close_previous_landscape);
        tradeValueText = findViewById(QuoteResources.Id.text_value_turn_landscape);
        tradeVolumeText = findViewById(QuoteResources.Id.text_volume_turn_landscape);
        portraitButton = findViewById(QuoteResources.Id.btn_portrait);

        this.highPriceText.setAdjust(true);
        this.lowPriceText.setAdjust(true);
        this.openPriceText.setAdjust(true);
        this.priceText.setAdjust(true);

        // Binding an empty IndexQuote fills every view once at construction, before any real data
        // arrives.
        bindIndexQuote(new IndexQuote());
    }

    @Override
    public void reset() {
        // Clearing the flag first is needed, because bindIndexQuote skips the views whenever
        // enabled is true.
        enabled = false;
        bindIndexQuote(this.indexQuote);
    }

    @Override
    public void updateQuote(float price, float volume, float value, float high, float low, float open, float previousClose) {
        enabled = true;
        this.tradeVolumeText.setText(QuoteUtils.formatValueDecimal(getContext(), volume));
        this.tradeValueText.setText(QuoteUtils.formatValueAbs(getContext(), value));
        float varyValue = price - previousClose;
        // Dividing by the absolute close keeps the percent's sign the same as the change, e.g.
        // price 105 and close 100 give 5 and 5%; a zero close yields 0% instead of a division by
        // zero.
        float varyPercent = previousClose !=0 ? (varyValue/Math.abs(previousClose))*100 : 0;
        this.priceText.setText(QuoteUtils.formatSignedChange(varyValue, price));
        this.varyText.setText(String.format("%s %s", QuoteUtils.formatPrice(varyValue), QuoteUtils.formatPercent(varyPercent)));
        // High, open and low are shown with their change from the previous close, e.g. high 110
        // against close 100 passes +10 with 110.
        this.highPriceText.setText(QuoteUtils.formatSignedChange(high - previousClose, high));
        this.openPriceText.setText(QuoteUtils.formatSignedChange(open - previousClose, open));
        this.lowPriceText.setText(QuoteUtils.formatSignedChange(low - previousClose, low));
    }

    @Override
    public void updateTrade(float price, float volume, float value) {
        enabled = true;
        this.tradeVolumeText.setText(QuoteUtils.formatValueDecimal(getContext(), volume));
        this.tradeValueText.setText(QuoteUtils.formatValueAbs(getContext(), value));
        float priceClose;
        // Without a non-empty stored snapshot the price is its own reference, so the change and
        // percent both come out as 0.
        if(this.indexQuote!=null&&!this.indexQuote.isEmpty()) {
            priceClose = this.indexQuote.preClosePrice;
        }
        else {
            priceClose = price;
        }
        float varyValue = price - priceClose;
        float varyPercent = priceClose != 0 ? (varyValue/Math.abs(priceClose))*100 : 0;
        this.priceText.setText(QuoteUtils.formatSignedPrice(varyValue, price));
        this.varyText.setText(String.format("%s %s", QuoteUtils.formatPrice(varyValue), QuoteUtils.formatPercent(varyPercent)));
    }

    public void setPortraitClickListener(OnClickListener listener) {
        portraitButton.setOnClickListener(listener);
    }

    /**
     * Same as updateTrade, except the caller supplies the previous close, so the stored snapshot
     * is not consulted.
     */
    public void updateTradeInfo(float priceClose, float deal, float curVolume, float turnValue) {
        enabled = true;
        tradeVolumeText.setText(QuoteUtils.formatValueDecimal(getContext(), curVolume));
        tradeValueText.setText(QuoteUtils.formatValueAbs(getContext(), turnValue));
        float varyValue = deal - priceClose;
        float varyPercent = priceClose != 0 ? (varyValue/Math.abs(priceClose))*100 : 0;
        priceText.setText(QuoteUtils.formatSignedPrice(varyValue, deal));
        varyText.setText(String.format("%s %s", QuoteUtils.formatPrice(varyValue), QuoteUtils.formatPercent(varyPercent)));
    }

    /**
     * 绑定指数
     */
    public void bindIndexQuote(IndexQuote stock) {
        // The snapshot is always stored so reset can show it again later, even when live mode
        // keeps it from being drawn now.
        this.indexQuote = stock;
        if(!enabled&&stock!=null) {
            nameText.setText(stock.getName());
            codeText.setText(stock.getCode());
            priceText.setText(stock.getPrice());
            varyText.setText(String.format("%s %s", stock.getVaryValue(), stock.getVaryPercent()));
            varyText.setSuspended(stock.isSuspended());
            highPriceText.setText(stock.getHighPrice());
            openPriceText.setText(stock.getOpenPrice());
            tradeVolumeText.setText(stock.getTradeVolume(getContext()));
            lowPriceText.setText(stock.getLowPrice());
            previousClosePriceText.setText(stock.getPreviousClosePrice());
            tradeValueText.setText(stock.getTradeValue(getContext()));
        }
    }
}
