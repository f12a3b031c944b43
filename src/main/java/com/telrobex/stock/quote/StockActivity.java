/*
 * Shows a stock's quote page around the activity-scoped StockTimeCondition, which holds the
 * symbol, quote and plan data. onCreate binds the views, gets the condition, builds the chart tabs
 * and extra pages, and sets the symbol from the intent. It then observes the quote, plan and
 * symbol: quotes fill both quote views and the toolbar labels, and each symbol rebuilds the bottom
 * panel. onStart starts the condition, refreshes once and schedules a repeating refresh on the app
 * bar, which onStop stops. App bar offsets switch the toolbar between the code row and a compact
 * price and pause tick updates while scrolling. Orientation follows the requested orientation, and
 * each configuration change re-applies visibility and sizing.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.telrobex.platform.architecture.ArchitectureUtil;
import com.telrobex.platform.common.Router;
import com.telrobex.platform.common.base.BaseFragment;
import com.telrobex.platform.common.widgets.viewpager.FragmentAdapter;
import com.telrobex.platform.utils.StatusBarUtils;
import com.telrobex.stock.helper.ActivityException429TipHelper;
import com.telrobex.stock.model.Quote;
import com.telrobex.stock.model.StockQuote;
import com.telrobex.stock.model.Symbol;
import com.telrobex.stock.quote.charts.ChartFragment;
import com.telrobex.stock.quote.charts.KCondition;
import com.telrobex.stock.quote.charts.StockKFragment;
import com.telrobex.stock.quote.charts.StockTime5Fragment;
import com.telrobex.stock.quote.charts.StockTimeCondition;
import com.telrobex.stock.quote.charts.StockTimeFragment;
import com.telrobex.stock.quote.extras.AnnouncesFragment;
import com.telrobex.stock.quote.extras.CapitalFragment;
import com.telrobex.stock.quote.extras.FragmentProvider;
import com.telrobex.stock.quote.extras.SymbolListener;
import com.telrobex.stock.quote.widgets.QuoteView;
import com.telrobex.stock.quote.widgets.StockQuoteLandscapeView;
import com.telrobex.stock.quote.widgets.StockQuoteView;
import com.telrobex.stock.quote.widgets.StockTabLayout;
import com.telrobex.stock.quote.widgets.VariableCoordinatorLayout;
import com.telrobex.stock.repository.dianzheng.DZRepository;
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
 * The quote page of a stock (symbol type "0"): its quote header, the time-share, 5-day and K-line
 * chart tabs (the time chart holds the five levels and ticks), the news, announcement and capital
 * tabs, and the bottom bar (no F10 tab: both repositories' queryF10 give no data). The Stock*
 * charts and the extras share the activity's StockTimeCondition.
 */
@NBSInstrumented
@RouterUri(path = "/stock")
public class StockActivity extends StockBaseActivity implements
        AppBarLayout.OnOffsetChangedListener,
        QuoteView.SelectionCallback, ChartFragment.ChartCallback, TextCallback {

    private ImageButton modeButton;
    private ImageButton searchButton;

    /**
     * Its touch interception is turned on only in portrait, by applyLayout.
     */
    private VariableCoordinatorLayout coordinatorLayout;
    private CollapsingToolbarLayout collapsingToolbar;
    private AppBarLayout appBar;

    private StockQuoteView quoteView;
    private StockQuoteLandscapeView quoteLandscapeView;

    private StockTabLayout chartTabLayout;
    private ConstraintLayout chartFrame;
    private FrameLayout chartPager;

    private TabLayout extraTabLayout;
    private ViewPager extraPager;
    private FragmentAdapter extraAdapter;

    private Toolbar toolbar;

    private TextView titleView;
    private LinearLayout codeLayout;
    private TextView planView;
    private TextView marketView;
    private TextView codeView;
    private TextView timezoneView;
    private TextView subPriceView;

    private FrameLayout bottomView;

    /**
     * Padded by the toolbar height in portrait, with no padding in landscape.
     */
    private LinearLayout quoteLayout;

    /**
     * True once the app bar has scrolled past the price row. updateStatus uses it to choose
     * between the compact price and the code row.
     */
    private boolean collapsed;

    /**
     * Last seen app bar offset, so that only real offset changes raise the scroll flag.
     */
    private int verticalOffset;

    /**
     * Created on the first onMessage and null until then, which is why onStop and onDestroy check
     * it.
     */
    private ActivityException429TipHelper exceptionTipHelper;

    /**
     * Filled in tab order by initFragments. refreshKCharts walks it to find the visible K-line
     * chart.
     */
    private final List<ChartFragment> chartFragments = new ArrayList<>();

    /**
     * Obtained in onCreate before any view or fragment uses it, and shared through the activity's
     * view model.
     */
    private StockTimeCondition condition;

    private final Runnable refreshRunnable = new Runnable() {
        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

        @Override
        public void run() {
            NBSRunnableInstrumentation.preRunMethod(this);
            // Restarts the quote streams when they have no quote or have ended; onStop and
            // onDestroy remove it.
            appBar.removeCallbacks(this);
            condition.refresh();
            // The first run comes 5 s after onStart, and after that it reposts itself every 10 s.
            // Removing itself first keeps at most one pending copy.
            appBar.postDelayed(refreshRunnable, 10000);
            NBSRunnableInstrumentation.sufRunMethod(this);
        }
    };

    private final Runnable scrollRefreshRunnable = new Runnable() {
        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

        @Override
        public void run() {
            NBSRunnableInstrumentation.preRunMethod(this);
            // Ends the scroll pause once the app bar has been still for 100 ms, letting the tick
            // lists update again.
            condition.setNewScroll(false);
            NBSRunnableInstrumentation.sufRunMethod(this);
        }
    };

    /**
     * Builds the eleven chart fragments in tab order and the extra pages, then restores the
     * selected chart and extra tabs from the saved state.
     */
    private void initFragments(Bundle savedInstanceState) {

        Resources resources = getResources();

        // With an interval of 3000, 60 / 6000 is 0 in integer arithmetic and 0 - 1 is -1, so the
        // max yields 1. The day, week, month and year K charts then get 1000, the 60 to 5 minute K
        // charts get 2, and the time, 5-day and 1-minute charts get 1.
        int fragment_interval = Math.max(60 / (this.getRefreshInterval() * 2) - 1, 1);
        // The saved chart tab, or 0 on a first start. setupWithFragments selects it.
        int index = savedInstanceState == null ? 0 : savedInstanceState.getInt("indexChart", 0);

        // After a restore the tab layout and the adapter hand back the fragments already made.
        StockTabLayout tabLayout = savedInstanceState == null ? null : chartTabLayout;
        extraAdapter = new FragmentAdapter(getSupportFragmentManager(), extraPager.getId());
        FragmentAdapter reusing = savedInstanceState == null ? null : extraAdapter;

        // Positions in this list are the tab positions, so reordering these lines changes which
        // chart a saved indexChart selects.
        chartFragments.add(StockTimeFragment.newInstance(tabLayout, resources.getString(R.string.stock_chart_time), fragment_interval));
        chartFragments.add(StockKFragment.newInstance(tabLayout, resources.getString(R.string.stock_chart_k_day), 1, fragment_interval*1000));
        chartFragments.add(StockKFragment.newInstance(tabLayout, resources.getString(R.string.stock_chart_k_week), 2, fragment_interval*1000));
        chartFragments.add(StockKFragment.newInstance(tabLayout, resources.getString(R.string.stock_chart_k_month), 3, fragment_interval*1000));
        chartFragments.add(StockTime5Fragment.newInstance(tabLayout, resources.getString(R.string.stock_chart_times), fragment_interval));
        chartFragments.add(StockKFragment.newInstance(tabLayout, resources.getString(R.string.stock_chart_k_minute60), 105, fragment_interval*2));
        chartFragments.add(StockKFragment.newInstance(tabLayout, resources.getString(R.string.stock_chart_k_minute30), 104, fragment_interval*2));
        chartFragments.add(StockKFragment.newInstance(tabLayout, resources.getString(R.string.stock_chart_k_minute15), 103, fragment_interval*2));
        chartFragments.add(StockKFragment.newInstance(tabLayout, resources.getString(R.string.stock_chart_k_minute5), 102, fragment_interval*2));
        chartFragments.add(StockKFragment.newInstance(tabLayout, resources.getString(R.string.stock_chart_k_minute1), 101, fragment_interval));
        chartFragments.add(StockKFragment.newInstance(tabLayout, resources.getString(R.string.stock_chart_k_year), 4, fragment_interval*1000));

        // The selection listener does nothing, and only index decides the starting tab.
        chartTabLayout.setupWithFragments(chartPager.getId(), chartFragments, index, new StockTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, String title) {

            }
        });

        // Tabs are expanded in landscape, the same rule applyOrientation uses later.
        chartTabLayout.setExpand(!isPortrait());

        // The news page comes from the "stock_news_service" provider, when one is registered.
        FragmentProvider newsProvider = com.sankuai.waimai.router.Router.getService(FragmentProvider.class, "stock_news_service");
        // Without a registered provider there is no news page, so the announcements page takes
        // position 0 and the saved extra index refers to one page fewer.
        if (newsProvider != null) {
            BaseFragment news = newsProvider.getFragment();
            news.setTitle(resources.getString(R.string.stock_extra_news));
            extraAdapter.addFragment(news);
        }
        extraAdapter.addFragment(AnnouncesFragment.createOrReuse(reusing, resources.getString(R.string.stock_extra_announces)));
        extraAdapter.addFragment(CapitalFragment.newInstance(resources.getString(R.string.stock_extra_capital)));

        extraPager.setAdapter(extraAdapter);
        extraTabLayout.setupWithViewPager(extraPager);

        index = savedInstanceState == null ? 0 : savedInstanceState.getInt("indexExtra", 0);
        // An index of 0 needs no select call, and a saved index outside the tab count is ignored.
        // For example, 2 is ignored when only two pages exist.
        if (index > 0 && index < extraTabLayout.getTabCount()) {
            extraTabLayout.getTabAt(index).select();
        }
    }

    /**
     * Fixed at 3000 and used only to derive fragment_interval in initFragments.
     */
    private int getRefreshInterval() {
        return 3000;
    }

    /**
     * Called from onCreate and onNewIntent, so a new intent moves the shared condition to another
     * stock without recreating the page.
     */
    private void handleIntent(Intent intent) {

        condition.setSymbol(getSymbolFromIntent(intent));
    }

    /**
     * Null entries, non-K fragments and charts whose kCondition is still null are skipped.
     */
    private void refreshKCharts() {
        for (ChartFragment chartFragment : chartFragments) {
            // Only the K-line chart shown is reloaded, from an empty series.
            if (chartFragment != null && chartFragment.isVisibleToUser() && chartFragment instanceof StockKFragment) {
                KCondition kCondition = ((StockKFragment) chartFragment).kCondition;
                if (kCondition != null) {
                    kCondition.reset();
                    kCondition.loadNewKQuotes();
                }
            }
        }
    }

    /**
     * Switches the coordinator, collapsing toolbar, app bar and chart frame between wrap-content
     * portrait sizing with a scrolling header and full-screen landscape sizing.
     */
    private void applyLayout(boolean portrait) {

        // Interception is on only in portrait, where the header scrolls.
        coordinatorLayout.setIntercept(portrait);

        RelativeLayout.LayoutParams coordinatorParams = (RelativeLayout.LayoutParams) coordinatorLayout.getLayoutParams();
        // In portrait a bottom margin leaves room for the bottom bar. applyOrientation hides that
        // bar in landscape, so the margin drops to 0.
        coordinatorParams.bottomMargin = portrait ? getResources().getDimensionPixelOffset(R.dimen.stock_quote_bottom_margin) : 0;
        coordinatorLayout.setLayoutParams(coordinatorParams);

        // The toolbar height is read at call time. In landscape the toolbar is gone and the
        // padding is 0.
        quoteLayout.setPadding(0, portrait ? toolbar.getHeight() : 0, 0, 0);
        CollapsingToolbarLayout.LayoutParams quoteParams = (CollapsingToolbarLayout.LayoutParams) quoteLayout.getLayoutParams();
        quoteParams.height = portrait ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
        quoteLayout.setLayoutParams(quoteParams);

        AppBarLayout.LayoutParams toolbarParams = (AppBarLayout.LayoutParams) collapsingToolbar.getLayoutParams();
        toolbarParams.height = portrait ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
        // In portrait, scroll plus exit-until-collapsed lets the header scroll away while the
        // collapsed toolbar stays. Flags of 0 pin the header in landscape.
        toolbarParams.setScrollFlags(portrait ? AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED : 0);
        collapsingToolbar.setLayoutParams(toolbarParams);

        CoordinatorLayout.LayoutParams appBarParams = (CoordinatorLayout.LayoutParams) appBar.getLayoutParams();
        appBarParams.height = portrait ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
        appBar.setLayoutParams(appBarParams);

        ConstraintSet chartConstraint = new ConstraintSet();
        // The chart constraints are copied from one of two layout files, so constraint changes for
        // either orientation belong in those layouts.
        chartConstraint.clone(this, portrait ? R.layout.stock_quote_charts_portrait : R.layout.stock_quote_charts_landscape);
        chartConstraint.applyTo(chartFrame);

        LinearLayout.LayoutParams chartFrameParams = (LinearLayout.LayoutParams) chartFrame.getLayoutParams();
        chartFrameParams.height = portrait ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
        chartFrame.setLayoutParams(chartFrameParams);

        // Keeps the condition's orientation flag in step with the layout just applied.
        condition.setPortrait(portrait);
    }

    /**
     * Called only from onConfigurationChanged. Landscape runs full screen and keeps only the
     * landscape quote strip and the charts visible.
     */
    private void applyOrientation(boolean portrait) {

        chartTabLayout.setExpand(!portrait);
        StatusBarUtils.setFullScreen(this, !portrait);

        toolbar.setVisibility(portrait ? View.VISIBLE : View.GONE);
        quoteView.setVisibility(portrait ? View.VISIBLE : View.GONE);
        extraTabLayout.setVisibility(portrait ? View.VISIBLE : View.GONE);
        extraPager.setVisibility(portrait ? View.VISIBLE : View.GONE);
        bottomView.setVisibility(portrait ? View.VISIBLE : View.GONE);
        quoteLandscapeView.setVisibility(portrait ? View.GONE : View.VISIBLE);

        applyLayout(portrait);
    }

    private final Observer<Symbol> symbolObserver = new Observer<Symbol>() {
        @Override
        public void onChanged(Symbol symbol) {
            // Returns early before the views are bound and for a null symbol, so the panel is
            // built only for a real symbol.
            if (bottomView == null || symbol == null) {
                return;
            }
            // The extras that follow the stock themselves (the news page) are told the new one.
            for (BaseFragment fragment : extraAdapter.getFragments()) {
                if (fragment instanceof SymbolListener) {
                    ((SymbolListener) fragment).onSymbolChanged(symbol);
                }
            }
            try {
                // Old panel views are dropped first, so a symbol change never stacks two panels.
                bottomView.removeAllViews();
                View view = QuoteBottomPanel.create(new QuoteBottomFactory.QuoteBottomCallback() {

                    @Override
                    public void onExpandChanged(boolean expand) {
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bottomView.getLayoutParams();
                        // Expanding makes the bottom area fill its parent, and collapsing wraps it
                        // back to its content.
                        params.height = expand ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
                        bottomView.setLayoutParams(params);
                    }

                    @Override
                    public Quote getQuote(Symbol symbol2) {
                        // Answers only for the symbol this panel was built for. A null or
                        // different symbol gets null.
                        if (symbol2 != null && TextUtils.equals(symbol2.getSymbol(), symbol.getSymbol())) {
                            return condition.quotePlot.getValue();
                        }
                        return null;
                    }

                    @Override
                    public LiveData<? extends Quote> getQuoteLiveData() {
                        return condition.quotePlot;
                    }
                }).createView(getActivity(), condition, false);
                // The view is added only when it has no parent, because addView throws for a view
                // that is already attached.
                if (view != null && view.getParent() == null) {
                    bottomView.addView(view);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private final com.telrobex.platform.architecture.Character<StockQuote> quoteObserver = new com.telrobex.platform.architecture.Character<StockQuote>() {
        @Override
        public void onValueReceived(StockQuote quote) {
            // Both quote views get every quote, so the one shown after an orientation change is
            // already current.
            quoteLandscapeView.bindQuote(quote);
            quoteView.bindStock(quote);

            marketView.setText(QuoteUtils.getMarketName(getActivity(), quote));
            titleView.setText(quote.getName());
            codeView.setText(quote.getCode());
            timezoneView.setText(QuoteUtils.getTimeZoneTag(quote.getMarket()));

            // marketView's text is set before updateStatus runs, because updateStatus hides the
            // label when that text is empty.
            updateStatus(quote);
        }
    };

    private final com.telrobex.platform.architecture.Character<Boolean> planObserver = new com.telrobex.platform.architecture.Character<Boolean>() {
        @Override
        public void onValueReceived(Boolean plan) {
            // The received flag is not read. It only re-runs updateStatus with the latest quote,
            // and updateStatus reads condition.isPlan() itself.
            updateStatus(condition.quotePlot.getValue());
        }
    };

    // shows the compact price while the app bar is collapsed, the code row otherwise
    private void updateStatus(StockQuote stock) {

        // Nothing can be shown before the first quote, and planObserver and onOffsetChanged may
        // pass null.
        if (stock == null) {
            return;
        }

        if (this.collapsed) {
            codeLayout.setVisibility(View.GONE);
            // Two decimals are used, so for example a price of 12.3456 shows as 12.35 followed by
            // the change percent text.
            subPriceView.setText(String.format("%.2f %s", stock.price, stock.getVaryPercent()));
            // The animation plays only when the view switches from hidden to visible, not on every
            // quote update.
            if (subPriceView.getVisibility() != View.VISIBLE) {
                subPriceView.setVisibility(View.VISIBLE);
                subPriceView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.bottom_in));
            }
        } else {
            subPriceView.setVisibility(View.GONE);
            marketView.setVisibility(TextUtils.isEmpty(marketView.getText()) ? View.GONE : View.VISIBLE);
            planView.setVisibility(condition.isPlan() ? View.VISIBLE : View.GONE);
            // As with the compact price, the code row animates only when it becomes visible again.
            if (codeLayout.getVisibility() != View.VISIBLE) {
                codeLayout.setVisibility(View.VISIBLE);
                codeLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.top_in));
            }
        }
    }

    @Override
    public void onCrosshairMove(float price, float volume, float value) {

        // Crosshair values go to both views, so whichever view is visible follows the chart.
        quoteView.updateTrade(price, volume, value);
        quoteLandscapeView.updateTrade(price, volume, value);
    }

    @Override
    public void onEntryHighlight(float close, float change, float changePercent, float high, float low, float open, float volume) {

        // The previous close is derived as close minus change. For example, a close of 10.50 and a
        // change of 0.30 give 10.20. The third value is passed as NaN.
        quoteView.updateQuote(close, volume, Float.NaN, high, low, open, close - change);
        quoteLandscapeView.updateQuote(close, volume, Float.NaN, high, low, open, close - change);
    }

    @Override
    public void onRangeChange(float priceClose, float price, float volume, float value) {
        quoteView.updatePriceWithClose(priceClose, price, volume, value);
        // The landscape view takes the same four values through updateBasicQuote.
        quoteLandscapeView.updateBasicQuote(priceClose, price, volume, value);
    }

    @Override
    public void onOrientationRequest(boolean portrait) {

        // Nothing is requested when the page is already in the asked orientation.
        if (portrait == isPortrait()) {
            return;
        }

        if (portrait) {
            setPortrait();
        } else {
            setLandscape();
        }
    }

    @Override
    public void onSelected(int index) {

    }

    @Override
    public void onVisible() {
        // Both quote views are reset together so portrait and landscape show the same state.
        quoteView.reset();
        quoteLandscapeView.reset();
    }

    protected void setLandscape() {
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    protected void setPortrait() {
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public boolean isPortrait() {
        // Reads the requested orientation rather than the current configuration, so the result
        // changes as soon as setPortrait or setLandscape is called.
        return getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    @Override
    protected boolean isUIModeSwitchEnabled() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back first leaves landscape; only a second back press in portrait finishes the activity.
        if (!isPortrait()) {
            this.setPortrait();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Each configuration change re-applies visibility and sizing for the new orientation.
        applyOrientation(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        // Opens in portrait: isPortrait() reads the requested orientation, which starts unset.
        setPortrait();

        setContentView(R.layout.stock_quote_activity_stock);

        // Activity-scoped, so the fragments created in initFragments can obtain the same instance.
        condition = ArchitectureUtil.getActivityViewModel(this, StockTimeCondition.class);

        searchButton = findViewById(R.id.searchView);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                Router.newRequest("/search").start(v.getContext());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        modeButton = findViewById(R.id.modeView);
        // The button reflects the current night mode, and a click flips it through setNight.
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

        toolbar = findViewById(R.id.view_tool);
        setupActionBarWithTool(toolbar);

        coordinatorLayout = findViewById(R.id.view_coordinator);

        appBar = findViewById(R.id.view_appbar);
        // Offsets drive both the collapsed header state and the scroll pause of the tick lists.
        appBar.addOnOffsetChangedListener(this);

        collapsingToolbar = findViewById(R.id.view_collapsing);
        quoteView = findViewById(R.id.view_quote);
        quoteView.setCallback(this);
        // The quote view gets the condition before the fragments and observers are set up.
        quoteView.onQuoteCondition(condition);

        quoteLandscapeView = findViewById(R.id.view_quote_landscape);
        quoteLandscapeView.setPortraitClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                setPortrait();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        chartTabLayout = findViewById(R.id.tab_chart);
        // The fragment manager is set here, before initFragments hands the chart fragments to this
        // tab layout.
        chartTabLayout.setFragmentManager(getSupportFragmentManager());

        chartFrame = findViewById(R.id.frame_chart);
        chartPager = findViewById(R.id.pager_chart);

        extraTabLayout = findViewById(R.id.tab_extra);
        extraPager = findViewById(R.id.pager_extra);

        titleView = findViewById(R.id.text_title);
        codeLayout = findViewById(R.id.codeLayout);
        planView = findViewById(R.id.text853);
        marketView = findViewById(R.id.text_market);
        subPriceView = findViewById(R.id.text_sub_price);
        codeView = findViewById(R.id.text_code);
        timezoneView = findViewById(R.id.text_timezone);

        quoteLayout = findViewById(R.id.layout_quote);

        bottomView = findViewById(R.id.view_bottom);

        // Must run after every view lookup, since it uses chartTabLayout, chartPager, extraPager
        // and extraTabLayout.
        initFragments(savedInstanceState);

        // The symbol is set after the fragments and observers are created, so they receive its
        // first value.
        handleIntent(getIntent());

        // All observers are tied to this activity's lifecycle.
        condition.quotePlot.observeCharacter(this, quoteObserver);
        condition.planPlot.observeCharacter(this, planObserver);
        condition.observeSymbol(this, symbolObserver);
        condition.observeUser(this, "U");
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onDestroy() {
        // Both runnables are posted on appBar, so they are removed from it before the activity
        // goes away.
        appBar.removeCallbacks(refreshRunnable);
        appBar.removeCallbacks(scrollRefreshRunnable);
        if (exceptionTipHelper != null) {
            exceptionTipHelper.removeErrorView();
        }
        super.onDestroy();
        DZRepository.Companion.clearCache();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Changes the page to the new intent's stock in place.
        handleIntent(intent);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {

        // The header counts as collapsed once the app bar has scrolled up by more than the price
        // row. For example, an offset of -120 with a 100 px price row gives -20 < 0, which is
        // collapsed.
        boolean collapsed = offset + quoteView.getPriceHeight() < 0;
        if (this.collapsed != collapsed) {
            this.collapsed = collapsed;
            // updateStatus runs only when the state flips, so its animations play once per switch.
            updateStatus(condition.quotePlot.getValue());
        }
        // The tick lists hold their updates while the header scrolls, until 100 ms pass with no
        // offset change.
        if (this.verticalOffset != offset) {
            this.verticalOffset = offset;
            condition.setNewScroll(true);
        }
        // Rescheduling on every callback makes the 100 ms count from the last offset event.
        appBarLayout.removeCallbacks(scrollRefreshRunnable);
        appBarLayout.postDelayed(scrollRefreshRunnable, 100);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        if (outState != null) {
            // initFragments reads these two keys back on restore.
            outState.putInt("indexChart", chartTabLayout.getSelectedPosition());
            outState.putInt("indexExtra", extraTabLayout.getSelectedTabPosition());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        // Quotes are polled only while the page is visible.
        condition.onStart();
        // Refreshes once right away, and refreshRunnable takes over after 5 s.
        condition.refresh();
        appBar.removeCallbacks(refreshRunnable);
        // Removing the runnable first keeps a single pending refresh when onStart runs again.
        appBar.postDelayed(refreshRunnable, 5000);
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
        condition.onStop();
        // Only the polling runnable is removed here. scrollRefreshRunnable stays until it fires or
        // onDestroy removes it.
        appBar.removeCallbacks(refreshRunnable);
        if (exceptionTipHelper != null) {
            // The error view is only hidden on stop, and onDestroy removes it.
            exceptionTipHelper.hideErrorView(Boolean.TRUE);
        }
    }

    @Override
    public void onMessage(String message) {
        if (exceptionTipHelper == null) {
            // The helper is created even in landscape, so later messages in portrait can use it.
            exceptionTipHelper = new ActivityException429TipHelper(this);
        }
        // In landscape the error view is not shown.
        if (!isPortrait()) {
            return;
        }
        // Retrying from the error view reloads the K-line chart shown.
        exceptionTipHelper.showErrorView(this::refreshKCharts);
    }

    /**
     * A touch-up from the chart toggles between portrait and landscape.
     */
    @Override
    public void onTouchUp() {
        if (isPortrait()) {
            // Only a new orientation is requested here, and onConfigurationChanged then re-lays
            // out the page.
            setLandscape();
        } else {
            setPortrait();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Touch events pass through the tracking hook before normal dispatch.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key presses are likewise reported to the tracking hook before normal handling.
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
}
