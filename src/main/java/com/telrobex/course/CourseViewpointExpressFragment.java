/*
 * Shows the viewpoint express list from CourseCondition.viewPoints inside a ContainerLayout with
 * pull-to-refresh. onViewReady registers callback and then starts the first
 * condition.loadViewPoints(). The refresh header and the public refreshData make the same call.
 * callback stops the loading indicator on either outcome, then either shows the empty layout or
 * fills the adapter with one ViewPointExpressItem per bean.
 */
package com.telrobex.course;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.course.item.ViewPointExpressItem;
import com.telrobex.course.model.ViewPointExpressBean;
import com.telrobex.course.model.ViewPointExpressData;
import com.telrobex.course.repository.CourseCondition;
import com.telrobex.platform.architecture.ArchitectureUtil;
import com.telrobex.platform.architecture.Character;
import com.telrobex.platform.common.base.BaseFragment;
import com.telrobex.platform.common.widgets.ContainerLayout;
import com.telrobex.platform.common.widgets.recycler.RecyclerAdapter;
import com.telrobex.platform.common.widgets.recycler.RecyclerItem;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class CourseViewpointExpressFragment extends BaseFragment {

    private RecyclerView recycler;
    private CourseCondition condition;
    private RecyclerAdapter adapter = new RecyclerAdapter();
    private ContainerLayout container;
    private LinearLayout emptyLayout;

    private Character<ViewPointExpressData> callback = new Character<ViewPointExpressData>() {
        @Override
        public void onErrorReceived(Throwable throwable) {
            super.onErrorReceived(throwable);
            container.finishLoading();
        }

        @Override
        public void onValueReceived(ViewPointExpressData data) {
            List<RecyclerItem> items = new ArrayList<RecyclerItem>();
            container.finishLoading();
            // Null data, a null list and an empty list are all handled alike: the adapter gets
            // null and the empty layout shows.
            if(data == null || data.list == null || data.list.isEmpty()){
                adapter.setItems(null);
                emptyLayout.setVisibility(View.VISIBLE);
                return;
            }
            // Hidden again here, so a load that returns rows after an empty one removes the empty
            // view.
            emptyLayout.setVisibility(View.GONE);
            for(ViewPointExpressBean bean : data.list){
                items.add(new ViewPointExpressItem(bean));
            }
            adapter.setItems(items);
        }
    };

    @Override
    protected int getLayoutId() {
        return CourseResources.LayoutRes2.fragment_viewpoint_express;
    }

    @Override
    protected void onViewReady(View view) {
        super.onViewReady(view);
        condition = ArchitectureUtil.getFragmentViewModel(this, CourseCondition.class);
        container = (ContainerLayout) view.findViewById(CourseResources.IdRes.container_viewpoint);
        emptyLayout = (LinearLayout) view.findViewById(CourseResources.IdRes.linear_empty);
        recycler = (RecyclerView) view.findViewById(CourseResources.IdRes.rv_course_view_point_express);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(adapter);

        // The observer is registered before the first load is requested.
        condition.viewPoints.observeCharacter(this, callback);
            condition.loadViewPoints();

        container.setRefresh(new ContainerLayout.RefreshHeader() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                condition.loadViewPoints();
            }
        });
    }

    /**
     * Public entry point for a reload; it makes the same call as pull-to-refresh.
     */
    public void refreshData(){
        condition.loadViewPoints();
    }
}
