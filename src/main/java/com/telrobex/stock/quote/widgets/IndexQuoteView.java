/*
 * Shows an index's quote in a compact header and, on tap, in a full-width drop-down popup with
 * more fields. Snapshot data arrives through setQuote, which stores the IndexQuote and fills the
 * header and any showing popup. Streamed prices arrive through updateQuote, updateTrade and
 * updateDetailFromClose, which recompute change and percent from floats and set the inherited
 * enabled flag. While enabled is set, setQuote only stores the quote, so streamed values are not
 * overwritten by the older snapshot. Once reset clears the flag, it re-applies the stored quote.
 * The popup is created lazily, reused, and dismissed when the view is hidden.
 */
package com.telrobex.stock.quote.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telrobex.stock.model.IndexQuote;
import com.telrobex.stock.quote.QuoteCondition;
import com.telrobex.stock.quote.QuoteResources;
import com.telrobex.stock.quote.QuoteUtils;
import com.telrobex.stock.widget.StockTextView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class IndexQuoteView extends QuoteView {

    /**
     * Last quote passed to setQuote. It is stored even when binding is skipped, so reset and
     * showPopup still work from it.
     */
    private IndexQuote stock;

    private StockTextView priceCurrent;
    private StockTextView priceHigh, priceLow, priceOpen;
    private TextView priceClosePrevious, valueTurn, volumeTurn, countRise, countFall;
    private StockTextView ratioVolume, varyCurrent;
    private ImageView panelIcon;

    /**
     * Stays null until the first showPopup and is reused afterwards. The click handler and
     * setQuote both check for null before touching it.
     */
    private IndexQuotePopup popup;

    public IndexQuoteView(Context context) {
        this(context, null);
    }

    public IndexQuoteView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexQuoteView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        ViewGroup.inflate(getContext(), QuoteResources.LayoutRes2.stock_quote_index_detail, this);

        priceCurrent = findViewById(QuoteResources.Id.text_price_current);
        priceCurrent.setAdjust(true);

        varyCurrent = findViewById(QuoteResources.Id.text_vary_current);

        priceHigh = findViewById(QuoteResources.Id.text_price_high);
        priceHigh.setAdjust(true);

        priceLow = findViewById(QuoteResources.Id.text_price_low);
        priceLow.setAdjust(true);

        priceOpen = findViewById(QuoteResources.Id.text_price_open);
        priceOpen.setAdjust(true);

        priceClosePrevious = findViewById(QuoteResources.Id.text_price_close_previous);

        volumeTurn = findViewById(QuoteResources.Id.text_volume_turn);

        valueTurn = findViewById(QuoteResources.Id.text_value_turn);

        countRise = findViewById(QuoteResources.Id.text_count_rise);

        countFall = findViewById(QuoteResources.Id.text_count_fall);

        ratioVolume = findViewById(QuoteResources.Id.text_ratio_volume);
        ratioVolume.setAdjust(true);

        panelIcon = findViewById(QuoteResources.Id.btn_panel);

        // A tap anywhere on the view toggles the popup: a showing popup is dismissed, otherwise it
        // is sized, shown and bound.
        setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                if (popup != null && popup.isShowing()) {
                    popup.dismiss();
                } else {
                    showPopup();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        setQuote(stock);
    }

    /**
     * The popup takes the full screen width and the height left below this view plus one action
     * bar height.
     */
    protected void showPopup() {
        if (popup == null) {
            popup = new IndexQuotePopup(getContext());
        }

        // getRealMetrics gives the full physical display size, including system bars, so the
        // height reaches the bottom edge of the screen.
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(metrics);
        int[] location = new int[2];
        this.getLocationOnScreen(location);
        // Example: screen height 2340, view top at y 300, action bar 168, view height 400 give
        // offsetTop 868 and a popup height of 1472.
        int offsetTop = location[1] + this.getResources().getDimensionPixelSize(QuoteResources.DimenRes.actionbar_height) + this.getHeight();//间距
        int popupHeight = metrics.heightPixels - offsetTop;

        popup.setWidth(metrics.widthPixels);
        popup.setHeight(popupHeight);
        popup.showAsDropDown(this);
        // Binding happens after showing. With a null stock, bindQuote returns and the popup keeps
        // whatever it showed before.
        popup.bindQuote(stock);
    }

    public void setQuote(final IndexQuote stock) {
        this.stock = stock;

        // Null or empty quotes are skipped, and so is any quote while streamed updates are active.
        // The field above is still replaced in every case.
        if (stock == null || stock.isEmpty() || enabled) {
            return;
        }

        varyCurrent.setSuspended(stock.isSuspended());
        // The change and percent share one label, separated by a single space.
        varyCurrent.setText(String.format("%s %s", stock.getVaryValue(), stock.getVaryPercent()));

        priceCurrent.setText(stock.getPrice());

        priceHigh.setText(stock.getHighPrice());
        priceLow.setText(stock.getLowPrice());
        priceOpen.setText(stock.getOpenPrice());
        priceClosePrevious.setText(stock.getPreviousClosePrice());

        valueTurn.setText(stock.getTradeValue(getContext()));
        volumeTurn.setText(stock.getTradeVolume(getContext()));
        countRise.setText(String.valueOf(stock.riseCount));
        countFall.setText(String.valueOf(stock.fallCount));

        ratioVolume.setText(stock.getVolumeRatio());

        // The popup is refreshed only while it is showing; otherwise it receives the quote the
        // next time it opens.
        if (popup != null && popup.isShowing()) {
            popup.bindQuote(stock);
        }
    }

    @Override
    public void updateQuote(float price, float volume, float value, float high, float low, float open, float preClose) {
        enabled = true;

        // Only the header is updated here; the popup keeps its last bound snapshot.
        volumeTurn.setText(QuoteUtils.formatValueDecimal(getContext(), volume));
        valueTurn.setText(QuoteUtils.formatValueAbs(getContext(), value));

        float vary = price - preClose;
        // Percent is taken against the absolute previous close, so it keeps the sign of vary, and
        // a zero close yields 0 instead of a division. Example: price 3050 and preClose 3000 give
        // vary 50 and percent about 1.67.
        float percent = preClose != 0 ? vary / Math.abs(preClose) * 100f : 0f;

        priceCurrent.setText(QuoteUtils.formatSignedChange(vary, price));
        varyCurrent.setText(String.format("%s %s", QuoteUtils.formatPrice(vary), QuoteUtils.formatPercent(percent)));

        // High, open and low are each passed with their own difference from the previous close, so
        // each is formatted relative to that close.
        priceHigh.setText(QuoteUtils.formatSignedChange(high - preClose, high));
        priceOpen.setText(QuoteUtils.formatSignedChange(open - preClose, open));
        priceLow.setText(QuoteUtils.formatSignedChange(low - preClose, low));
    }

    @Override
    public void updateTrade(float price, float volume, float value) {
        enabled = true;

        // Unlike updateQuote, volume and the high, low and open prices are left untouched.
        valueTurn.setText(QuoteUtils.formatValueAbs(getContext(), value));

        // Without a non-empty stored quote, the price itself serves as the close, so vary and
        // percent both come out 0.
        float preClose = stock != null && !stock.isEmpty() ? stock.preClosePrice : price;
        float vary = price - preClose;
        float percent = preClose != 0 ? vary / Math.abs(preClose) * 100 : 0;

        priceCurrent.setText(QuoteUtils.formatSignedPrice(vary, price));
        varyCurrent.setText(String.format("%s %s", QuoteUtils.formatPrice(vary), QuoteUtils.formatPercent(percent)));
    }

    //按给定的昨收价计算涨跌
    public void updateDetailFromClose(float preClose, float price, float volume, float value) {
        enabled = true;

        // The close comes from the caller instead of the stored quote, and volume is refreshed
        // too. A zero preClose gives 0 percent.
        volumeTurn.setText(QuoteUtils.formatValueDecimal(getContext(), volume));
        valueTurn.setText(QuoteUtils.formatValueAbs(getContext(), value));

        float vary = price - preClose;
        float percent = preClose != 0 ? vary / Math.abs(preClose) * 100 : 0;

        priceCurrent.setText(QuoteUtils.formatSignedPrice(vary, price));
        varyCurrent.setText(String.format("%s %s", QuoteUtils.formatPrice(vary), QuoteUtils.formatPercent(percent)));
    }

    public int getPriceHeight() {
        // Returns 0 until the view has been laid out, as View.getHeight does.
        return priceCurrent.getHeight();
    }

    public void setCondition(QuoteCondition condition) {

    }

    @Override
    public void reset() {
        // The flag must be cleared before setQuote, because setQuote ignores data while it is set;
        // only then is the stored snapshot redrawn.
        enabled = false;
        setQuote(stock);
    }

    @Override
    public void setVisibility(int visibility) {
        // Hiding the view, either INVISIBLE or GONE, first dismisses a showing popup so it is not
        // left anchored to a hidden view. Making the view visible again does not reopen the popup.
        if (visibility != VISIBLE) {
            if (popup != null && popup.isShowing()) {
                popup.dismiss();
            }
        }

        super.setVisibility(visibility);
    }

    /**
     * Drop-down panel with the extra quote fields, owned and positioned by the outer view.
     */
    private class IndexQuotePopup extends PopupWindow {

        private View contentView;
        private StockTextView openPrice, highPrice, lowPrice;
        private TextView previousClosePrice, amplitudePercent;
        private TextView currentVolume, tradeVolume;
        private TextView tradeValue;
        private StockTextView volumeRatio;

        public IndexQuotePopup(Context context) {
            // PopupWindow's constructor passes the inflated layout to setContentView, so the
            // override below runs during super() and looks up every child view.
            super(LayoutInflater.from(context).inflate(QuoteResources.LayoutRes2.stock_quote_index_detail_ext, null, false), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // Being focusable and outside-touchable lets taps outside the popup and the back key
            // dismiss it.
            setFocusable(true);
            setTouchable(true);
            setOutsideTouchable(true);
            // The window animation is turned off; showAsDropDown plays top_in on the inner content
            // instead.
            setAnimationStyle(0);
        }

        @Override
        public void setContentView(View contentView) {
            super.setContentView(contentView);

            // These fields are assigned while super() is still running. They are declared without
            // initializers, which would otherwise reset them once super() returns.
            openPrice = contentView.findViewById(QuoteResources.Id.text_price_open);
            openPrice.setAdjust(true);

            previousClosePrice = contentView.findViewById(QuoteResources.Id.text_price_close_previous);

            amplitudePercent = contentView.findViewById(QuoteResources.Id.text_percent_amplitude);

            tradeVolume = contentView.findViewById(QuoteResources.Id.text_volume_turn);

            currentVolume = contentView.findViewById(QuoteResources.Id.text_volume_current);

            highPrice = contentView.findViewById(QuoteResources.Id.text_price_high);
            highPrice.setAdjust(true);

            lowPrice = contentView.findViewById(QuoteResources.Id.text_price_low);
            lowPrice.setAdjust(true);

            tradeValue = contentView.findViewById(QuoteResources.Id.text_value_turn);

            volumeRatio = contentView.findViewById(QuoteResources.Id.text_ratio_volume);
            volumeRatio.setAdjust(true);

            // The inner content has a listener that only reports tracking, so taps on it are
            // consumed and never reach the dismiss handler on rootView. Only taps on the
            // surrounding root close the popup.
            this.contentView = contentView.findViewById(QuoteResources.Id.contentView);
            this.contentView.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

            contentView.findViewById(QuoteResources.Id.rootView).setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }

        @Override
        public void showAsDropDown(View anchor) {
            super.showAsDropDown(anchor);

            if (contentView != null) {
                // The slide-in starts after the window is attached; it is the only animation,
                // since the window animation style is 0.
                contentView.startAnimation(AnimationUtils.loadAnimation(contentView.getContext(), QuoteResources.AnimRes.top_in));
            }
        }

        public void bindQuote(IndexQuote quote) {
            // A null quote leaves every field with its previous text.
            if (quote == null) {
                return;
            }

            openPrice.setText(quote.getOpenPrice());
            previousClosePrice.setText(quote.getPreviousClosePrice());
            amplitudePercent.setText(quote.getAmplitudePercent());
            tradeVolume.setText(quote.getTradeVolume(getContext()));
            currentVolume.setText(quote.getCurrentVolume(getContext()));
            highPrice.setText(quote.getHighPrice());
            lowPrice.setText(quote.getLowPrice());
            tradeValue.setText(quote.getTradeValue(getContext()));
            volumeRatio.setText(quote.getVolumeRatio());
        }
    }
}
