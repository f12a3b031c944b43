/*
 * Shows a stock's price header (current price and change, high, low, open, market and circulation
 * values, ratios, turnover and trade value) plus a tap-toggled popup with extended detail. Data
 * arrives two ways: bindStock paints every field from a StockQuote snapshot, while updateQuote,
 * updateTrade and updatePriceWithClose push live prices and set the inherited enabled flag. Once
 * that flag is set, bindStock only stores the snapshot and stops overwriting the views until reset
 * clears it. The popup is created on the first tap, sized to fill the screen below this view, and
 * filled from the stored snapshot.
 */
package com.telrobex.stock.quote.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telrobex.stock.model.StockQuote;
import com.telrobex.stock.quote.QuoteCondition;
import com.telrobex.stock.quote.QuoteResources;
import com.telrobex.stock.quote.QuoteUtils;
import com.telrobex.stock.widget.StockTextView;

public class StockQuoteView extends QuoteView {

    /**
     * Only exposed through getStockBigEvent; this class does not fill it itself.
     */
    private StockBigEventView bigEventView;

    private View splitView;
    private StockTextView priceCurrentView;
    private StockTextView varyCurrentView;
    private StockTextView priceHighView;
    private StockTextView priceLowView;
    private StockTextView priceOpenView;
    private TextView marketValueView;
    private TextView circulationValueView;

    private TextView profitPercentView;
    private StockTextView volumeRatioView;
    private TextView turnoverPercentView;
    private TextView tradeValueView;
    private ImageView panelButton;

    /**
     * Stays null until the first tap calls showDetailPopup, so every use checks for null first.
     */
    private StockQuoteDetailPopup popup;
    /**
     * Last snapshot given to bindStock, kept even when bindStock skips repainting; updateTrade
     * uses it as its price baseline and the popup reads its detail from it.
     */
    private StockQuote stockQuote;

    public StockQuoteView(Context context) {
        this(context, null);
    }

    public StockQuoteView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StockQuoteView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        ViewGroup.inflate(getContext(), QuoteResources.LayoutRes2.stock_quote_stock_detail, this);

        bigEventView = findViewById(QuoteResources.Id.stock_big_event);

        splitView = findViewById(QuoteResources.Id.splitView);
        priceCurrentView = findViewById(QuoteResources.Id.text_price_current);
        priceCurrentView.setAdjust(true);
        varyCurrentView = findViewById(QuoteResources.Id.text_vary_current);
        priceHighView = findViewById(QuoteResources.Id.text_price_high);
        priceHighView.setAdjust(true);
        priceLowView = findViewById(QuoteResources.Id.text_price_low);
        priceLowView.setAdjust(true);
        priceOpenView = findViewById(QuoteResources.Id.text_price_open);
        priceOpenView.setAdjust(true);

        marketValueView = findViewById(QuoteResources.Id.text_value_market);
        circulationValueView = findViewById(QuoteResources.Id.text_value_circulation);

        profitPercentView = findViewById(QuoteResources.Id.text_percent_profit);
        volumeRatioView = findViewById(QuoteResources.Id.text_ratio_volume);
        volumeRatioView.setAdjust(true);
        turnoverPercentView = findViewById(QuoteResources.Id.text_percent_turnover);
        tradeValueView = findViewById(QuoteResources.Id.text_value_turn);

        panelButton = findViewById(QuoteResources.Id.btn_panel);

        // A tap anywhere on this view toggles the popup: a visible popup is dismissed, otherwise
        // it is sized, shown and filled.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popup != null && popup.isShowing()) {
                    popup.dismiss();
                } else {
                    showDetailPopup();
                }
            }
        });

        // Runs the normal bind path with whatever snapshot the field holds; with none bound yet it
        // returns at the null check without touching the views.
        bindStock(stockQuote);
    }

    /**
     * Returns 0 until the price view has been laid out, because View.getHeight is only known after
     * layout.
     */
    public int getPriceHeight(){
        return priceCurrentView.getHeight();
    }

    public StockBigEventView getStockBigEvent() {
        return bigEventView;
    }

    /**
     * Clearing enabled before rebinding lets the stored snapshot overwrite the live values again;
     * with no snapshot the views keep their last live text.
     */
    @Override
    public void reset() {
        enabled = false;
        bindStock(stockQuote);
    }

    @Override
    public void updateQuote(float price, float volume, float value, float ph, float pl, float po, float pc) {
        enabled = true;
        tradeValueView.setText(QuoteUtils.formatValueAbs(getContext(), value));
        float vary = (price - pc);
        // The percentage divides by the absolute baseline so its sign follows vary; e.g. price
        // 10.5 and pc 10 give vary 0.5 and 0.5 / 10 * 100 = 5. A zero pc yields 0 instead of
        // dividing by zero.
        float varyPercent = pc != 0 ? (vary / Math.abs(pc) * 100) : 0;
        priceCurrentView.setText(QuoteUtils.formatSignedChange(vary, price));
        varyCurrentView.setText(String.format("%s %s", QuoteUtils.formatPrice(vary), QuoteUtils.formatPercent(varyPercent)));
        priceHighView.setText(QuoteUtils.formatSignedChange(ph - pc, ph));
        priceOpenView.setText(QuoteUtils.formatSignedChange(po - pc, po));
        priceLowView.setText(QuoteUtils.formatSignedChange(pl - pc, pl));
    }

    @Override
    public void updateTrade(float price, float volume, float value) {
        enabled = true;
        tradeValueView.setText(QuoteUtils.formatValueAbs(getContext(), value));
        // The baseline is the snapshot's preClosePrice; with no usable snapshot the price itself
        // is the baseline, so change and percentage both show 0. Example: price 12 against
        // preClosePrice 10 gives vary 2 and 20 percent.
        float base = stockQuote == null || stockQuote.isEmpty() ? price : stockQuote.preClosePrice;
        float vary = price - base;
        float varyPercent = (base != 0) ? (vary / Math.abs(base) * 100) : 0;
        priceCurrentView.setText(QuoteUtils.formatSignedPrice(vary, price));
        varyCurrentView.setText(String.format("%s %s", QuoteUtils.formatPrice(vary), QuoteUtils.formatPercent(varyPercent)));
    }

    /**
     * Same as updateTrade but the caller supplies the baseline; e.g. priceClose 8 and price 6 give
     * vary -2 and -25 percent. High, low and open are left as they were.
     */
    public void updatePriceWithClose(float priceClose, float price, float volume, float value) {
        enabled = true;
        tradeValueView.setText(QuoteUtils.formatValueAbs(getContext(), value));
        float vary = price - priceClose;
        float varyPercent = (priceClose != 0) ? (vary / Math.abs(priceClose) * 100) : 0;
        priceCurrentView.setText(QuoteUtils.formatSignedPrice(vary, price));
        varyCurrentView.setText(String.format("%s %s", QuoteUtils.formatPrice(vary), QuoteUtils.formatPercent(varyPercent)));
    }

    public void onQuoteCondition(QuoteCondition quoteCondition) {

    }

    /**
     * Width is the full real screen width and height is whatever lies below the computed y, so the
     * popup covers the screen under this view.
     */
    protected void showDetailPopup() {
        if (popup == null) {
            popup = new StockQuoteDetailPopup(getContext());
        }
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // getRealMetrics reports the full display size, including areas taken by system bars.
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        int[] location = new int[2];
        this.getLocationOnScreen(location);
        // Example: view top at 200 px, action bar height 112 px and view height 300 px give y =
        // 612; on a 2400 px tall display the popup gets 2400 - 612 = 1788 px.
        int y = location[1] + getResources().getDimensionPixelSize(QuoteResources.DimenRes.actionbar_height) + getHeight();
        int h = metrics.heightPixels - y;
        popup.setWidth(metrics.widthPixels);
        popup.setHeight(h);
        popup.showAsDropDown(splitView);
        // Filling after showing is harmless for a null snapshot because fillStock returns early,
        // leaving the popup with whatever it showed before.
        popup.fillStock(stockQuote);
    }

    /**
     * The snapshot is always stored first, so later taps and updateTrade see it even when the
     * early return skips painting.
     */
    public void bindStock(final StockQuote stock) {
        this.stockQuote = stock;

        // Returns without painting for a missing or empty snapshot, and while live updates own the
        // fields (enabled), so a stale snapshot never overwrites newer prices.
        if (stock == null || stock.isEmpty() || enabled) {
            return;
        }

        // The suspended state is set before the change text is written so the text is shown under
        // the right state.
        varyCurrentView.setSuspended(stock.isSuspended());
        varyCurrentView.setText(String.format("%s %s", stock.getVaryValue(), stock.getVaryPercent()));
        priceCurrentView.setText(stock.getPrice());
        priceHighView.setText(stock.getHighPrice());
        priceLowView.setText(stock.getLowPrice());
        priceOpenView.setText(stock.getOpenPrice());

        tradeValueView.setText(stock.getTradeValue(getContext()));
        turnoverPercentView.setText(stock.getTurnoverPercent());
        circulationValueView.setText(stock.getCirculationValue(getContext()));
        marketValueView.setText(stock.getMarketValue(getContext()));

        profitPercentView.setText(stock.getPEDRatio());
        volumeRatioView.setText(stock.getVolumeRatio());

        // A visible popup is refreshed in place; a hidden one is filled the next time
        // showDetailPopup runs.
        if (popup != null && popup.isShowing()) {
            popup.fillStock(stock);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        if (visibility != View.VISIBLE) {
            if (popup != null && popup.isShowing()) {
                popup.dismiss();
            }
        }
        super.setVisibility(visibility);
    }

    /**
     * Focusable and outside-touchable, so a touch outside the window dismisses it; window
     * animation is turned off with style 0 and the content instead plays its own enter animation
     * in showAsDropDown.
     */
    private class StockQuoteDetailPopup extends PopupWindow {

        private StockTextView limitRiseView;
        private StockTextView limitFallView;
        private TextView previousCloseView;
        private TextView volumeTurnView;
        private StockTextView committeeRatioView;
        private TextView volumeCirculationView;
        private TextView valueCirculationView;
        private TextView volumeMarketView;
        private TextView valueMarketView;
        private TextView earningView;
        private StockTextView averagePriceView;
        private TextView amplitudeView;
        private TextView turnoverView;
        private TextView volumeSellView;
        private TextView volumeBuyView;
        private TextView profitSView;
        private TextView profitDView;
        private TextView profitTtmView;
        private TextView assetView;

        private TextView pbView;

        private View contentView;

        public StockQuoteDetailPopup(Context context) {
            // The PopupWindow constructor calls setContentView with the inflated view, so the
            // overridden setContentView binds the child views during this super call; the view
            // fields therefore must not get initializers, which would run afterwards and reset
            // them.
            super(LayoutInflater.from(context).inflate(QuoteResources.LayoutRes2.stock_quote_stock_detail_ext, null, false),
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            setFocusable(true);
            setTouchable(true);
            setOutsideTouchable(true);
            setAnimationStyle(0);
        }

        /**
         * Every text comes from the snapshot, and formatting that needs a Context uses the outer
         * view's Context.
         */
        public void fillStock(StockQuote stock) {
            if (stock == null) {
                return;
            }

            limitRiseView.setText(stock.getRisePrice());
            limitFallView.setText(stock.getFallPrice());
            previousCloseView.setText(stock.getPreviousClosePrice());
            committeeRatioView.setText(stock.getCommitteeRatio());
            volumeTurnView.setText(stock.getTradeVolume(StockQuoteView.this.getContext()));

            volumeCirculationView.setText(stock.getCirculationVolume(StockQuoteView.this.getContext()));
            valueCirculationView.setText(stock.getCirculationValue(StockQuoteView.this.getContext()));
            volumeMarketView.setText(stock.getMarketVolume(StockQuoteView.this.getContext()));
            valueMarketView.setText(stock.getMarketValue(StockQuoteView.this.getContext()));
            earningView.setText(stock.getPerEarning());
            volumeBuyView.setText(stock.getBuyVolume(StockQuoteView.this.getContext()));
            volumeSellView.setText(stock.getSellVolume(StockQuoteView.this.getContext()));
            averagePriceView.setText(stock.getAveragePrice());
            amplitudeView.setText(stock.getAmplitudePercent());
            turnoverView.setText(stock.getTurnoverPercent());
            profitSView.setText(stock.getPESRatio());
            profitDView.setText(stock.getPEDRatio());
            profitTtmView.setText(stock.getPETTMRatio());
            pbView.setText(stock.getPBRatio());
            assetView.setText(stock.getPerAsset());
        }

        @Override
        public void setContentView(View view) {
            super.setContentView(view);

            limitRiseView = view.findViewById(QuoteResources.Id.text_limit_rise);
            limitRiseView.setAdjust(true);
            limitFallView = view.findViewById(QuoteResources.Id.text_limit_fall);
            limitFallView.setAdjust(true);

            previousCloseView = view.findViewById(QuoteResources.Id.text_price_close_previous);
            volumeTurnView = view.findViewById(QuoteResources.Id.text_volume_turn);

            committeeRatioView = view.findViewById(QuoteResources.Id.text_committee_ratio);
            committeeRatioView.setAdjust(true, true);
            volumeCirculationView = view.findViewById(QuoteResources.Id.text_volume_circulation);
            valueCirculationView = view.findViewById(QuoteResources.Id.text_value_circulation);
            volumeMarketView = view.findViewById(QuoteResources.Id.text_volume_market);
            valueMarketView = view.findViewById(QuoteResources.Id.text_value_market);

            averagePriceView = view.findViewById(QuoteResources.Id.text_price_average);
            averagePriceView.setAdjust(true);
            amplitudeView = view.findViewById(QuoteResources.Id.text_percent_amplitude);
            turnoverView = view.findViewById(QuoteResources.Id.text_percent_turnover);

            profitSView = view.findViewById(QuoteResources.Id.text_percent_profit_s);
            profitDView = view.findViewById(QuoteResources.Id.text_percent_profit_d);
            profitTtmView = view.findViewById(QuoteResources.Id.text_percent_profit_ttm);
            pbView = view.findViewById(QuoteResources.Id.text_percent_pb);

            earningView = view.findViewById(QuoteResources.Id.text_every_earning);
            assetView = view.findViewById(QuoteResources.Id.text_every_asset);
            volumeSellView = view.findViewById(QuoteResources.Id.text_volume_sell);
            volumeBuyView = view.findViewById(QuoteResources.Id.text_volume_buy);

            contentView = view.findViewById(QuoteResources.Id.contentView);
            contentView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Consumes clicks so they don't reach the root view, which dismisses the popup.
                }
            });

            // A tap on the root area dismisses the popup, while taps on the content view are
            // consumed by its listener above and never reach it.
            view.findViewById(QuoteResources.Id.rootView).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        @Override
        public void showAsDropDown(View anchor) {
            super.showAsDropDown(anchor);
            if (contentView != null) {
                Animation enterAnim = AnimationUtils.loadAnimation(contentView.getContext(), QuoteResources.AnimRes.top_in);
                contentView.startAnimation(enterAnim);
            }
        }
    }
}
