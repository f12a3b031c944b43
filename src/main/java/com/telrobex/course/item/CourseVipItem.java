/*
 * Binds one VIP course entry to a list row. The item supplies the layout and the holder, and
 * CourseVipHolder fills a type label, title, content, rounded cover, an optional play icon and a
 * horizontal teacher strip from the CourseVipBean. vipType drives three things together: the label
 * text, whether the play icon shows, and where a tap leads. Type 2 opens the in-app strategy route
 * with the room id, while other types open roomLink through Router.
 */
package com.telrobex.course.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.course.CourseResources;
import com.telrobex.course.model.CourseUserBean;
import com.telrobex.course.model.CourseVipBean;
import com.telrobex.platform.common.Router;
import com.telrobex.platform.common.image.ImagerView;
import com.telrobex.platform.common.widgets.recycler.RecyclerAdapter;
import com.telrobex.platform.common.widgets.recycler.RecyclerHolder;
import com.telrobex.platform.common.widgets.recycler.RecyclerItem;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class CourseVipItem extends RecyclerItem<CourseVipBean> {

    public CourseVipItem(CourseVipBean bean) {
        super(bean);
    }

    @Override
    public int getLayoutId() {
        return CourseResources.LayoutRes2.item_course_vip;
    }

    @Override
    protected RecyclerHolder createHolder(View itemView) {
        return new CourseVipHolder(itemView);
    }

    /**
     * Static holder; the item arrives through bind, and the click handler closes over that bind's
     * bean.
     */
    static class CourseVipHolder extends RecyclerHolder<CourseVipItem> {

        private ImagerView coverView;
        private ImageView playIconView;
        private TextView hintView;
        private TextView titleView;
        private TextView contentView;
        private RecyclerView teacherList;
        RecyclerAdapter teacherAdapter=new RecyclerAdapter();

        public CourseVipHolder(@NonNull View itemView) {
            super(itemView);
            coverView = itemView.findViewById(CourseResources.IdRes.img);
            playIconView = itemView.findViewById(CourseResources.IdRes.img_play);
            hintView = itemView.findViewById(CourseResources.IdRes.tv_hint);
            titleView = itemView.findViewById(CourseResources.IdRes.tv_title);
            contentView = itemView.findViewById(CourseResources.IdRes.tv_content);

            // The teacher strip's horizontal layout manager and adapter are set once here, so each
            // bind only swaps the adapter's items.
            teacherList = itemView.findViewById(CourseResources.IdRes.recyclerView_teacher);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            teacherList.setLayoutManager(linearLayoutManager);
            teacherList.setAdapter(teacherAdapter);
        }

        @Override
        public void bind(int p, CourseVipItem item) {
            super.bind(p, item);
            CourseVipBean bean = item.getData();
            // vipType 1 and 2 each get their own label; 3 and any other value, such as 0, fall
            // through to the third label.
            hintView.setText(bean.vipType == 1 ? "图文直播" : (bean.vipType == 2 ? "策略间" : "视频直播"));
            titleView.setText(bean.title);
            contentView.setText(bean.content);
            coverView
                    .roundCorners(getResources().getDimensionPixelOffset(CourseResources.DimenRes.space_micro))
                    .loadUrl(bean.cover);
            // The play icon shows only for vipType 3; other types collapse it with GONE.
            playIconView.setVisibility(bean.vipType == 3 ? View.VISIBLE : View.GONE);

            List<CourseUserBean> teacherInfo = bean.teacherInfo;

            // A null teacherInfo still yields an empty list, so setItems clears teachers left from
            // the row this holder showed before. Each VipTeacherItem also receives the parent
            // bean.
            List list=new ArrayList<>();
            if(teacherInfo!=null)
            for(CourseUserBean b:teacherInfo)
                list.add(new VipTeacherItem(b,bean));
            teacherAdapter.setItems(list);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The instrumentation calls bracket the navigation: enter before it, then
                    // tracking and exit after it.
                    NBSActionInstrumentation.onClickEventEnter(v);
                    // vipType 2 starts the /strategy route with roomId under the "id" extra; every
                    // other type goes to roomLink through Router.
                    if(bean.vipType==2){
                        new DefaultUriRequest(getContext() ,"/strategy")
                                .putExtra("id",bean.roomId)
                                .start();
                    }else
                        Router.openUrl(getContext(), bean.roomLink);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }

}
