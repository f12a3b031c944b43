/*
 * Drives an index quote screen: a collapsing header with the quote, a chart area switched by tabs
 * across intraday, multi-day and K-line periods, and rank lists below, with separate portrait and
 * landscape arrangements. onCreate binds the views, gets the activity-scoped IndexTimeCondition,
 * builds the chart and rank fragments, loads the symbol from the intent and subscribes to the
 * condition's symbol and quote data. Each quote update fills the header and both quote views, and
 * chart callbacks push crosshair values into both views. Orientation is decided from the requested
 * orientation, and each configuration change runs applyOrientation, which in turn calls
 * applyLayout. The app bar offset sets the collapsed flag, which decides whether updateStatus
 * shows the code row or the compact price.
 */
package com.telrobex.stock.quote;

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
import com.telrobex.stock.model.IndexQuote;
import com.telrobex.stock.model.Quote;
import com.telrobex.stock.model.Symbol;
import com.telrobex.stock.quote.charts.ChartFragment;
import com.telrobex.stock.quote.charts.IndexKFragment;
import com.telrobex.stock.quote.charts.IndexTime5Fragment;
import com.telrobex.stock.quote.charts.IndexTimeCondition;
import com.telrobex.stock.quote.charts.IndexTimeFragment;
import com.telrobex.stock.quote.ranks.RankFragment;
import com.telrobex.stock.quote.ranks.TurnoverRankFragment;
import com.telrobex.stock.quote.ranks.VaryRankFragment;
import com.telrobex.stock.quote.widgets.IndexQuoteLandscapeView;
import com.telrobex.stock.quote.widgets.IndexQuoteView;
import com.telrobex.stock.quote.widgets.QuoteView;
import com.telrobex.stock.quote.widgets.StockTabLayout;
import com.telrobex.stock.quote.widgets.VariableCoordinatorLayout;
import com.telrobex.stock.repository.MarketConstants;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered under the router path /stock/index; the activity itself is the app bar offset
 * listener, the quote view's selection callback and the chart callback.
 */
@NBSInstrumented
@RouterUri(path = "/stock/index")
public class IndexActivity extends StockBaseActivity implements
        AppBarLayout.OnOffsetChangedListener,
        QuoteView.SelectionCallback, ChartFragment.ChartCallback {

    private ImageButton modeButton;
    private ImageButton searchButton;

    private VariableCoordinatorLayout coordinatorLayout;
    private CollapsingToolbarLayout collapsingToolbar;
    private AppBarLayout appBar;

    private IndexQuoteView quoteView;
    private IndexQuoteLandscapeView quoteLandscapeView;

    private StockTabLayout chartTabLayout;
    private ConstraintLayout chartFrame;
    private FrameLayout chartPager;

    private TabLayout extraTabLayout;
    private ViewPager extraPager;

    private Toolbar toolbar;

    private TextView titleView;
    private LinearLayout codeLayout;
    private TextView statusView;
    private TextView marketView;
    private TextView codeView;
    private TextView timezoneView;
    private TextView subPriceView;

    private FrameLayout bottomView;

    private LinearLayout quoteLayout;

    /**
     * True while the app bar has scrolled past the price block; changed only in onOffsetChanged
     * and read by updateStatus.
     */
    private boolean collapsed;

    /**
     * Filled once by initFragments in tab order and handed to chartTabLayout, so a position in
     * this list is a tab position.
     */
    private List<ChartFragment> chartFragments = new ArrayList<>();

    /**
     * Activity-scoped view model set in onCreate; it must be assigned before
     * quoteView.setCondition, initFragments and handleIntent, which all use it.
     */
    private IndexTimeCondition condition;

    /**
     * Builds the chart fragments and the three rank fragments. On a fresh start null is passed to
     * the factories instead of the tab layout or adapter; on restore the existing ones are passed
     * and the saved tab positions are selected again.
     */
    private void initFragments(Bundle savedInstanceState) {

        Resources resources = getResources();

        // With getRefreshInterval() at 3000 this is max(60 / 6000 - 1, 1) = max(0 - 1, 1) = 1,
        // because the integer division gives 0.
        int fragment_interval = Math.max(60 / (this.getRefreshInterval() * 2) - 1, 1);
        // Saved chart tab position under "indexChart", written by onSaveInstanceState; 0 on a
        // fresh start.
        int index = savedInstanceState == null ? 0 : savedInstanceState.getInt("indexChart", 0);

        FragmentAdapter adapter_extra = new FragmentAdapter(getSupportFragmentManager(), extraPager.getId());

        StockTabLayout tabLayout = savedInstanceState == null ? null : chartTabLayout;

        // The order of these adds is the tab order, and the saved "indexChart" position refers to
        // it, so reordering changes which chart a restored screen shows.
        chartFragments.add(IndexTimeFragment.newInstance(tabLayout, resources.getString(R.string.stock_chart_time), fragment_interval));
        // The last argument scales from fragment_interval: 1000 (with the current value 1) for the
        // day, week, month and year charts, 2 for the 60/30/15/5-minute charts and 1 for the time,
        // five-day and 1-minute charts.
        chartFragments.add(IndexKFragment.newInstance(tabLayout, resources.getString(R.string.stock_chart_k_day), 1, fragment_interval*1000));
        chartFragments.add(IndexKFragment.newInstance(tabLayout, resources.getString(R.string.stock_chart_k_week), 2, fragment_interval*1000));
        chartFragments.add(IndexKFragment.newInstance(tabLayout, resources.getString(R.string.stock_chart_k_month), 3, fragment_interval*1000));

        chartFragments.add(IndexTime5Fragment.newInstance(tabLayout, resources.getString(R.string.stock_chart_times), fragment_interval));
        chartFragments.add(IndexKFragment.newInstance(tabLayout, resources.getString(R.string.stock_chart_k_minute60), 105, fragment_interval*2));
        chartFragments.add(IndexKFragment.newInstance(tabLayout, resources.getString(R.string.stock_chart_k_minute30), 104, fragment_interval*2));
        chartFragments.add(IndexKFragment.newInstance(tabLayout, resources.getString(R.string.stock_chart_k_minute15), 103, fragment_interval*2));
        chartFragments.add(IndexKFragment.newInstance(tabLayout, resources.getString(R.string.stock_chart_k_minute5), 102, fragment_interval*2));
        chartFragments.add(IndexKFragment.newInstance(tabLayout, resources.getString(R.string.stock_chart_k_minute1), 101, fragment_interval));
        chartFragments.add(IndexKFragment.newInstance(tabLayout, resources.getString(R.string.stock_chart_k_year), 4, fragment_interval*1000));

        // Selects the restored or first chart tab; the selection listener does nothing.
        chartTabLayout.setupWithFragments(chartPager.getId(), chartFragments, index, new StockTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, String title) {

            }
        });

        // Tabs are shown expanded only in landscape.
        chartTabLayout.setExpand(!isPortrait());

        String vary_rise = resources.getString(R.string.stock_rank_vary_rise);
        String vary_fall = resources.getString(R.string.stock_rank_vary_fall);
        String turnover = resources.getString(R.string.stock_rank_percent_turnover);

        // Every rank fragment starts with MarketConstants.NULL_VALUE as its market until the
        // symbol observer below sets a real one, and uses paging of 100, 100.
        adapter_extra.addFragment(VaryRankFragment.obtainRankFragment(savedInstanceState == null ? null : adapter_extra, vary_rise, MarketConstants.NULL_VALUE, 1).setPaging(100, 100));
        adapter_extra.addFragment(VaryRankFragment.obtainRankFragment(savedInstanceState == null ? null : adapter_extra, vary_fall, MarketConstants.NULL_VALUE, 0).setPaging(100, 100));
        adapter_extra.addFragment(TurnoverRankFragment.obtainRankFragment(savedInstanceState == null ? null : adapter_extra, turnover, MarketConstants.NULL_VALUE, 1).setPaging(100, 100));

        extraPager.setAdapter(adapter_extra);
        extraTabLayout.setupWithViewPager(extraPager);

        // Saved rank tab position under "indexExtra".
        index = savedInstanceState == null ? 0 : savedInstanceState.getInt("indexExtra", 0);

        // Position 0 needs no call because it is selected after setupWithViewPager; out-of-range
        // values from the saved state are ignored.
        if (index > 0 && index < extraTabLayout.getTabCount()) {
            extraTabLayout.getTabAt(index).select();
        }

        // rank lists follow the market of the current symbol
        condition.observeSymbol(this, new Observer<Symbol>() {
            @Override
            public void onChanged(Symbol symbol) {

                // A null symbol leaves the markets as they were. The cast below holds because
                // every fragment added to adapter_extra above is a rank fragment.
                if (symbol != null) {

                    for (BaseFragment fragment : adapter_extra.getFragments()) {
                        ((RankFragment) fragment).setMarket(symbol.getValue());
                    }
                }
            }
        });
    }

    /**
     * Fixed at 3000; used only to derive fragment_interval in initFragments.
     */
    private int getRefreshInterval() {
        return 3000;
    }

    /**
     * Passes the symbol carried by the intent to the condition; called from onCreate and
     * onNewIntent.
     */
    private void handleIntent(Intent intent) {

        condition.setSymbol(getSymbolFromIntent(intent));
    }

    /**
     * In portrait the header wraps its content and scrolls with SCROLL plus EXIT_UNTIL_COLLAPSED
     * while a bottom margin leaves room for the bottom panel. In landscape the header, app bar and
     * chart frame fill the screen with no scroll flags and no margin.
     */
    private void applyLayout(boolean portrait) {

        coordinatorLayout.setIntercept(portrait);

        RelativeLayout.LayoutParams coordinatorParams = (RelativeLayout.LayoutParams) coordinatorLayout.getLayoutParams();
        coordinatorParams.bottomMargin = portrait ? getResources().getDimensionPixelOffset(R.dimen.stock_quote_bottom_margin) : 0;
        coordinatorLayout.setLayoutParams(coordinatorParams);

        // Pushes the quote block below the toolbar in portrait, since the toolbar overlays the
        // collapsing area.
        quoteLayout.setPadding(0, portrait ? toolbar.getHeight() : 0, 0, 0);
        CollapsingToolbarLayout.LayoutParams quoteParams = (CollapsingToolbarLayout.LayoutParams) quoteLayout.getLayoutParams();
        quoteParams.height = portrait ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
        quoteLayout.setLayoutParams(quoteParams);

        AppBarLayout.LayoutParams toolbarParams = (AppBarLayout.LayoutParams) collapsingToolbar.getLayoutParams();
        toolbarParams.height = portrait ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
        toolbarParams.setScrollFlags(portrait ? AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED : 0);
        collapsingToolbar.setLayoutParams(toolbarParams);

        CoordinatorLayout.LayoutParams appBarParams = (CoordinatorLayout.LayoutParams) appBar.getLayoutParams();
        appBarParams.height = portrait ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
        appBar.setLayoutParams(appBarParams);

        // Copies the constraints from the portrait or landscape chart layout resource onto
        // chartFrame; the ids in both resources have to match the children of chartFrame.
        ConstraintSet chartConstraint = new ConstraintSet();
        chartConstraint.clone(this, portrait ? R.layout.stock_quote_charts_portrait : R.layout.stock_quote_charts_landscape);
        chartConstraint.applyTo(chartFrame);

        LinearLayout.LayoutParams chartFrameParams = (LinearLayout.LayoutParams) chartFrame.getLayoutParams();
        chartFrameParams.height = portrait ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
        chartFrame.setLayoutParams(chartFrameParams);

        condition.setPortrait(portrait);
    }

    /**
     * Called only from onConfigurationChanged, so the first screen shows whatever the inflated
     * layout defines. Visibility is switched first, then the layout parameters.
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

    private final Observer<Boolean> landscapeObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean aBoolean) {
        }
    };

    /**
     * Builds a new bottom panel for each non-null symbol so that the panel always matches the
     * current symbol.
     */
    private final Observer<Symbol> symbolObserver = new Observer<Symbol>() {
        @Override
        public void onChanged(Symbol symbol) {
            // Guards against a callback arriving before onCreate has bound bottomView.
            if (bottomView == null) {
                return;
            }
            if (symbol != null) {
                try {
                    // The old panel is removed first; otherwise each symbol change would stack
                    // another panel.
                    bottomView.removeAllViews();
                    View view = QuoteBottomPanel.create(new QuoteBottomFactory.QuoteBottomCallback() {

                        @Override
                        public void onExpandChanged(boolean expand) {
                            // An expanded panel takes the full height, and a collapsed one wraps
                            // its content.
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bottomView.getLayoutParams();
                            params.height = expand ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
                            bottomView.setLayoutParams(params);
                        }

                        @Override
                        public Quote getQuote(Symbol symbol2) {

                            // Gives the live index quote only for the symbol this panel was built
                            // for. A request for any other symbol, or for null, gets null.
                            if (symbol2 != null && TextUtils.equals(symbol2.getSymbol(), symbol.getSymbol())) {
                                return condition.indexQuotes.getValue();
                            }
                            return null;
                        }

                        @Override
                        public LiveData<? extends Quote> getQuoteLiveData() {
                            return condition.indexQuotes;
                        }
                    }).createView(getActivity(), condition, true);
                    // addView throws if the view already has a parent, so a view that is still
                    // attached elsewhere is skipped.
                    if (view != null && view.getParent() == null) {
                        bottomView.addView(view);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Set as the listener on condition.indexQuotes in onCreate; fills both quote views and the
     * header texts, then refreshes the collapsed or expanded status row.
     */
    private final com.telrobex.platform.architecture.Character<IndexQuote> quoteObserver = new com.telrobex.platform.architecture.Character<IndexQuote>() {
        @Override
        public void onValueReceived(IndexQuote quote) {
            quoteLandscapeView.bindIndexQuote(quote);
            quoteView.setQuote(quote);

            marketView.setText(QuoteUtils.getMarketName(getActivity(), quote));
            titleView.setText(quote.getName());
            codeView.setText(quote.getCode());
            timezoneView.setText(QuoteUtils.getTimeZoneTag(quote.getMarket()));

            updateStatus(quote);
        }
    };

    // shows the compact price while the app bar is collapsed, the code row otherwise
    private void updateStatus(IndexQuote stock) {

        // No quote may exist yet, for example when the app bar moves before the first quote
        // arrives.
        if (stock == null) {
            return;
        }

        if (this.collapsed) {
            codeLayout.setVisibility(View.GONE);
            // A price of 3012.345 prints as "3012.35 " followed by the vary percent text.
            subPriceView.setText(String.format("%.2f %s", stock.price, stock.getVaryPercent()));
            // The slide-in animation plays only when the view becomes visible, not on every quote
            // update while collapsed.
            if (subPriceView.getVisibility() != View.VISIBLE) {
                subPriceView.setVisibility(View.VISIBLE);
                subPriceView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.bottom_in));
            }
        } else {
            subPriceView.setVisibility(View.GONE);
            // The market and status labels hide when their text is empty, so no blank gaps are
            // left in the code row.
            marketView.setVisibility(TextUtils.isEmpty(marketView.getText()) ? View.GONE : View.VISIBLE);
            statusView.setText(stock.getState(this));
            statusView.setVisibility(TextUtils.isEmpty(statusView.getText()) ? View.GONE : View.VISIBLE);
            if (codeLayout.getVisibility() != View.VISIBLE) {
                codeLayout.setVisibility(View.VISIBLE);
                codeLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.top_in));
            }
        }
    }

    /**
     * Both views are updated so the one for the current orientation shows the crosshair values.
     */
    @Override
    public void onCrosshairMove(float price, float change, float percent) {

        quoteView.updateTrade(price, change, percent);
        quoteLandscapeView.updateTrade(price, change, percent);
    }

    @Override
    public void onEntryHighlight(float price, float volume, float varyRate, float realPrice, float pl, float po, float change) {

        // The last argument is price minus change; for example a price of 3000 with a change of 15
        // passes 2985.
        quoteView.updateQuote(price, volume, varyRate, realPrice, pl, po, price - change);
        quoteLandscapeView.updateQuote(price, volume, varyRate, realPrice, pl, po, price - change);
    }

    @Override
    public void onRangeChange(float start, float price, float volume, float amount) {
        // The portrait and landscape views take the range values through different methods.
        quoteView.updateDetailFromClose(start, price, volume, amount);
        quoteLandscapeView.updateTradeInfo(start, price, volume, amount);
    }

    /**
     * Does nothing when the requested orientation already matches; otherwise requests the other
     * one.
     */
    @Override
    public void onOrientationRequest(boolean portrait) {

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

    /**
     * Clears the crosshair values shown in both quote views.
     */
    @Override
    public void onVisible() {
        quoteView.reset();
        quoteLandscapeView.reset();
    }

    protected void setLandscape() {
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    protected void setPortrait() {
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Reads the requested orientation, not the current configuration, so an unspecified request
     * counts as landscape; that is why onCreate requests portrait first.
     */
    @Override
    public boolean isPortrait() {
        return getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    @Override
    protected boolean isUIModeSwitchEnabled() {
        return true;
    }

    /**
     * In landscape, back returns to portrait instead of leaving the screen.
     */
    @Override
    public void onBackPressed() {
        if (!isPortrait()) {
            this.setPortrait();
            return;
        }
        super.onBackPressed();
    }

    /**
     * Derives portrait from the new configuration rather than the request and rearranges the views
     * to match.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applyOrientation(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT);
    }

    /**
     * Order matters: the condition is fetched before quoteView.setCondition, the views are bound
     * before initFragments uses the pagers and tabs, and the chart tab layout gets its fragment
     * manager before setupWithFragments.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        // Opens in portrait: isPortrait() reads the requested orientation, which starts unset.
        setPortrait();

        setContentView(R.layout.stock_quote_activity_index);

        condition = ArchitectureUtil.getActivityViewModel(this, IndexTimeCondition.class);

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
        // The selected state mirrors night mode; the click toggles it.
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
        // Lets onOffsetChanged track the collapse state as the header scrolls.
        appBar.addOnOffsetChangedListener(this);

        collapsingToolbar = findViewById(R.id.view_collapsing);
        quoteView = findViewById(R.id.view_quote);
        quoteView.setCallback(this);
        quoteView.setCondition(condition);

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
        chartTabLayout.setFragmentManager(getSupportFragmentManager());

        chartFrame = findViewById(R.id.frame_chart);
        chartPager = findViewById(R.id.pager_chart);

        extraTabLayout = findViewById(R.id.tab_extra);
        extraPager = findViewById(R.id.pager_extra);

        titleView = findViewById(R.id.text_title);
        codeLayout = findViewById(R.id.codeLayout);
        statusView = findViewById(R.id.text_status);
        marketView = findViewById(R.id.text_market);
        subPriceView = findViewById(R.id.text_sub_price);
        codeView = findViewById(R.id.text_code);
        timezoneView = findViewById(R.id.text_timezone);

        quoteLayout = findViewById(R.id.layout_quote);

        bottomView = findViewById(R.id.view_bottom);

        initFragments(savedInstanceState);

        handleIntent(getIntent());

        // Subscribes to the condition after the symbol request, with each subscription tied to
        // this activity's lifecycle.
        condition.landscape.observe(this, landscapeObserver);
        condition.indexQuotes.setListener(this, quoteObserver);
        condition.observeSymbol(this, symbolObserver);
        condition.observeUser(this, "U");
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * An existing instance that receives a new intent loads the new symbol. The rank lists follow
     * it through their symbol observer.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    /**
     * The offset is 0 when the bar is fully expanded and grows more negative as it scrolls. With a
     * price height of 120, an offset of -130 gives -10 and counts as collapsed, while -100 gives
     * 20 and does not. updateStatus runs only when the flag flips.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {

        boolean collapsed = offset + quoteView.getPriceHeight() < 0;
        if (this.collapsed != collapsed) {
            this.collapsed = collapsed;
            updateStatus(condition.indexQuotes.getValue());
        }
    }

    /**
     * Stores the tab positions that initFragments reads back under the same keys.
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        if (outState != null) {
            outState.putInt("indexChart", chartTabLayout.getSelectedPosition());
            outState.putInt("indexExtra", extraTabLayout.getSelectedTabPosition());
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Asks the condition to refresh each time the screen becomes visible; onStop below tells it to
     * stop.
     */
    @Override
    protected void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        condition.onRefresh();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
        condition.onStop();
    }

    /**
     * Each touch-up flips between portrait and landscape.
     */
    @Override
    public void onTouchUp() {
        if (isPortrait()) {
            setLandscape();
        } else {
            setPortrait();
        }
    }

    /**
     * These overrides report touches, key presses and lifecycle steps to the monitoring agent,
     * then continue with normal handling.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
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
}
