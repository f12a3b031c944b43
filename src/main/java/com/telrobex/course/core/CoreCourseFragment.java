/*
 * Lists courses from the CourseCondition view model in a vertical RecyclerView and lets the back
 * button finish the host activity. onCurrent and pull-to-refresh both call condition.loadCourses.
 * Results arrive through coursesObserver, which ends the refresh and either fills the adapter with
 * CourseRecommendItem wrappers or clears it and shows an empty tip. Errors only end the refresh.
 * onCurrent dereferences condition, which is assigned only in onViewReady, so it relies on
 * onViewReady having run first.
 */
package com.telrobex.course.core;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.course.CourseResources;
import com.telrobex.course.courseinfo.CourseRecommendItem;
import com.telrobex.course.repository.CourseCondition;
import com.telrobex.course.repository.model.CoursesResponse;
import com.telrobex.platform.architecture.ArchitectureUtil;
import com.telrobex.platform.common.base.BaseFragment;
import com.telrobex.platform.common.widgets.ContainerLayout;
import com.telrobex.platform.common.widgets.recycler.RecyclerAdapter;
import com.telrobex.platform.utils.StatusBarUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class CoreCourseFragment extends BaseFragment{

    private ContainerLayout container;

    private RecyclerView recyclerView;

    private ImageView backButton;

    /**
     * Created once per fragment instance and attached to the RecyclerView in onViewReady.
     */
    private RecyclerAdapter adapter = new RecyclerAdapter();

    private CourseCondition condition;

    @Override
    protected int getLayoutId() {
        return CourseResources.LayoutRes2.course_fragment_core_course;
    }

    @Override
    protected void onViewReady(View rootView) {
        super.onViewReady(rootView);
        container = rootView.findViewById(CourseResources.IdRes.container_course);
        recyclerView = rootView.findViewById(CourseResources.IdRes.rv_course_my_course);
        backButton = rootView.findViewById(CourseResources.IdRes.iv_back);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        // The view model is scoped to this fragment. The observer is registered with this as
        // owner, so values reach coursesObserver only while the fragment is an active observer.
        condition = ArchitectureUtil.getFragmentViewModel(this,CourseCondition.class);
        condition.courses.observeCharacter(this,coursesObserver);

        container.setRefresh(new ContainerLayout.RefreshHeader() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh spinner keeps running until coursesObserver calls finishRefresh, on
                // either a value or an error.
                condition.loadCourses();
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                CoreCourseFragment.this.getActivity().finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    /**
     * Built as a field initializer, so it exists before onViewReady registers it.
     */
    private com.telrobex.platform.architecture.Character<CoursesResponse> coursesObserver = new com.telrobex.platform.architecture.Character<CoursesResponse>() {
        @Override
        public void onErrorReceived(Throwable error) {
            super.onErrorReceived(error);
            // An error ends the refresh spinner but leaves the current list and state view as they
            // are.
            CoreCourseFragment.this.container.finishRefresh();
        }

        @Override
        public void onValueReceived(CoursesResponse data) {

            List list = new ArrayList();

            // Refresh and state are reset for every value before the branch, so neither the full
            // path nor the empty path can leave a spinner or an old state showing.
            CoreCourseFragment.this.container.finishRefresh();
            CoreCourseFragment.this.container.hideState();

            // A null response, a null list and a list with zero items all take the empty branch.
            if (data != null && data.list != null && !data.list.isEmpty()) {
                for (CoursesResponse.Item item : data.list) {
                    list.add(new CourseRecommendItem(item, 2));
                }
                CoreCourseFragment.this.adapter.setItems(list);
            } else {

                CoreCourseFragment.this.adapter.setItems(null);

                CoreCourseFragment.this.container.showEmptyTip(CoreCourseFragment.this.getString(CourseResources.StringRes2.course_empty));
            }
        }


    };

    @Override
    public void onCurrent() {
        super.onCurrent();
        // Reapplies the transparent status bar and reloads courses each time the fragment becomes
        // current, not only the first time.
        StatusBarUtils.setStatusBarTransparent(activity,true);
        condition.loadCourses();
    }
}
