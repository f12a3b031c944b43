/*
 * Lists course service records and opens a refund panel for a tapped record. onCreate binds the
 * views, attaches a vertical adapter, gets the CourseCondition for this activity and observes its
 * services. Every resume calls loadServices. The observer turns each CourseServiceData into a
 * ServiceItem that shares one click listener, and shows the empty tip on an error or on empty
 * data. The back button finishes the activity and the more button starts
 * CourseServiceMoreActivity, while the lifecycle and input overrides wrap their superclass calls
 * in the instrumentation agent's hooks.
 */
package com.telrobex.course.customerservice;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.course.CourseResources;
import com.telrobex.course.item.ServiceItem;
import com.telrobex.course.model.CourseServiceData;
import com.telrobex.course.panel.RefundRefusePanel;
import com.telrobex.course.repository.CourseCondition;
import com.telrobex.platform.architecture.ArchitectureUtil;
import com.telrobex.platform.architecture.Character;
import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.common.widgets.ContainerLayout;
import com.telrobex.platform.common.widgets.recycler.RecyclerAdapter;
import com.telrobex.platform.common.widgets.recycler.RecyclerItem;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
@RouterUri(path = "/course/service")
public class CourseServiceActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView recyclerView;
    private ImageView backButton;
    private ImageView moreButton;
    private ContainerLayout container;
    /**
     * The same list is reused across updates: it is cleared, refilled and passed to the adapter
     * again each time new data arrives.
     */
    private List<RecyclerItem> items = new ArrayList<>();
    private RecyclerAdapter adapter = new RecyclerAdapter();
    private CourseCondition condition;
    private RefundRefusePanel refundPanel;

    /**
     * The panel is created lazily on first use and then kept, so later taps rebind the same
     * instance. show is skipped while the panel is already visible, so a second tap only updates
     * its content.
     */
    private void showRefundPanel(CourseServiceData data) {
        if (refundPanel == null) {
            refundPanel = new RefundRefusePanel(getActivity());
        }
        refundPanel.bindRefundData(data);
        if (!refundPanel.isShowing()) {
            refundPanel.show();
        }

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // Views are compared by identity with the two button fields; a click from any other view
        // reaches only the tracking calls.
        if (v == backButton) {
            finish();
        } else if (v == moreButton) {
            startActivity(new Intent(this, CourseServiceMoreActivity.class));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * One listener is shared by every ServiceItem row, and null data is ignored so that no panel
     * opens without content.
     */
    private ServiceItem.OnServiceClickListener serviceListener = new ServiceItem.OnServiceClickListener() {
        @Override
        public void onServiceClick(CourseServiceData data) {
            if (data == null) return;

            showRefundPanel(data);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        setContentView(CourseResources.LayoutRes2.activity_course_service);

        recyclerView = findViewById(CourseResources.IdRes.recyclerView);
        backButton = findViewById(CourseResources.IdRes.iv_back);
        moreButton = findViewById(CourseResources.IdRes.iv_course_service_more);
        container = findViewById(CourseResources.IdRes.container_course_service);
        recyclerView = findViewById(CourseResources.IdRes.recyclerView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // onResume calls condition.loadServices, so condition must be assigned here before the
        // first resume; results from services reach dataObserver with this activity as owner.
        condition = ArchitectureUtil.getActivityViewModel(this, CourseCondition.class);
        condition.services.observe(this, dataObserver);

        moreButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Character delivers either a value or an error. An error, a null list and an empty list all
     * end in the course_empty tip, and in those cases items and the adapter keep whatever they
     * held before.
     */
    private Character<List<CourseServiceData>> dataObserver = new Character<List<CourseServiceData>>() {

        @Override
        public void onErrorReceived(Throwable e) {
            super.onErrorReceived(e);
            container.showEmptyTip(getResources().getString(CourseResources.StringRes2.course_empty));
        }

        @Override
        public void onValueReceived(List<CourseServiceData> data) {
            if (data == null || data.size() == 0) {
                container.showEmptyTip(getResources().getString(CourseResources.StringRes2.course_empty));
                return;
            }
            //如果有数据
            items.clear();
            for (CourseServiceData datum : data) {
                items.add(new ServiceItem(datum, serviceListener));
            }
            adapter.setItems(items);
        }
    };

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        // Services reload on every resume, so coming back from CourseServiceMoreActivity or from
        // the background refreshes the list.
        condition.loadServices();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The gesture hook sees every touch before normal dispatch, while the return value is
        // still the superclass's.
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
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // Unlike the other lifecycle hooks, stop makes a single agent call, and it comes before
        // super.
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }
}
