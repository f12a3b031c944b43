/*
 * Hosts two tabs, industries first and concepts second, each a fragment inside a ViewPager linked
 * to a tab layout. An optional "isConcept" string extra is parsed as an integer and used as the
 * starting page. The NBS overrides report lifecycle, touch and key events to the instrumentation
 * library around the normal platform calls.
 */
package com.telrobex.stock.quote.module;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.common.base.BaseFragment;
import com.telrobex.platform.common.widgets.viewpager.FragmentAdapter;
import com.telrobex.stock.quote.QuoteResources;
import com.telrobex.widget.tab.ExtensionsTabLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sankuai.waimai.router.annotation.RouterUri;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
@RouterUri(path = "/stock/sectorList")
public class SectorListActivity extends BaseActivity {

    /**
     * Read as a string and parsed as a page index, so a caller passes "0" for the industry tab or
     * "1" for concepts rather than a boolean.
     */
    public static final String CONCEPT_EXTRA = "isConcept";

    private ExtensionsTabLayout tabLayout;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);

        setContentView(QuoteResources.LayoutRes2.stock_quote_activity_sector_list);
        setupActionBarWithTool(findViewById(QuoteResources.Id.view_tool));

        // Page order defines the indices that CONCEPT_EXTRA selects: 0 is industries and 1 is
        // concepts. Each fragment is created with its label from string resources.
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(IndustriesListFragment.Companion.newInstance(getString(QuoteResources.StringRes2.stock_module_industry)));
        fragments.add(ConceptsListFragment.Companion.newInstance(getString(QuoteResources.StringRes2.stock_module_concept)));

        viewPager = findViewById(QuoteResources.Id.viewPager);
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));

        tabLayout = findViewById(QuoteResources.Id.tabLayout);
        // Linked only after the pager has its adapter, so the tabs are built from its two pages.
        tabLayout.setupWithViewPager(viewPager);

        String isConcept = getIntent().getStringExtra(CONCEPT_EXTRA);
        // A missing extra leaves the first page shown. A non-numeric value such as "true" makes
        // parseInt throw; the exception is caught and printed, and the first page stays.
        if (isConcept != null) {
            try {
                viewPager.setCurrentItem(Integer.parseInt(isConcept));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Touch events are reported to the instrumentation library first, and the dispatch result
        // is returned unchanged.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key code is reported before the default key handling runs.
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
