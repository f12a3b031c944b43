/*
 * Screen at the "/hotTheme" route that shows hot themes in four tabs, each a HotThemeFragment for
 * a different window in hours: 1, 24, 168 and 720. The tab strip is linked to the pager, so tabs
 * are built from the adapter's pages and selection stays in step with swiping. The touch, key and
 * lifecycle overrides wrap the superclass call in instrumentation calls, a begin before super and
 * an end after it, except onStop.
 */
package com.telrobex.langya.main.hottheme;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.telrobex.langya.base.LDXActivity;
import com.telrobex.platform.common.widgets.viewpager.FragmentAdapter;
import com.dalrerio.xggj.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sankuai.waimai.router.annotation.RouterUri;

@RouterUri(path = "/hotTheme")
@NBSInstrumented
public class HotThemeActivity extends LDXActivity {

    /**
     * Filled by HotThemeActivity_ViewBinding from these layout ids.
     */
    @BindView(R.id.view_tab)
    TabLayout viewTab;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.view_tool)
    Toolbar viewTool;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        // Runs before viewTool, viewPager and viewTab are used below.
        initLayout(R.layout.activity_hot_theme_stock);
        setupActionBarWithTool(viewTool);
        // The order of the addFragment calls is the tab order; each fragment gets its title and
        // hour window through its arguments.
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager());
        adapter.addFragment(HotThemeFragment.newInstance("小时",1));
        adapter.addFragment(HotThemeFragment.newInstance("一天",24));
        adapter.addFragment(HotThemeFragment.newInstance("近一周",168));
        adapter.addFragment(HotThemeFragment.newInstance("近一月",720));
        viewPager.setAdapter(adapter);
        // Runs after the adapter is set, so the tabs are built from the adapter's pages.
        viewTab.setupWithViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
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
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }
    @Override
    public void onStop() {
        // Stop records a single event before super instead of a begin and end pair around it.
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }
}
