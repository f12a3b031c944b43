/*
 * Binds one live-video course entry to a list row. CourseLiveVideoItem supplies the layout id and
 * the holder factory. Its inner CourseLiveVideoHolder looks up the views once, then on each bind
 * fills the title, cover, description, live badge and a horizontal strip of teachers from the
 * CourseArticleLiveBean. Tapping the row opens the bean's roomLink through Router. Holders are
 * reused for other rows, so bind sets each view's text and visibility itself rather than relying
 * on layout defaults.
 */
package com.telrobex.course.item;

import com.telrobex.langya.util.StringUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.course.CourseResources;
import com.telrobex.course.model.CourseArticleLiveBean;
import com.telrobex.course.model.CourseUserBean;
import com.telrobex.platform.common.Router;
import com.telrobex.platform.common.image.ImagerView;
import com.telrobex.platform.common.widgets.recycler.RecyclerAdapter;
import com.telrobex.platform.common.widgets.recycler.RecyclerHolder;
import com.telrobex.platform.common.widgets.recycler.RecyclerItem;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class CourseLiveVideoItem extends RecyclerItem<CourseArticleLiveBean> {

    public CourseLiveVideoItem(CourseArticleLiveBean bean) {
        super(bean);
    }

    @Override
    public int getLayoutId() {
        return CourseResources.LayoutRes2.item_course_live_video;
    }

    @Override
    protected RecyclerHolder createHolder(View itemView) {
        return new CourseLiveVideoHolder(itemView);
    }

    /**
     * Inner holder whose teacher adapter is created once per holder and reused on every bind, so
     * only the adapter's items change between rows.
     */
    class CourseLiveVideoHolder extends RecyclerHolder<CourseLiveVideoItem> {
        TextView titleView;
        ImagerView coverView;
        RecyclerView teacherList;
        TextView livingView;
        TextView dynamicView;
        RecyclerAdapter teacherAdapter=new RecyclerAdapter();

        public CourseLiveVideoHolder(@NonNull View itemView) {
            super(itemView);

            titleView = itemView.findViewById(CourseResources.IdRes.tv_course_video_title);
            coverView = itemView.findViewById(CourseResources.IdRes.iv_course_video);
            teacherList = itemView.findViewById(CourseResources.IdRes.rv_course_video_teacher);
            livingView = itemView.findViewById(CourseResources.IdRes.tv_course_living);
            dynamicView = itemView.findViewById(CourseResources.IdRes.tv_course_video_dynamic);
        }

        @Override
        public void bind(int p, CourseLiveVideoItem item) {
            super.bind(p, item);
            CourseArticleLiveBean bean = item.getData();
            titleView.setText(StringUtils.nullToEmpty(bean.title));
            // The corner radius is the corner_medium dimension in pixels, and the course_place
            // colour shows until the cover URL has loaded.
            coverView
                    .roundCorners(
                            getContext()
                                    .getResources()
                                    .getDimensionPixelOffset(CourseResources.DimenRes.corner_medium))
                    .setPlaceholder(CourseResources.ColorRes2.course_place)
                    .loadUrl(bean.cover);
            dynamicView.setText(StringUtils.nullToEmpty(bean.content));
            // The live badge shows only when type is 1; any other value, including 0, hides it
            // with GONE so it takes no space.
            livingView.setVisibility(bean.type==1?View.VISIBLE:View.GONE);
            // A new listener is set on every bind so the click captures this bind's bean, not the
            // bean of the row the holder showed before.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    Router.openUrl(getContext(), bean.roomLink);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            List<CourseUserBean> teacherInfo = bean.teacherInfo;
            // A null or empty teacher list hides the strip instead of building any items.
            if (teacherInfo == null || teacherInfo.isEmpty()) {
                teacherList.setVisibility(View.GONE);
            } else {
                teacherList.setVisibility(View.VISIBLE);
                // The horizontal layout manager and the shared adapter are assigned again on each
                // bind that has teachers.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                teacherList.setLayoutManager(linearLayoutManager);
                teacherList.setAdapter(teacherAdapter);

                // Each teacher becomes one LiveTeacherItem, so three teachers give three items,
                // and setItems replaces whatever the adapter held.
                List list=new ArrayList<>();
                for(CourseUserBean b:teacherInfo)
                    list.add(new LiveTeacherItem(b));
                teacherAdapter.setItems(list);
            }

        }
    }
}
