/*
 * Shows an ETF quote header with the current price and its change, high, low, IOPV, volume ratio,
 * current volume and turnover, plus a drop-down popup with further detail and a premium rate.
 * There are two ways to update the same text views. updateQuote(ETFQuote) fills everything from a
 * snapshot, while updateQuote(floats), updateTrade and updateWithClose write price fields from raw
 * numbers and set the inherited enabled flag. Once enabled is set, a snapshot is only stored and
 * its texts are skipped, until reset clears the flag and replays the stored quote. Clicking the
 * view toggles the popup, which is filled from the stored quote when it opens and refreshed by
 * snapshot updates that pass the guard while it is showing.
 */
package com.telrobex.stock.quote.widgets;

import android.annotation.SuppressLint;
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

import com.telrobex.stock.model.ETFQuote;
import com.telrobex.stock.quote.QuoteCondition;
import com.telrobex.stock.quote.QuoteResources;
import com.telrobex.stock.quote.QuoteUtils;
import com.telrobex.stock.widget.StockTextView;

public class ETFQuoteView extends QuoteView {

    /**
     * Created on the first open and reused afterwards; it stays null until then, which the click
     * handler and setVisibility check before using it.
     */
    private DetailPopup detailPopup;

    private StockTextView currentPriceText;//当前价格
    private StockTextView varyText;//涨跌  涨跌幅
    private StockTextView highPriceText;//最高
    private StockTextView lowPriceText;//最低
    private StockTextView iopvText;//IOPV
    private StockTextView volumeRatioText;//量比
    private TextView currentVolumeText;//现手
    private TextView turnValueText;//成交额
    private ImageView panelButton;

    /**
     * Last snapshot given to updateQuote, stored even when it is not displayed; updateTrade reads
     * its preClosePrice, and reset and the popup reuse it.
     */
    private ETFQuote quote;

    public ETFQuoteView(Context context) {
        this(context, null);
    }

    /**
     * Height of the current price text; it is 0 before the view has been laid out.
     */
    public int getPriceHeight() {
        return currentPriceText.getHeight();
    }

    @Override
    public void reset() {
        // Clearing the flag first lets updateQuote get past its guard, so the stored snapshot
        // overwrites values written by the raw-number updates; a null or empty snapshot leaves
        // them as they are.
        this.enabled = false;
        this.updateQuote(quote);
    }

    @Override
    public void updateQuote(float price, float volume, float value, float ph, float pl, float po, float pc) {
        // With enabled set, later updateQuote(ETFQuote) calls only store their snapshot, so they
        // cannot overwrite these raw values.
        this.enabled = true;
        this.turnValueText.setText(QuoteUtils.formatValueAbs(getContext(), value));

        float varyValue = (price - pc);
        // Percent change against the previous close pc, forced to 0 when pc is 0 so nothing
        // divides by zero; price 1.05 with pc 1.00 gives a change of 0.05 and 5.0 percent.
        float varyPercent = (pc == 0f ? 0 : varyValue / Math.abs(pc)) * 100f;

        this.currentPriceText.setText(QuoteUtils.formatSignedChangeScaled(varyValue, price, 3));
        this.varyText.setText(String.format("%s %s", QuoteUtils.formatPriceScaled(varyValue, 3), QuoteUtils.formatPercent(varyPercent)));
        // High and low are each passed with their own distance from pc at 3 decimals, the same way
        // as the current price.
        this.highPriceText.setText(QuoteUtils.formatSignedChangeScaled((ph - pc), ph, 3));
        this.lowPriceText.setText(QuoteUtils.formatSignedChangeScaled((pl - pc), pl, 3));
    }

    @Override
    public void updateTrade(float po, float pc, float pv) {
        this.enabled = true;
        this.turnValueText.setText(QuoteUtils.formatValueAbs(getContext(), pv));

        // The reference defaults to po itself, so without a non-empty stored quote the change and
        // percent both come out 0; with a stored preClosePrice of 1.6 and po 2.0, the change is
        // 0.4 and the percent 25.
        float preClosePrice = po;
        if (quote != null && !quote.isEmpty()) {
            preClosePrice = quote.preClosePrice;
        }
        float varyValue = (po - preClosePrice);
        float varyPercent = (preClosePrice == 0 ? 0 : (varyValue / Math.abs(preClosePrice))) * 100f;

        this.currentPriceText.setText(QuoteUtils.formatSignedPriceScaled(varyValue, po, 3));
        this.varyText.setText(String.format("%s %s", QuoteUtils.formatPriceScaled(varyValue, 3), QuoteUtils.formatPercent(varyPercent)));
    }

    /**
     * Works like updateTrade, except that the caller supplies the reference close, so the stored
     * quote is not read; a priceClose of 0 yields 0 percent.
     */
    public void updateWithClose(float priceClose, float po, float pc, float pv) {
        this.enabled = true;
        this.turnValueText.setText(QuoteUtils.formatValueAbs(getContext(), pv));

        float varyValue = (po - priceClose);
        float varyPercent = (priceClose == 0 ? 0 : (varyValue / Math.abs(priceClose))) * 100f;

        this.currentPriceText.setText(QuoteUtils.formatSignedPriceScaled(varyValue, po, 3));
        this.varyText.setText(String.format("%s %s", QuoteUtils.formatPriceScaled(varyValue, 3), QuoteUtils.formatPercent(varyPercent)));
    }

    protected void showDetailPopup() {
        if (detailPopup == null) {
            detailPopup = new DetailPopup(getContext());
        }

        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) this.getContext().getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay()
                .getRealMetrics(dm);
        int[] location = new int[2];
        this.getLocationOnScreen(location);
        int actionBarHeight = this.getResources().getDimensionPixelSize(QuoteResources.DimenRes.actionbar_height);
        // Distance from the screen top to this view's bottom, plus the action bar height; the
        // popup gets the rest of the real screen height, so a screen 2000 high, view top 300,
        // action bar 150 and view height 200 give 1350.
        int statusBarLength = location[1] + actionBarHeight + getHeight();
        int popHeight = dm.heightPixels - statusBarLength;
        // Size is recomputed on every open, so it follows the view's position at that moment.
        detailPopup.setWidth(dm.widthPixels);
        detailPopup.setHeight(popHeight);
        detailPopup.showAsDropDown(this);
        // Filled after showing, from the stored snapshot; updateDetail returns on a null quote,
        // leaving whatever the texts held before.
        detailPopup.updateDetail(quote);
    }

    @Override
    public void setVisibility(int visibility) {
        // Hiding the header also dismisses an open popup that hangs below it.
        if (visibility != VISIBLE) {
            if (detailPopup != null) {
                if (detailPopup.isShowing()) {
                    detailPopup.dismiss();
                }
            }
        }
        super.setVisibility(visibility);
    }

    public void updateQuote(final ETFQuote stock) {
        this.quote = stock;
        // Returns without touching the views when there is nothing to show or when the raw-number
        // updates own the display; the quote is stored first, so reset and the popup can still use
        // it.
        if (stock == null || stock.isEmpty() || enabled) {
            return;
        }
        varyText.setSuspended(stock.isSuspended());
        this.varyText.setText(String.format("%s %s", stock.getVaryValue(3), stock.getVaryPercent()));
        this.currentPriceText.setText(stock.getPrice(3));
        this.highPriceText.setText(stock.getHighPrice(3));
        this.lowPriceText.setText(stock.getLowPrice(3));
        this.turnValueText.setText(stock.getTradeValue(getContext()));
        this.currentVolumeText.setText(stock.getCurrentVolume(getContext()));
        this.volumeRatioText.setText(stock.getVolumeRatio());
        if (detailPopup != null && detailPopup.isShowing()) {
            detailPopup.updateDetail(stock);
        }
//       取iopv
        Float lastLingXianValue = getLastLingXianValue(stock.timeNodes);
        // The IOPV text shows the value getLastLingXianValue returns for the quote's timeNodes, or
        // "--" when that is null.
        String iopv = lastLingXianValue != null ? String.valueOf(lastLingXianValue) : "--";
        iopvText.setText(iopv);
    }

    /**
     * Drop-down panel of secondary quote fields; its views are bound in setContentView, which the
     * PopupWindow constructor calls with the inflated layout.
     */
    private class DetailPopup extends PopupWindow {
        /**
         * These fields have no initializers, so the values that setContentView assigns during the
         * super constructor call are not reset afterwards.
         */
        private StockTextView limitRiseText;
        private StockTextView limitFallText;
        private TextView previousCloseText;
        private TextView turnVolumeText;// 成交量
        private StockTextView committeeRatioText;
        private StockTextView averagePriceText;//均价
        private TextView amplitudeText;//振幅
        private StockTextView openPriceText;//今开
        private StockTextView vary5Text;//5日涨幅
        private StockTextView premiumRateText;//溢价率
        private View contentView;


        public DetailPopup(Context context) {
            super(LayoutInflater.from(context).inflate(QuoteResources.LayoutRes2.stock_quote_etf_detail_ext, null, false),
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Focusable together with outside-touchable lets a tap outside or the back key dismiss
            // the popup; the window animation is turned off because showAsDropDown animates the
            // panel itself.
            this.setFocusable(true);
            this.setTouchable(true);
            this.setOutsideTouchable(true);
            this.setAnimationStyle(0);
        }

        public void updateDetail(ETFQuote stock) {
            if (stock == null) return;
            limitRiseText.setText(stock.getRisePrice());
            limitFallText.setText(stock.getFallPrice());
            previousCloseText.setText(stock.getPreviousClosePrice(3));
            openPriceText.setText(stock.getOpenPrice(3));
            committeeRatioText.setText(stock.getCommitteeRatio());//委比
            turnVolumeText.setText(stock.getTradeVolume(getContext()));
            averagePriceText.setText(stock.getAveragePrice());
            amplitudeText.setText(stock.getAmplitudePercent());
            vary5Text.setText(stock.getRiZhangFu5());
            //获取溢价率
            Float lastLingXianValue = getLastLingXianValue(stock.timeNodes);
            String premiumRate = "--";
            // The premium rate needs a non-null, nonzero IOPV because it divides by it; otherwise
            // "--" is shown. A price of 1.02 with an IOPV of 1.00 gives 2.0.
            if (lastLingXianValue != null && lastLingXianValue != 0f) {
                float calcPremiumRate = calcPremiumRate(stock.price, lastLingXianValue);
                premiumRate = QuoteUtils.formatSignedPercent(calcPremiumRate, calcPremiumRate);
            }
            premiumRateText.setText(premiumRate);
        }

        @Override
        public void setContentView(View contentView) {
            super.setContentView(contentView);
            limitRiseText = contentView.findViewById(QuoteResources.Id.text_limit_rise);
            limitRiseText.setAdjust(true);
            limitFallText = contentView.findViewById(QuoteResources.Id.text_limit_fall);
            limitFallText.setAdjust(true);
            previousCloseText = contentView.findViewById(QuoteResources.Id.text_price_close_previous);
            turnVolumeText = contentView.findViewById(QuoteResources.Id.text_volume_turn);

            committeeRatioText = contentView.findViewById(QuoteResources.Id.text_committee_ratio);
            committeeRatioText.setAdjust(true, true);
            averagePriceText = contentView.findViewById(QuoteResources.Id.text_price_average);
            averagePriceText.setAdjust(true);
            amplitudeText = contentView.findViewById(QuoteResources.Id.text_percent_amplitude);
            openPriceText = contentView.findViewById(QuoteResources.Id.text_open_price);
            openPriceText.setAdjust(true);
            vary5Text = contentView.findViewById(QuoteResources.Id.text_vary_percent_5);
            vary5Text.setAdjust(true, true);
            premiumRateText = contentView.findViewById(QuoteResources.Id.text_premium_rate);
            premiumRateText.setAdjust(true, true);
            // Here contentView is the inner panel found by id, not the inflated root passed in;
            // the root's listener dismisses the popup, so taps on the root outside the panel close
            // it.
            this.contentView = contentView.findViewById(QuoteResources.Id.contentView);
            // 拦截内容区点击，避免关闭弹窗
            this.contentView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            contentView.findViewById(QuoteResources.Id.rootView).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    DetailPopup.this.dismiss();
                }
            });
        }

        @Override
        public void showAsDropDown(View anchor) {
            super.showAsDropDown(anchor);
            // Null only if setContentView never ran; the top-in animation plays on the panel every
            // time the popup opens.
            if (contentView != null) {
                Animation animation = AnimationUtils.loadAnimation(contentView.getContext(), QuoteResources.AnimRes.top_in);
                contentView.startAnimation(animation);
            }
        }
    }

    /**
     * Callers reach this only with a nonzero iopv; a price of 0.98 with an iopv of 1.00 gives -2.0
     * percent.
     */
    @SuppressLint("DefaultLocale")
    private float calcPremiumRate(float currentPrice, float iopv) {
//        （最新价-iopv）/iopv*100
        return (currentPrice - iopv) / iopv * 100;
    }

    public void applyCondition(QuoteCondition quoteCondition) {
    }

    public ETFQuoteView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ETFQuoteView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(getContext(), QuoteResources.LayoutRes2.stock_quote_etf_detail, this);
        currentPriceText = findViewById(QuoteResources.Id.text_price_current);
        currentPriceText.setAdjust(true);
        varyText = findViewById(QuoteResources.Id.text_vary_current);
        highPriceText = findViewById(QuoteResources.Id.text_price_high);
        highPriceText.setAdjust(true);
        lowPriceText = findViewById(QuoteResources.Id.text_price_low);
        lowPriceText.setAdjust(true);
        iopvText = findViewById(QuoteResources.Id.text_iopv);
        iopvText.setAdjust(true);
        volumeRatioText = findViewById(QuoteResources.Id.text_ratio_volume);
        volumeRatioText.setAdjust(true);
        currentVolumeText = findViewById(QuoteResources.Id.text_xian_shou);
        turnValueText = findViewById(QuoteResources.Id.text_value_turn);
        panelButton = findViewById(QuoteResources.Id.btn_panel);
        // Tapping the header toggles the popup: it is dismissed when showing, and otherwise sized
        // and opened.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailPopup != null && detailPopup.isShowing()) {
                    detailPopup.dismiss();
                } else {
                    showDetailPopup();
                }
            }
        });
        //初始化
        this.updateQuote(quote);
    }
}
