/*
 * Builds the bottom bar of a quote screen: a floating time chart with name, price and change text,
 * plus three buttons that open web pages for the current symbol and report each click to
 * SensorsTracker. Whether the panel is expanded is read from the floating chart's visibility, and
 * a toggle applies one of two layout constraint sets to the root while telling the callback the
 * new state. An OptionalController attached in createView supplies the quote list and chart data
 * that feed the floating chart. Get a panel from create(callback) and then call createView;
 * toggleExpanded calls the callback with no null check, so one must be set first.
 */
package com.telrobex.stock.quote;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.telrobex.platform.architecture.Character;
import com.telrobex.platform.common.Router;
import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.common.widgets.states.loading.LoadingButton;
import android.util.Log;
import com.telrobex.statistics.PropertyBuilder;
import com.telrobex.statistics.SensorsTracker;
import com.telrobex.stock.model.Quote;
import com.telrobex.stock.model.Symbol;
import com.telrobex.stock.quote.optional.OptionalCondition;
import com.telrobex.stock.quote.optional.OptionalController;
import com.telrobex.stock.quote.widgets.FloatTimeChartView;
import com.telrobex.stock.widget.StockTextView;
import com.telrobex.web.Webs;
import com.obrerix.ikvstockchart.entry.EntrySet;

import java.util.List;

public class QuoteBottomPanel implements QuoteBottomFactory {

    protected BaseActivity activity;

    private QuoteBottomCallback callback;

    protected String title;

    private ConstraintLayout rootLayout;

    private TextView nameText;
    private StockTextView priceText;
    private StockTextView varyText;
    private View quoteView;
    private FloatTimeChartView floatChart;

    /**
     * Created with the panel and attached in createView; from then on its condition is where the
     * floating chart's quotes and plot data come from, and where chart quote selections go.
     */
    private final OptionalController optionalPresenter = new OptionalController();

    protected LoadingButton optionalButton;

    protected TextView warnButton;

    protected TextView diagnosisButton;

    protected TextView sameButton;

    /**
     * The callback given here is the one toggleExpanded and resolveQuote use until setCallback2
     * replaces it.
     */
    public static QuoteBottomFactory create(QuoteBottomCallback callback) {
        QuoteBottomPanel panel = new QuoteBottomPanel();
        panel.callback = callback;
        return panel;
    }

    /**
     * Only later toggles and quote lookups see the new callback; nothing already shown is
     * refreshed.
     */
    public void setCallback2(QuoteBottomCallback callback) {
        this.callback = callback;
    }

    /**
     * The panel keeps no expanded flag of its own, so floatChart must already be found by
     * createView before this runs.
     */
    private boolean isExpanded() {
        return floatChart.getVisibility() == View.VISIBLE;
    }

    /**
     * Sends one click event; the stock id and name are added only when a symbol is known, so a
     * click with no symbol is still counted with just the tab fields.
     */
    private static void trackBottomTab(@NonNull String tabId, @NonNull String tabName, Symbol symbol) {
        PropertyBuilder builder = PropertyBuilder.newBuilder();
        builder.putString("stockpage_bottomtab_id", tabId);
        builder.putString("stockpage_bottomtab_name", tabName);
        if (symbol != null) {
            builder.putString("stock_id", symbol.getCode());
            builder.putString("stock_name", symbol.getName());
        }
        SensorsTracker.trackWithProperties("interactive_click_stockpage_bottomtab", builder.getProperties());
    }

    /**
     * Both branches clone constraints from a layout resource and apply them to rootLayout, so
     * views keep their state and only their placement changes; the price text's selected state
     * follows the new state.
     */
    private void toggleExpanded(Context context) {
        ConstraintSet set = new ConstraintSet();
        if (isExpanded()) {
            callback.onExpandChanged(false);
            priceText.setSelected(false);
            set.clone(context, QuoteResources.LayoutRes2.stock_quote_bottom_stock);
        } else {
            callback.onExpandChanged(true);
            priceText.setSelected(true);
            set.clone(context, QuoteResources.LayoutRes2.stock_quote_bottom_stock_expand);
        }
        set.applyTo(rootLayout);
    }

    @Override
    public View createView(BaseActivity activity, QuoteCondition quoteCondition, boolean isIndex) {
        this.activity = activity;
        // Inflated with no parent, so the caller must attach the returned view itself.
        View root = LayoutInflater.from(activity).inflate(QuoteResources.LayoutRes2.stock_quote_bottom_stock, null);

        rootLayout = root.findViewById(QuoteResources.Id.viewRoot);

        floatChart = root.findViewById(QuoteResources.Id.viewFloat);
        // onSwitchExpand toggles the layout and returns false; onQuoteSelected is dropped while
        // the controller has no condition.
        floatChart.setCallback(new FloatTimeChartView.Callback() {
            @Override
            public boolean onSwitchExpand(boolean visible) {
                toggleExpanded(floatChart.getContext());
                return false;
            }
            @Override
            public void onQuoteSelected(Quote quote) {
                OptionalCondition condition = optionalPresenter.getOptionalCondition();
                if (condition == null) {
                    return;
                }
                condition.selectSymbol(quote);
            }
            @Override
            public Quote resolveQuote(Quote quote) {
                // Prefers the callback's quote and falls back to the one passed in, so with no
                // callback or a null result the chart's own quote comes back. The priceText check
                // matters because this callback is set before the text views are looked up further
                // down.
                Quote model1 = null;
                if (callback != null) {
                    model1 = callback.getQuote(quote);
                }
                Quote model2 = (model1 != null) ? model1 : quote;
                if (model2 != null && priceText != null) {
                    String name = quote.getName();
                    nameText.setText(!TextUtils.isEmpty(name) ? name.substring(0, 2) : name);
                    priceText.setText(quote.getPrice());
                    varyText.setText(quote.getVaryPercent());
                }
                return model2;
            }
        });
        floatChart.setAutoPlay(true);

        nameText = root.findViewById(QuoteResources.Id.textName);
        priceText = root.findViewById(QuoteResources.Id.textPrice);
        priceText.setAdjust(true);
        varyText = root.findViewById(QuoteResources.Id.textVary);

        quoteView = root.findViewById(QuoteResources.Id.viewQuote);
        // When collapsed, the tap asks the chart to expand and logs the tab click; when expanded,
        // it collapses straight through toggleExpanded without logging.
        quoteView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (floatChart != null) {
                    if (!isExpanded()) {
                        floatChart.switchExpand(true);
                        trackBottomTab("zs", "\u6307\u6570", quoteCondition.getSymbol());
                    } else {
                        toggleExpanded(v.getContext());
                    }
                }
            }
        });

        optionalButton = root.findViewById(QuoteResources.Id.btnOptional);
        // The page key is set before attach so the controller has it from the start.
        optionalPresenter.setPageKey("\u884c\u60c5\u8be6\u60c5");
        optionalPresenter.attach(activity, quoteCondition, optionalButton);
        // Each new quote list replaces the floating chart's quotes for as long as the activity
        // observes.
        optionalPresenter.getOptionalCondition().observeQuotes(activity, new Character<List<Quote>>() {
            @Override
            public void onValueReceived(@NonNull List<Quote> list) {
                if (floatChart != null) {
                    floatChart.setQuotes(list);
                }
            }
        });
        // Chart data from the condition goes to the floating chart unchanged.
        optionalPresenter.getOptionalCondition().chartPlot.subscribe(activity, new Character<EntrySet>() {
            @Override
            public void onValueReceived(@NonNull EntrySet entrySet) {
                floatChart.setChartData(entrySet);
            }
        });

        sameButton = root.findViewById(QuoteResources.Id.btnSame);
        // This button and the two below first collapse an expanded panel, so the opened page
        // starts from the collapsed layout.
        sameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isExpanded()) {
                    toggleExpanded(v.getContext());
                }
                Symbol symbol = quoteCondition.getSymbol();
                if (symbol != null) {
                    // Joins code and market with a dot, e.g. code 600000 and market sh give
                    // "600000.sh", which is passed with the name as query parameters.
                    String code = String.format("%s.%s", symbol.getCode(), symbol.getMarket());
                    String url = String.format("%s&name=%s&stockMarket=%s", Webs.concatBaseUrl("/ldx/stock/similar-kline?themeCustomBarBackgroundColor=DC222F"), symbol.getName(), code);
                    Log.d("QuoteBottomPanel", url);

                    Router.openUrl(v.getContext(), url);
                }
            }
        });

        warnButton = root.findViewById(QuoteResources.Id.btnWarn);
        warnButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isExpanded()) {
                    toggleExpanded(v.getContext());
                }
                Symbol symbol = quoteCondition.getSymbol();
                if (symbol != null) {
                    Router.openUrlWithFlag(v.getContext(), Webs.concatBaseUrl(String.format("/ldx/earlyWarning/detail?ticker=%s&market=%s", symbol.getCode(), symbol.getMarket())), true);
                }
                // Logged even when there is no symbol and no page opens, with tracking then
                // omitting the stock fields.
                trackBottomTab("pl", "\u6392\u96f7", symbol);
            }
        });

        diagnosisButton = root.findViewById(QuoteResources.Id.btnDiagnosis);
        diagnosisButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isExpanded()) {
                    toggleExpanded(v.getContext());
                }
                Symbol symbol = quoteCondition.getSymbol();
                if (symbol != null) {
                    Router.openUrlWithFlag(v.getContext(), Webs.concatBaseUrl(String.format("/ldx/stock/diagnosis/detail/%s", symbol.getCode())), true);
                }
                trackBottomTab("zg", "\u8bca\u80a1", symbol);
            }
        });

        return root;
    }
}
