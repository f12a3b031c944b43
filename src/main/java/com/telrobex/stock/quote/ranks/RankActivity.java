/*
 * Hosts a stock ranking screen reached through its router path. onCreate reads the rank type and
 * sort order from the launching intent, picks the matching RankFragment subclass and places it in
 * the frame view. The fragment sends its title back through onTitleChanged, which shows it in the
 * toolbar's title text. Each lifecycle, touch and key callback reports to instrumentation calls
 * before handing off to the base class.
 */
package com.telrobex.stock.quote.ranks;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.utils.IntentParamUtils;
import com.telrobex.stock.quote.QuoteResources;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sankuai.waimai.router.annotation.RouterUri;

@NBSInstrumented
@RouterUri(path = "/stock/quote/ranks")
public class RankActivity extends BaseActivity implements RankFragment.TitleListener{

    /**
     * Rank type codes from the intent's "type" extra that get their own fragment; any other value,
     * including the default 15, falls through to the vary ranking.
     */
    private static final int TYPE_PRICE = 4;
    private static final int TYPE_AMPLITUDE = 17;
    private static final int TYPE_TURNOVER = 25;
    private static final int TYPE_SPEED = 26;

    private Toolbar toolbar;
    private TextView titleView;

    /**
     * Defaults used when the intent carries no "sort" or "type" extra; onCreate overwrites both.
     */
    private int rankSort = 1;
    private int rankType = 15;

    /**
     * The sort value is passed through unchanged: type 17 with sort 1 yields
     * AmplitudeRankFragment.createWithSort(1), while an unlisted type such as 99 yields the vary
     * fragment.
     */
    private RankFragment createFragment(int sort, int type) {
        switch (type) {
            case TYPE_TURNOVER:
                return TurnoverRankFragment.createBySort(sort);
            case TYPE_AMPLITUDE:
                return AmplitudeRankFragment.createWithSort(sort);
            case TYPE_SPEED:
                return SpeedRankFragment.createWithSort(sort);
            case TYPE_PRICE:
                return PriceRankFragment.createWithSort(sort);
            default:
                return VaryRankFragment.createWithSort(sort);
        }
    }

    @Override
    public void onTitleChanged(String title) {
        // titleView is only assigned in onCreate, so this depends on the fragment calling back
        // after the activity has been created.
        this.titleView.setText(title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        setContentView(QuoteResources.layout.stock_quote_activity_rank);

        this.toolbar = (Toolbar) findViewById(QuoteResources.Id.view_tool);
        this.titleView = (TextView) findViewById(QuoteResources.Id.text_title);

        setupActionBarWithTool(toolbar);

        // 参数
        this.rankType = IntentParamUtils.getIntParam(this.getIntent(), "type", 15);
        this.rankSort = IntentParamUtils.getIntParam(this.getIntent(), "sort", 1);

        // 布局
        final RankFragment fragment = createFragment(rankSort, rankType);

        // replace keeps a single ranking fragment in the frame, and commit schedules the
        // transaction rather than running it at once.
        this.getSupportFragmentManager().beginTransaction().replace(QuoteResources.Id.frameView, fragment).commit();
        // Closes the timing span opened by the Begin call at the top, so it stays after all setup
        // work.
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The event is reported first and then passed on, so normal touch handling is unchanged.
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

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // Unlike the other callbacks, stop is recorded with one call before the base class runs.
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }
}
