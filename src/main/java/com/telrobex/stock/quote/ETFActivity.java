/*
 * Shows a detail screen for one ETF: a collapsing app bar with a price header and toolbar, a
 * tabbed row of time and K-line chart fragments, a ranking tab pager and a bottom panel. All data
 * comes from an activity-scoped ETFTimeCondition view model. Its quoteData feeds quoteCallback,
 * which updates both the portrait and landscape quote views and the header. Its symbol stream
 * rebuilds the bottom panel, and chart callbacks push crosshair, highlight and range values back
 * into both quote views. Orientation is requested explicitly and the layout is swapped in
 * onConfigurationChanged. While started, a self-reposting runnable on the app bar asks the
 * condition to refresh every 10 seconds.
 */
package com.telrobex.stock.quote;

import app.callbacks.TextCallback;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.telrobex.platform.architecture.ArchitectureUtil;
import com.telrobex.platform.common.Router;
import com.telrobex.platform.utils.StatusBarUtils;
import com.telrobex.stock.helper.ActivityException429TipHelper;
import com.telrobex.stock.model.ETFQuote;
import com.telrobex.stock.model.Quote;
import com.telrobex.stock.model.Symbol;
import com.telrobex.stock.quote.charts.ChartFragment;
import com.telrobex.stock.quote.charts.ETFKFragment;
import com.telrobex.stock.quote.charts.ETFTime5Fragment;
import com.telrobex.stock.quote.charts.ETFTimeCondition;
import com.telrobex.stock.quote.charts.ETFTimeFragment;
import com.telrobex.stock.quote.charts.KCondition;
import com.telrobex.stock.quote.ranks.CategoryRankFragment;
import com.telrobex.stock.quote.widgets.StockQuoteLandscapeView;
import com.telrobex.stock.quote.widgets.ETFQuoteView;
import com.telrobex.stock.quote.widgets.QuoteView;
import com.telrobex.stock.quote.widgets.StockTabLayout;
import com.telrobex.stock.quote.widgets.VariableCoordinatorLayout;
import com.telrobex.stock.repository.dianzheng.DZRepository;
import com.telrobex.statistics.SensorsTracker;
import com.telrobex.widget.tab.ExtensionsTabLayout;
import com.telrobex.widget.tab.TabSelectedListener;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * Opened by the router at "/stock/etf". Receives app bar offset changes, quote view selection,
 * chart callbacks and text messages, and all of them feed back into the same condition and views.
 */
@NBSInstrumented
@RouterUri(path = "/stock/etf")
public class ETFActivity extends StockBaseActivity implements AppBarLayout.OnOffsetChangedListener, QuoteView.SelectionCallback, ChartFragment.ChartCallback, TextCallback {

    private VariableCoordinatorLayout coordinatorLayout;
    private AppBarLayout appBarLayout;
    private CollapsingToolbarLayout collapsingToolbar;
    private ETFQuoteView quoteView;
    private StockQuoteLandscapeView quoteLandscapeView;
    private StockTabLayout chartTabLayout;
    private ConstraintLayout chartFrame;
    private FrameLayout chartPager;
    private ExtensionsTabLayout extraTabLayout;
    private ViewPager2 extraPager;
    private Toolbar toolbar;
    private TextView titleText;
    private LinearLayout codeLayout;
    private TextView codeText;
    private TextView changeText, subPriceText;
    private TextView marketText;
    private TextView timezoneText;
    private ImageButton modeButton;
    private ImageButton searchButton;
    private LinearLayout quoteLayout;
    private FrameLayout bottomFrame;

    /**
     * 随着 AppBar 滚动，价格区是否已滚出可见范围
     */
    private boolean headerHidden;

    /**
     * Activity-scoped view model, fetched in onCreate before any view is wired. Nearly every
     * callback dereferences it without a null check, so it must be set before the observers, the
     * intent handling or the runnables can run.
     */
    private ETFTimeCondition condition;

    /**
     * AppBar 的位置偏移
     */
    private int verticalOffset;

    /**
     * Created lazily on the first onMessage call, which is why onStop and onDestroy check it for
     * null.
     */
    private ActivityException429TipHelper exceptionTipHelper;

    /**
     * Filled once by setupCharts in tab order. refreshKCharts walks it, and the saved "indexChart"
     * position indexes into the same order.
     */
    private final List<ChartFragment> chartFragments = new ArrayList<>();

    /**
     * Periodic refresh loop posted on the app bar's handler. onStart schedules the first tick, and
     * onStop and onDestroy cancel it.
     */
    private final Runnable refreshRunnable = new Runnable() {
        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

        @Override
        public void run() {
            NBSRunnableInstrumentation.preRunMethod(this);
            // Dropping any queued copy first keeps at most one pending tick, so repeated posts
            // from onCreate, onStart or this method never stack into parallel loops.
            appBarLayout.removeCallbacks(this);
            if (condition != null) {
                condition.refreshIfNeeded();
            }
            // Reschedules itself every 10000 ms until onStop or onDestroy removes it;
            // refreshIfNeeded decides whether a tick actually loads anything.
            appBarLayout.postDelayed(refreshRunnable, 10000);
            NBSRunnableInstrumentation.sufRunMethod(this);
        }
    };

    /**
     * Rebuilds the bottom panel for each non-null symbol emitted by the condition. A null symbol
     * leaves the current panel in place.
     */
    private final Observer<Symbol> symbolObserver = new Observer<Symbol>() {
        @Override
        public void onChanged(Symbol symbol) {
            if (null == bottomFrame) {
                return;
            }

            try {
                if (null != symbol) {

                    // Clearing first keeps exactly one panel in the frame when the symbol changes.
                    bottomFrame.removeAllViews();
                    QuoteBottomFactory.QuoteBottomCallback callback = new QuoteBottomFactory.QuoteBottomCallback() {
                        @Override
                        public void onExpandChanged(boolean expand) {
                            // An expanded panel takes the full height of its RelativeLayout
                            // parent, and collapsing returns it to WRAP_CONTENT. The cast assumes
                            // bottomFrame sits in a RelativeLayout.
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bottomFrame.getLayoutParams();
                            params.height = expand ? RelativeLayout.LayoutParams.MATCH_PARENT : RelativeLayout.LayoutParams.WRAP_CONTENT;
                            bottomFrame.setLayoutParams(params);
                        }

                        @Override
                        public Quote getQuote(Symbol symbolToHandle) {
                            // Answers only for the symbol this panel was built for and returns
                            // null for any other, so a panel left over from a previous symbol
                            // never shows the current quote.
                            if (null != symbolToHandle && TextUtils.equals(symbolToHandle.getSymbol(), symbol.getSymbol())) {
                                return condition.quoteData.getValue();
                            }
                            return null;
                        }

                        @Override
                        public LiveData getQuoteLiveData() {
                            return condition.quoteData;
                        }
                    };
                    // Symbols that QuoteUtils.isNotStockType accepts get the ETF panel, and the
                    // rest get the stock panel. Both receive the same callback and condition, and
                    // the final false is passed through unchanged.
                    View bottomView = (QuoteUtils.isNotStockType(symbol) ? ETFBottomPanel.create(callback) : QuoteBottomPanel.create(callback)).createView(getActivity(), condition, false);
                    // Adding a view that already has a parent throws IllegalStateException, so
                    // only a detached view is attached.
                    if (null != bottomView && bottomView.getParent() == null) {
                        bottomFrame.addView(bottomView);
                    }
                }
            } catch (Exception exception) {
            }
        }
    };

    private final Observer<Boolean> landscapeObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean landscape) {

        }
    };

    /**
     * Runs for every ETFQuote in condition.quoteData. It updates the texts before calling
     * updateHeader because updateHeader decides marketText visibility from the text just set.
     */
    private final com.telrobex.platform.architecture.Character<ETFQuote> quoteCallback = new com.telrobex.platform.architecture.Character<ETFQuote>() {
        @Override
        public void onValueReceived(ETFQuote stock) {
            quoteLandscapeView.bindQuote(stock);
            quoteView.updateQuote(stock);
            marketText.setText(QuoteUtils.getMarketName(getActivity(), stock));
            titleText.setText(stock.getName());
            codeText.setText(stock.getCode());
            timezoneText.setText(QuoteUtils.getTimeZoneTag(stock.getMarket()));
            updateHeader(stock);
        }
    };

    /**
     * Debounce tail for app bar scrolling. onOffsetChanged reposts it on every offset, so it runs
     * only after 100 ms without a new offset and then clears the condition's scrolling flag.
     */
    private final Runnable scrollRefreshRunnable = new Runnable() {
        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

        @Override
        public void run() {
            NBSRunnableInstrumentation.preRunMethod(this);
            condition.setScrolling(false);
            NBSRunnableInstrumentation.sufRunMethod(this);
        }
    };

    /**
     * Bound to the bootstrap's connection state in onCreate. On true it registers the same
     * "ETF_DETAIL" user observation that onCreate does, and false is ignored.
     */
    private void onPageVisible(Boolean visible) {
        if (visible) {
            if (condition != null) {
                condition.observeUser(ETFActivity.this, "ETF_DETAIL");
            }
        }
    }

    /**
     * Retry action for the error tip. Only ETFKFragment instances that are visible to the user are
     * reset and reloaded, so time fragments and hidden tabs are left alone.
     */
    private void refreshKCharts() {
        for (int i = 0; i < chartFragments.size(); i++) {
            ChartFragment chartFragment = chartFragments.get(i);
            if (chartFragment != null && chartFragment.isVisibleToUser() && chartFragment instanceof ETFKFragment) {
                KCondition kCondition = ((ETFKFragment) chartFragment).kCondition;
                if (kCondition != null) {
                    kCondition.reset();
                    kCondition.loadNewKQuotes();
                }
            }
        }
    }

    /**
     * The parameter is the savedInstanceState from onCreate. When it is null, the fragments
     * receive a null tab layout and both tab rows start at index 0. When it is present, the
     * indices saved in onSaveInstanceState are restored.
     */
    private void setupCharts(Bundle intent) {
        Resources res = getResources();
        int intervalSeconds = this.getChartInterval();
        // Worked through with the fixed 3000 interval: 60 / 6000 is 0 in integer division, minus 1
        // gives -1, and the clamp raises it to 1. The size*1000 fragments therefore get 1000, the
        // size*2 ones get 2, and the remaining ones get 1.
        int size = 60 / (intervalSeconds * 2) - 1;
        size = Math.max(size, 1);

        final StockTabLayout tabLayout = null != intent ? chartTabLayout : null;
        // The order of these adds is the tab order, so moving one changes which chart a restored
        // "indexChart" value selects.
        this.chartFragments.add(ETFTimeFragment.newInstance(tabLayout, res.getString(R.string.stock_chart_time), size));
        this.chartFragments.add(ETFKFragment.newInstance(tabLayout, res.getString(R.string.stock_chart_k_day), 1, size * 1000));
        this.chartFragments.add(ETFKFragment.newInstance(tabLayout, res.getString(R.string.stock_chart_k_week), 2, size * 1000));
        this.chartFragments.add(ETFKFragment.newInstance(tabLayout, res.getString(R.string.stock_chart_k_month), 3, size * 1000));
        this.chartFragments.add(ETFTime5Fragment.newInstance(tabLayout, res.getString(R.string.stock_chart_times), size));
        this.chartFragments.add(ETFKFragment.newInstance(tabLayout, res.getString(R.string.stock_chart_k_minute60), 105, size * 2));
        this.chartFragments.add(ETFKFragment.newInstance(tabLayout, res.getString(R.string.stock_chart_k_minute30), 104, size * 2));
        this.chartFragments.add(ETFKFragment.newInstance(tabLayout, res.getString(R.string.stock_chart_k_minute15), 103, size * 2));
        this.chartFragments.add(ETFKFragment.newInstance(tabLayout, res.getString(R.string.stock_chart_k_minute5), 102, size * 2));
        this.chartFragments.add(ETFKFragment.newInstance(tabLayout, res.getString(R.string.stock_chart_k_minute1), 101, size));
        this.chartFragments.add(ETFKFragment.newInstance(tabLayout, res.getString(R.string.stock_chart_k_year), 4, size * 1000));

        // Hosts the chart fragments in chartPager's container, preselects the restored index and
        // routes tab selection to onChartTabSelected. chartTabLayout already has its fragment
        // manager from onCreate.
        chartTabLayout.setupWithFragments(
                chartPager.getId(),
                this.chartFragments,
                null != intent ? intent.getInt("indexChart", 0) : 0,
                ETFActivity::onChartTabSelected
        );
        // Expanded tabs match the landscape mode, and applyOrientationMode keeps this in step
        // afterwards.
        chartTabLayout.setExpand(!isPortrait());

        CategoryRankFragment.Companion.bind(this, extraTabLayout, extraPager, 100);
        extraTabLayout.addOnTabSelectedListener(new TabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                CharSequence charSequence = tab.getText();
                // Each extra-tab selection is tracked with the tab's text, or with a fallback
                // label when the tab has no text.
                SensorsTracker.trackPageLocation("行情详情", null != charSequence ? charSequence.toString() : "tab区(空)");
            }
        });

        final int indexExtra = null != intent ? intent.getInt("indexExtra", 0) : 0;
        // Index 0 is already selected by default, and a saved index outside the current tab count
        // is ignored rather than crashing getTabAt.
        if (indexExtra > 0 && indexExtra < extraTabLayout.getTabCount()) {
            extraTabLayout.getTabAt(indexExtra).select();
        }
    }

    private static void onChartTabSelected(int index, String name) {

    }

    /**
     * Fixed interval used only to derive the chart size in setupCharts.
     */
    private int getChartInterval() {
        return 3000;
    }

    /**
     * Called from both onCreate and onNewIntent, so an instance that is reused for a new intent
     * takes that intent's symbol into the condition.
     */
    private void handleIntent(Intent intent) {
        condition.setSymbol(getSymbolFromIntent(intent));
    }

    /**
     * Every view in this method switches between wrap content in portrait and match parent in
     * landscape, so the chart fills the screen when landscape.
     */
    private void applyOrientationLayout(boolean portrait) {
        this.coordinatorLayout.setIntercept(portrait);

        {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
            params.height = portrait ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
            appBarLayout.setLayoutParams(params);
        }

        {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) coordinatorLayout.getLayoutParams();
            // Portrait keeps the stock_quote_bottom_margin space under the coordinator, and
            // landscape drops it so the chart can reach the screen edge.
            params.bottomMargin = portrait ? getResources().getDimensionPixelOffset(R.dimen.stock_quote_bottom_margin) : 0;
            coordinatorLayout.setLayoutParams(params);
        }
        {
            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) collapsingToolbar.getLayoutParams();
            params.height = portrait ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
            // In portrait the collapsing area scrolls and exits until collapsed. Landscape clears
            // the flags so the full-height app bar stays fixed.
            params.setScrollFlags(portrait ? AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED : 0);
            collapsingToolbar.setLayoutParams(params);
        }
        {
            // The top padding equals the toolbar height so the quote content starts below the
            // toolbar. getHeight() returns 0 before the first layout pass, so an early call would
            // give no padding.
            quoteLayout.setPadding(0, portrait ? toolbar.getHeight() : 0, 0, portrait ? getResources().getDimensionPixelSize(R.dimen.space_small) : 0);
            // The LayoutParams is cast to CollapsingToolbarLayout.LayoutParams and held as its
            // FrameLayout superclass, which is enough to set the height.
            FrameLayout.LayoutParams params = (CollapsingToolbarLayout.LayoutParams) quoteLayout.getLayoutParams();
            params.height = portrait ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
            quoteLayout.setLayoutParams(params);
        }

        {
            // Copies the constraints from the orientation's chart layout file onto chartFrame. The
            // children of chartFrame must carry ids that match the ones in those layouts for the
            // constraints to apply.
            ConstraintSet targetSet = new ConstraintSet();
            targetSet.clone(this, portrait ? R.layout.stock_quote_charts_portrait :
                    R.layout.stock_quote_charts_landscape);
            targetSet.applyTo(chartFrame);

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) chartFrame.getLayoutParams();
            params.height = portrait ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
            chartFrame.setLayoutParams(params);
        }

        // The condition learns the new orientation only after every layout change has been
        // applied.
        this.condition.setPortrait(portrait);
    }

    /**
     * Driven by the new configuration's orientation. Portrait shows the toolbar, quote view, extra
     * tabs and pager, and bottom panel, and hides the landscape quote view. Landscape goes full
     * screen and does the reverse.
     */
    private void applyOrientationMode(boolean portrait) {
        chartTabLayout.setExpand(!portrait);
        StatusBarUtils.setFullScreen(this, !portrait);
        applyOrientationLayout(portrait);
        if (portrait) {
            toolbar.setVisibility(View.VISIBLE);
            quoteView.setVisibility(View.VISIBLE);
            extraTabLayout.setVisibility(View.VISIBLE);
            extraPager.setVisibility(View.VISIBLE);
            bottomFrame.setVisibility(View.VISIBLE);
            quoteLandscapeView.setVisibility(View.GONE);

        } else {
            toolbar.setVisibility(View.GONE);
            quoteView.setVisibility(View.GONE);
            extraTabLayout.setVisibility(View.GONE);
            extraPager.setVisibility(View.GONE);
            bottomFrame.setVisibility(View.GONE);
            quoteLandscapeView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Null quotes are ignored. Each branch animates only when its view turns visible, so repeated
     * quote updates don't replay the animation.
     */
    private void updateHeader(ETFQuote etfQuote) {
        if(etfQuote==null){
            return;
        }
        if (headerHidden) {
            codeLayout.setVisibility(View.GONE);
            // Three decimals, a space, then getVaryPercent() in the default locale. For example, a
            // price of 1.2 gives "1.200" followed by the percent text.
            subPriceText.setText(String.format("%.3f %s", etfQuote.price, etfQuote.getVaryPercent()));
            if (subPriceText.getVisibility() != View.VISIBLE) {
                subPriceText.setVisibility(View.VISIBLE);
                subPriceText.startAnimation(AnimationUtils.loadAnimation(this, R.anim.bottom_in));
            }
        } else {
            subPriceText.setVisibility(View.GONE);
            // The market label is shown only when quoteCallback has set non-empty text.
            marketText.setVisibility(!TextUtils.isEmpty(marketText.getText()) ? View.VISIBLE : View.GONE);
            // The change text follows condition.isPlanned() and is re-evaluated each time the
            // header is expanded or a quote arrives.
            changeText.setVisibility(condition.isPlanned() ? View.VISIBLE : View.GONE);
            if (codeLayout.getVisibility() != View.VISIBLE) {
                codeLayout.setVisibility(View.VISIBLE);
                codeLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.top_in));
            }
        }
    }

    /**
     * Both quote views are updated, so whichever one is visible after an orientation change
     * already shows the crosshair values.
     */
    @Override
    public void onCrosshairMove(float price, float volume, float value) {
        quoteView.updateTrade(price, volume, value);
        quoteLandscapeView.updateTrade(price, volume, value);
    }

    @Override
    public void onEntryHighlight(float close, float change, float changePercent, float high, float low, float open, float volume) {
        // The previous close is derived as close minus change. For example, a close of 1.050 with
        // a change of 0.020 passes 1.030.
        quoteView.updateQuote(close, volume, Float.NaN, high, low, open, close - change);
        quoteLandscapeView.updateQuote(close, volume, Float.NaN, high, low, open, close - change);
    }

    @Override
    public void onOrientationRequest(boolean portrait) {
        SensorsTracker.trackPageLocation("行情详情", !portrait ? "全屏" : "退出全屏");
        if (portrait != isPortrait()) {
            if (portrait) {
                setPortrait();
            } else {
                setLandscape();
            }
        }
    }

    @Override
    public boolean isPortrait() {
        return getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    public void setLandscape() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    protected void setPortrait() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onVisible() {
        quoteView.reset();
        quoteLandscapeView.reset();
    }

    @Override
    public void onBackPressed() {
        if (!isPortrait()) {
            setPortrait();
            return;
        }
        super.onBackPressed();
    }

    /**
     * 配置变更的时候调用
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // applyOrientationMode gets the orientation from the new configuration rather than from
        // isPortrait().
        super.onConfigurationChanged(newConfig);
        applyOrientationMode(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        // Opens in portrait: isPortrait() reads the requested orientation, which starts unset.
        setPortrait();
        setContentView(R.layout.stock_quote_activity_etf);

        // Fetched before any view is wired, because quoteView.applyCondition, handleIntent and the
        // observers below all use it.
        condition = ArchitectureUtil.getActivityViewModel(this, ETFTimeCondition.class);

        searchButton = findViewById(R.id.searchView);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                Router.newRequest("/search").open(v.getContext());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        modeButton = findViewById(R.id.modeView);
        // The button's selected state mirrors night mode, and a click flips it through setNight.
        modeButton.setSelected(isNight());
        modeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                setNight(!isNight());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        coordinatorLayout = findViewById(R.id.view_coordinator);
        collapsingToolbar = findViewById(R.id.view_collapsing);

        chartTabLayout = findViewById(R.id.tab_chart);
        // The fragment manager must be set here because setupCharts later calls setupWithFragments
        // on this tab layout.
        chartTabLayout.setFragmentManager(getSupportFragmentManager());
        chartFrame = findViewById(R.id.frame_chart);
        chartPager = findViewById(R.id.pager_chart);
        extraTabLayout = findViewById(R.id.tab_extra);
        extraPager = findViewById(R.id.pager_extra);
        toolbar = findViewById(R.id.view_tool);
        titleText = findViewById(R.id.text_title);
        codeLayout = findViewById(R.id.codeLayout);
        codeText = findViewById(R.id.text_code);
        timezoneText = findViewById(R.id.text_timezone);
        changeText = findViewById(R.id.text853);
        subPriceText = findViewById(R.id.text_sub_price);
        marketText = findViewById(R.id.text_market);

        appBarLayout = findViewById(R.id.view_appbar);
        appBarLayout.addOnOffsetChangedListener(this);
        // Schedules a first refresh 8 s out. onStart, which runs next, removes it and reposts at 5
        // s.
        appBarLayout.postDelayed(refreshRunnable, 8000);

        quoteView = findViewById(R.id.view_quote);
        quoteView.setCallback(this);
        quoteView.applyCondition(condition);

        quoteLandscapeView = findViewById(R.id.view_quote_landscape);
        quoteLandscapeView.setPortraitClickListener(this::onPortraitButtonClick);

        quoteLayout = findViewById(R.id.layout_quote);
        bottomFrame = findViewById(R.id.view_bottom);

        this.setupActionBarWithTool(toolbar);

        // Runs after every view lookup, since it wires chartTabLayout, chartPager and the extra
        // tabs and pager.
        setupCharts(savedInstanceState);
        handleIntent(getIntent());

        // Observers are registered after the symbol has been set from the intent.
        condition.quoteData.observe(this, quoteCallback);
        condition.landscape.observe(this, landscapeObserver);
        condition.observeSymbol(this, symbolObserver);
        condition.observeUser(this, "ETF_DETAIL");

        // Reconnection calls onPageVisible, which repeats the user observation.
        com.telrobex.platform.Runtime.getInstance().getBootstrap().observeConnected(this, this::onPageVisible);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onDestroy() {
        // Stops the refresh loop before the views go away.
        appBarLayout.removeCallbacks(refreshRunnable);

        if (null != exceptionTipHelper) {
            exceptionTipHelper.removeErrorView();
        }

        super.onDestroy();
        // DZRepository's cache is cleared after the activity is torn down.
        DZRepository.Companion.clearCache();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        boolean hidden = verticalOffset + quoteView.getPriceHeight() < 0;
        if (headerHidden != hidden) {
            headerHidden = hidden;
            // The header is redrawn only when the hidden state flips, using the latest quote,
            // which may be null.
            updateHeader(condition.quoteData.getValue());
        }
        if (this.verticalOffset != verticalOffset) {
            this.verticalOffset = verticalOffset;

            // Marks scrolling on each new offset. scrollRefreshRunnable clears the flag once
            // offsets stop for 100 ms.
            condition.setScrolling(true);
        }
        // Remove-then-post restarts the 100 ms timer on each callback.
        appBarLayout.removeCallbacks(scrollRefreshRunnable);
        appBarLayout.postDelayed(scrollRefreshRunnable, 100);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        if (outState != null) {
            // Stored under the keys that setupCharts reads back on recreation.
            outState.putInt("indexChart", chartTabLayout.getSelectedPosition());
            outState.putInt("indexExtra", extraTabLayout.getSelectedTabPosition());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        // The condition is started alongside the activity, and the refresh loop restarts 5 s out
        // with any pending tick dropped first.
        condition.onStart();
        appBarLayout.removeCallbacks(refreshRunnable);
        appBarLayout.postDelayed(refreshRunnable, 5000);
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
        condition.onStop();
        // Stopping halts the refresh loop and hides any error tip. onStart brings the loop back.
        appBarLayout.removeCallbacks(refreshRunnable);
        if (null != exceptionTipHelper) {
            exceptionTipHelper.hideErrorView(Boolean.TRUE);
        }
    }

    @Override
    public void onMessage(String mesage) {
        if (null == exceptionTipHelper) {
            // The helper is created on the first message even in landscape, but the error view is
            // shown only in portrait. Its retry reloads the visible K charts.
            exceptionTipHelper = new ActivityException429TipHelper(this);
        }

        if (!isPortrait()) {
            return;
        }

        exceptionTipHelper.showErrorView(this::refreshKCharts);
    }

    @Override
    public void onSelected(int color) {
    }

    @SensorsDataInstrumented
    private void onPortraitButtonClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        setPortrait();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onTouchUp() {
        // Each touch-up toggles between the two requested orientations.
        if (isPortrait()) {
            setLandscape();
        } else {
            setPortrait();
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected boolean isUIModeSwitchEnabled() {
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onRangeChange(float priceClose, float price, float volume, float value) {
        // Both views receive the same four values, but through different update methods on each.
        quoteView.updateWithClose(priceClose, price, volume, value);
        quoteLandscapeView.updateBasicQuote(priceClose, price, volume, value);
    }

}
