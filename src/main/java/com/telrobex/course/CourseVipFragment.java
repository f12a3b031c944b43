/*
 * Shows the VIP course home, loaded through CourseCondition.home: a header built from a short
 * link, followed by one row per VIP course. onCurrent and pull-to-refresh both call
 * condition.loadHome(), and callback rebuilds the whole list on each result. A scroll listener
 * keeps a running offset, which updateTitleStyle uses to switch the title bar between a
 * transparent style and a filled style. On a CodeException with code 201, callback shows a toast
 * saying the user info has expired and asking the user to log in again, then clears user.
 */
package com.telrobex.course;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.course.item.CourseVipHeaderItem;
import com.telrobex.course.item.CourseVipItem;
import com.telrobex.course.model.CourseMultiple;
import com.telrobex.course.model.CourseVipBean;
import com.telrobex.course.repository.CourseCondition;
import com.telrobex.platform.architecture.ArchitectureUtil;
import com.telrobex.platform.architecture.Character;
import com.telrobex.platform.common.api.exception.CodeException;
import com.telrobex.platform.common.base.BaseFragment;
import com.telrobex.platform.common.widgets.ContainerLayout;
import com.telrobex.platform.common.widgets.recycler.RecyclerAdapter;
import com.telrobex.platform.common.widgets.recycler.RecyclerItem;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.sankuai.waimai.router.Router;

public class CourseVipFragment extends BaseFragment {

    private RecyclerView recycler;
    private ContainerLayout container;
    private RecyclerAdapter adapter = new RecyclerAdapter();
    private CourseCondition condition;
    private PageController user;
    private RelativeLayout titleLayout;
    private TextView titleView;
    /**
     * Running sum of -dy from every scroll event, so scrolling down drives it negative; only its
     * absolute value is compared.
     */
    private int scrollOffset = 0;

    @Override
    protected int getLayoutId() {
        return CourseResources.LayoutRes2.fragment_course_vip;
    }

    @Override
    protected void onViewReady(View view) {
        super.onViewReady(view);
        container = (ContainerLayout) view.findViewById(CourseResources.IdRes.container);
        recycler = (RecyclerView) view.findViewById(CourseResources.IdRes.recyclerView);
        titleLayout = (RelativeLayout) view.findViewById(CourseResources.IdRes.relayout_title);
        titleView = (TextView) view.findViewById(CourseResources.IdRes.textTitle);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Example: three downward scrolls of 40px give -120. If space_xlarge is smaller
                // than 120px, the title turns opaque, and scrolling back up 120px returns the
                // offset to 0 and the transparent style.
                scrollOffset -= dy;
                updateTitleStyle();
            }
        });
        recycler.setAdapter(adapter);
        user = Router.getService(PageController.class, "course_user");
        condition = ArchitectureUtil.getFragmentViewModel(this, CourseCondition.class);
        condition.home.observe(this, callback);
        container.setRefresh(new ContainerLayout.RefreshHeader() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                condition.loadHome();
            }
        });
    }

    @Override
    public void onCurrent() {
        // super.onCurrent runs before the reload, and the load result arrives through callback.
        super.onCurrent();
        condition.loadHome();
    }

    private Character<CourseMultiple> callback = new Character<CourseMultiple>() {
        @Override
        public void onErrorReceived(Throwable throwable) {
            super.onErrorReceived(throwable);
            container.finishLoading();
            // Only a CodeException whose code is 201 triggers the toast and clears user; any other
            // error just ends the loading state.
            if (throwable instanceof CodeException && ((CodeException) throwable).getCode() == 201) {
                Toast.makeText(activity, "用户信息已失效,请重新登录", Toast.LENGTH_LONG).show();
                user.clear();
            }
        }

        @Override
        public void onValueReceived(CourseMultiple multiple) {
            container.finishLoading();
            List<RecyclerItem> items = new ArrayList<RecyclerItem>();
            // The header is placed first at position 0, followed by one CourseVipItem per bean in
            // list order.
            items.add(new CourseVipHeaderItem(multiple.shortLink));
            for (CourseVipBean bean : multiple.vipBeanList) {
                items.add(new CourseVipItem(bean));
            }
            adapter.setItems(items);
        }
    };


    // Title bar turns opaque once the list has scrolled past space_xlarge
    protected void updateTitleStyle() {
        int height = getResources().getDimensionPixelOffset(CourseResources.DimenRes.space_xlarge);
        // Because the check uses >, an offset exactly equal to the threshold still gets the
        // transparent style.
        if (Math.abs(scrollOffset) > height) {
            titleLayout.setBackgroundResource(CourseResources.ColorRes2.colorForeground);
            titleView.setTextColor(getResources().getColor(CourseResources.ColorRes2.text_main));
        } else {
            titleLayout.setBackgroundResource(CourseResources.ColorRes2.transparent);
            titleView.setTextColor(getResources().getColor(CourseResources.ColorRes2.colorForeground));
        }
    }


}
