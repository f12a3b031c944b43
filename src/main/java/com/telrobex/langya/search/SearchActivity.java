/*
 * Wires a filtered search field, an in-app keyboard, a history pane and five result tabs to view
 * models scoped to this activity. Each text change switches between the tab pager and the empty
 * state and pushes searchRunnable 500 ms out. The search button and dismissing the in-app keyboard
 * run it at once instead, and every run hands the field's current text to
 * QueryCondition.updateQueryKey. The history pane shows only while the field is empty and the
 * securities plot delivers a non-empty list. A touch in the band between the toolbar and the
 * keyboard, or scrolling a result list, closes the keyboards, and when the page is started for a
 * result, pick hands the tapped symbol back.
 */
package com.telrobex.langya.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.telrobex.langya.search.model.Security;
import com.telrobex.langya.util.AppUtils;
import com.telrobex.library.widget.ClearEditText;
import com.telrobex.platform.architecture.ArchitectureUtil;
import com.telrobex.platform.architecture.Character;
import com.telrobex.platform.common.base.BaseFragment;
import com.telrobex.platform.common.widgets.edit.TextChangedWatcher;
import com.telrobex.platform.common.widgets.viewpager.FragmentAdapter;
import com.telrobex.statistics.PropertyBuilder;
import com.telrobex.statistics.SensorsTracker;
import com.telrobex.stock.model.QuotingSymbol;
import com.telrobex.stock.model.Symbol;
import com.telrobex.stock.quote.StockBaseActivity;
import com.telrobex.stock.quote.optional.OptionalClickTracker;
import com.telrobex.stock.quote.widgets.SearchKeyboardView;
import com.telrobex.widget.tab.ExtensionsTabLayout;
import com.dalrerio.xggj.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Search screen behind the "/search" route; the query typed here feeds one QueryCondition, which
 * fans the keyword out to the securities, constituents, ETF and article conditions bound in onCreate.
 */
@NBSInstrumented
@RouterUri(path = "/search")
public class SearchActivity extends StockBaseActivity implements MultipleFragment.SearchTabListener {

    private Toolbar toolbar;
    private AppBarLayout appBar;
    private ClearEditText searchEdit;
    private SearchKeyboardView keyboardView;
    private TextView searchButton;
    private View historyView;

    /**
     * Fallback in pixels until onCreate reads R.dimen.status_height; dispatchTouchEvent adds it to
     * the toolbar bottom to find where the content band starts.
     */
    private int statusBarHeight = 25;

    private ViewPager viewPager;
    private ExtensionsTabLayout tabLayout;

    /**
     * Activity-scoped view model that receives every query key; the four result conditions are
     * bound to it in onCreate, and the tab fragments fetch the same instance.
     */
    private QueryCondition queryCondition;

    private SecuritiesCondition securitiesCondition;
    private ConstituentsCondition constituentsCondition;
    private ETFCondition etfCondition;
    private com.telrobex.stock.utils.KeyboardWatcher keyboardWatcher;

    /**
     * Result pages in tab order; a page's index in this list is the ViewPager position that
     * selectTab receives.
     */
    private final List<BaseFragment> fragments = new ArrayList<>();

    /**
     * Search started for a result, as the K chart's overlay panel does: a tapped security is handed
     * back instead of opening its quote; with optionalsOnly only one in the watchlist is taken.
     */
    public static Intent createIntent(Context context, boolean optionalsOnly) {
        return new Intent(context, SearchActivity.class).putExtra("optionalsOnly", optionalsOnly);
    }

    /**
     * The picked symbol, or null when the result carries none.
     */
    public static QuotingSymbol parseResult(Intent data) {
        return data != null ? (QuotingSymbol) data.getSerializableExtra("symbol") : null;
    }

    /**
     * True when the tap is taken as a pick (the page was started for a result), so the row opens no
     * quote; a symbol outside the watchlist is then ignored when optionalsOnly was asked.
     */
    public static boolean pick(Context context, Symbol symbol) {
        // getCallingActivity is non-null only when the caller used startActivityForResult, so a
        // normal launch returns false and the row opens its quote.
        if (!(context instanceof SearchActivity) || ((SearchActivity) context).getCallingActivity() == null) {
            return false;
        }
        SearchActivity activity = (SearchActivity) context;
        // In the filtered-out case nothing is set and the page stays open, yet true is still
        // returned, so the tap does nothing at all.
        if (!activity.getIntent().getBooleanExtra("optionalsOnly", false)
                || activity.queryCondition.isOptional(symbol.getSymbol())) {
            activity.setResult(RESULT_OK, new Intent().putExtra("symbol", QuotingSymbol.from(symbol)));
            activity.finish();
        }
        return true;
    }
    /**
     * Dismissing the in-app keyboard cancels any pending debounced search and posts searchRunnable
     * for the next main-loop pass, so the text is searched without the 500 ms wait; onHide closes
     * the system keyboard instead.
     */
    private void initKeyboardListener(){
        keyboardView.setOnKeyboardChangeListener(new SearchKeyboardView.OnKeyboardChangeListener() {
            @Override
            public void onDismiss() {
                searchEdit.removeCallbacks(searchRunnable);
                searchEdit.post(searchRunnable);
            }

            @Override
            public void onHide() {
                AppUtils.hideKeyboard(SearchActivity.this);
            }
        });
    }

    /**
     * Mirrors system keyboard visibility into the in-app keyboard view; the watcher holds the
     * window and is released in onDestroy.
     */
    private void initWindowListener(){
        keyboardWatcher = new com.telrobex.stock.utils.KeyboardWatcher(getWindow());
        keyboardWatcher.setOnKeyboardVisibilityListener(new com.telrobex.stock.utils.KeyboardWatcher.OnKeyboardVisibilityListener() {
            @Override
            public void onKeyboardShown() {
                if (keyboardView != null) {
                    keyboardView.setSystemKeyboardVisible(true);
                }
            }

            @Override
            public void onKeyboardHidden() {
                if (keyboardView != null) {
                    keyboardView.setSystemKeyboardVisible(false);
                }
            }
        });
    }

    /**
     * Closes both keyboards, then stops the keyboard view's delete repeat so a held delete key
     * stops removing characters once the keyboard is gone.
     */
    public void hideKeyboards() {
        if (keyboardView != null && keyboardView.isShowing()) {
            keyboardView.hideKeyboard(false);
        }
        AppUtils.hideKeyboard(this);
        if (keyboardView != null) {
            keyboardView.stopDeleteRepeat();
        }
    }

    /**
     * Allowed characters are ASCII letters and digits, the CJK ideograph range, whitespace and
     * '+', since inside a character class '+' is literal and not a quantifier; anything else
     * matches.
     */
    private final Pattern invalidCharPattern = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5\\s+]");
    private final InputFilter charFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source,
                                   int start,
                                   int end,
                                   Spanned dest,
                                   int dstart,
                                   int dend) {
            // Rejects the whole inserted chunk if any character in it is disallowed: pasting
            // "AB#1" inserts nothing rather than "AB1". Returning null keeps the input as typed.
            if (invalidCharPattern.matcher(source).find()) {
                return "";
            }
            return null;
        }
    };

    /**
     * Setting the text fires the text watcher, so a "key" extra both shows the results pager and
     * starts a search 500 ms later; an absent or empty extra leaves the field untouched.
     */
    protected void fillKeywordFromIntent(Intent intent) {
        String keyword = intent.getStringExtra("key");
        if (!TextUtils.isEmpty(keyword)) {
            searchEdit.setText(keyword);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        // Only the down event is checked, so a gesture starting in the band hides the keyboards
        // once. Example: toolbar bottom 168, status height 72 and keyboard top 1400 give a band of
        // y 241 to 1399; touches on the toolbar or on the keyboard itself keep it open. The event
        // is passed on to super in every case.
        if (ev.getAction() == MotionEvent.ACTION_DOWN){
            if (ev.getY() > (toolbar.getBottom() + statusBarHeight) && ev.getY() < keyboardView.getTop()){
                hideKeyboards();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void selectTab(int index) {
        if (viewPager != null){
            viewPager.setCurrentItem(index,false);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The tracking event is sent after super has handled the back press.
        OptionalClickTracker.track("股票搜索", "返回");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_search_activity_search);
        statusBarHeight = getResources().getDimensionPixelOffset(R.dimen.status_height);

        // All conditions are activity-scoped, so SearchFragment.onViewReady, which fetches its
        // condition by class, gets these same instances already bound to QueryCondition.
        securitiesCondition = ArchitectureUtil.getActivityViewModel(this, SecuritiesCondition.class);
        constituentsCondition= ArchitectureUtil.getActivityViewModel(this, ConstituentsCondition.class);
        etfCondition= ArchitectureUtil.getActivityViewModel(this, ETFCondition.class);
        queryCondition = ArchitectureUtil.getActivityViewModel(this, QueryCondition.class);
        queryCondition.bindCondition(this, securitiesCondition);
        queryCondition.bindCondition(this, constituentsCondition);//绑定板块表格条件
        queryCondition.bindCondition(this, etfCondition);
        queryCondition.bindCondition(this, ArchitectureUtil.getActivityViewModel(this, InformationCondition.class));

        this.toolbar = findViewById(R.id.viewTool);
        setupActionBarWithTool(this.toolbar);
        this.keyboardView = findViewById(R.id.view_keyboard);

        this.appBar = findViewById(R.id.viewAppbar);
        this.searchButton = findViewById(R.id.btnSearch);
        // Cancels the pending debounce and posts the search so it runs on the next main-loop pass
        // with the current text.
        this.searchButton.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            searchEdit.removeCallbacks(searchRunnable);
            searchEdit.post(searchRunnable);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            NBSActionInstrumentation.onClickEventExit();
        });

        this.searchEdit = findViewById(R.id.editSearch);
        searchEdit.setFocusable(true);
        searchEdit.setFocusableInTouchMode(true);
        // Replaces any filters from the layout with the single character filter.
        searchEdit.setFilters(new InputFilter[]{
                charFilter
        });
        searchEdit.addTextChangedListener(new TextChangedWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {//显示搜索结果页面
                    viewPager.setVisibility(View.VISIBLE);
                    tabLayout.setVisibility(View.VISIBLE);
                    historyView.setVisibility(View.GONE);
                } else {//显示搜索历史
                    // Empty text hides the tabs but does not show history here; securitiesObserver
                    // decides that.
                    viewPager.setVisibility(View.GONE);
                    tabLayout.setVisibility(View.GONE);
                }
                // Debounce: each change pushes the search back 500 ms, so typing "600" quickly
                // issues one query for "600" rather than three.
                searchEdit.removeCallbacks(searchRunnable);
                searchEdit.postDelayed(searchRunnable, 500);
            }
        });
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action closes the keyboards; only the search action sends the key at
                // once and consumes the event, other actions fall through to default handling.
                hideKeyboards();
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    queryCondition.updateQueryKey(searchEdit.getText().toString());
                    return true;
                }
                return false;
            }
        });
        // The in-app keyboard types into this field, so its input also passes through the filter
        // and the text watcher.
        keyboardView.setEditText(this.searchEdit);

        historyView = findViewById(R.id.viewHistory);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // After recreation the fragment manager restores the tagged fragment, so it is looked up
        // first to avoid adding a second history pane.
        HistoryFragment fHistory = (HistoryFragment) fragmentManager.findFragmentByTag("history");
        if (fHistory == null) {
            fHistory = new HistoryFragment();
            fragmentManager.beginTransaction().add(R.id.viewHistory, fHistory, "history").commit();
        }

        // Tab order here sets the ViewPager indexes used by selectTab: 0 multiple, 1 securities, 2
        // block, 3 ETF, 4 articles.
        MultipleFragment fMultiple = new MultipleFragment();
        fMultiple.setTitle(getResources().getString(R.string.searchMultiple));
        fragments.add(fMultiple);

        SecuritiesFragment fSecurities = new SecuritiesFragment();
        fSecurities.setTitle(getResources().getString(R.string.searchSecurities));
        fragments.add(fSecurities);

        ConstituentsFragment fConstituents = new ConstituentsFragment();
        fConstituents.setTitle(getResources().getString(R.string.searchBlock));
        fragments.add(fConstituents);

        ETFFragment fETF = new ETFFragment();
        fETF.setTitle(getResources().getString(R.string.searchETF));
        fragments.add(fETF);

        InformationFragment fInformation = new InformationFragment();
        fInformation.setTitle(getResources().getString(R.string.searchInformation));
        fragments.add(fInformation);

        FragmentAdapter searchAdapter = new FragmentAdapter(getSupportFragmentManager());
        searchAdapter.replaceFragments(fragments);
        viewPager = findViewById(R.id.pagerSearch);
        // A limit equal to the page count keeps all five tab pages alive, so each keeps observing
        // its condition while off screen.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(searchAdapter);

        tabLayout = findViewById(R.id.tabSearch);
        tabLayout.setupWithViewPager(viewPager);

        queryCondition.observeLogin(this);
        queryCondition.securitiesPlot.observeCharacter(this, securitiesObserver);
        // Scroll state comes from the result lists through QueryCondition.setScrolling in
        // SearchFragment.
        queryCondition.scrolling.observe(this, scrollObserver);

        // Must stay after viewPager, tabLayout and historyView are assigned, since setting the
        // text runs the watcher that touches them.
        fillKeywordFromIntent(getIntent());
        initKeyboardListener();
        initWindowListener();
        // 搜索页面PV打点
        SensorsTracker.trackEventWithExtra("Pageview", PropertyBuilder.newBuilder().putString("page_name", "股票搜索").getProperties());
        NBSAppInstrumentation.activityCreateEndIns();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any running delete repeat and unhooks the window watcher so neither outlives the
        // activity.
        if(null != keyboardView){
            keyboardView.stopDeleteRepeat();
        }
        if(null != keyboardWatcher){
            keyboardWatcher.release();
        }
    }
    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        // Focuses the field on every return to the foreground so typing resumes there.
        searchEdit.requestFocus();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * Hides the in-app keyboard with animation when a result list starts scrolling; the end of
     * scrolling does nothing.
     */
    private final Observer<Boolean> scrollObserver = new Observer<Boolean>(){
        @Override
        public void onChanged(Boolean scrolling) {
            //有键盘则关闭
            if (keyboardView != null && keyboardView.isShowing() && scrolling) {
                keyboardView.hideWithAnimation();
            }
        }
    };

    private final Character<List<Security>> securitiesObserver = new Character<List<Security>>() {
        @Override
        public void onErrorReceived(Throwable error) {
            super.onErrorReceived(error);
            // An error hides the pane whatever the field holds.
            historyView.setVisibility(View.GONE);
        }

        @Override
        public void onValueReceived(List<Security> securities) {//搜索记录显示
            // While a query is typed the pane stays hidden even when the list has entries.
            if (!securities.isEmpty() && TextUtils.isEmpty(searchEdit.getText())) {
                historyView.setVisibility(View.VISIBLE);
            } else {
                historyView.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Shared by the debounce, the search button and keyboard dismissal; it reads the field when it
     * runs, so it sends the latest text, empty text included.
     */
    private final Runnable searchRunnable = new Runnable() {
        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

        @Override
        public void run() {
            NBSRunnableInstrumentation.preRunMethod(this);
            queryCondition.updateQueryKey(searchEdit.getText().toString());
            NBSRunnableInstrumentation.sufRunMethod(this);
        }
    };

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
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }
}
