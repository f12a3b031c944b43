/*
 * Binds a viewpoint row from a ViewPointExpressBean. The row combines a name, the first flash-news
 * snippet, and the latest news headline with its time. When teachers are present, it also shows a
 * cover image and a horizontal teacher strip, and a tap opens the /strategy route. The holder
 * first blanks every text view, then fills only what the bean carries, so a reused holder never
 * shows another row's text. The teacher list decides the rest: without teachers the cover is
 * cleared and the row is not clickable, and with them Glide loads a corner-rounded cover and
 * touches on the strip go to the row.
 */
package com.telrobex.course.item;

import com.telrobex.langya.util.StringUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.telrobex.chat.common.utils.CommonUtils;
import com.telrobex.course.CourseResources;
import com.telrobex.course.common.utils.CornerTransform;
import com.telrobex.course.model.CourseUserBean;
import com.telrobex.course.model.ViewPointExpressBean;
import com.telrobex.platform.common.widgets.recycler.RecyclerAdapter;
import com.telrobex.platform.common.widgets.recycler.RecyclerHolder;
import com.telrobex.platform.common.widgets.recycler.RecyclerItem;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class ViewPointExpressItem extends RecyclerItem<ViewPointExpressBean> {

    public ViewPointExpressItem(ViewPointExpressBean bean) {
        super(bean);
    }

    @Override
    public int getLayoutId() {
        return CourseResources.LayoutRes2.item_viewpoint_express;
    }

    @Override
    protected RecyclerHolder createHolder(View itemView) {
        return new ViewPointExpressHolder(itemView);
    }

    /**
     * Inner holder; its teacher adapter is created once and reused, with its items replaced on
     * each bind that has teachers.
     */
    class ViewPointExpressHolder extends RecyclerHolder<ViewPointExpressItem> {
        TextView titleView, dynamicView,contentTitleView;
        RecyclerView teacherList;
        ImageView coverView;
        TextView timeView;
        ConstraintLayout titleContainer;
        RecyclerAdapter adapter=new RecyclerAdapter();

        public ViewPointExpressHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(CourseResources.IdRes.tv_viewpoint_title);
            dynamicView = itemView.findViewById(CourseResources.IdRes.tv_viewpoint_dynamic);
            contentTitleView=itemView.findViewById(CourseResources.IdRes.tv_viewpoint_content_title);
            teacherList = itemView.findViewById(CourseResources.IdRes.rv_viewpoint_teacher);
            coverView = itemView.findViewById(CourseResources.IdRes.iv_viewpoint_bg);
            timeView=itemView.findViewById(CourseResources.IdRes.tv_viewpoint_content_time);
            titleContainer=itemView.findViewById(CourseResources.IdRes.container_title);
        }

        @Override
        public void bind(int p, ViewPointExpressItem item) {
            super.bind(p, item);
            // Reset first because flashnews and news are optional, and a recycled holder would
            // otherwise keep the previous row's text.
            dynamicView.setText("");
            titleView.setText("");
            contentTitleView.setText("");
            timeView.setText("");
            ViewPointExpressBean bean = item.getData();
            // The title container shows whenever news is non-null; an empty news list still shows
            // it, with blank text.
            titleContainer.setVisibility(bean.news==null?View.GONE:View.VISIBLE);
            titleView.setText(StringUtils.nullToEmpty(bean.name));
            List<ViewPointExpressBean.FlashnewsBean> flashnews = bean.flashnews;
            // Only the first flash-news entry is shown.
            if (flashnews != null && !flashnews.isEmpty()) {
                dynamicView.setText(flashnews.get(0).content);
            }
            List<ViewPointExpressBean.NewsBean> news = bean.news;
            if (news != null) {
                // Any exception here leaves the time and headline blank, for example an empty news
                // list, a null createdAt or one shorter than 10 characters. The time is set first,
                // so a failing substring also skips the headline.
                try {
                    // characters 5..10 of the creation time
                    timeView.setText(news.get(0).createdAt.substring(5,10));
                    contentTitleView.setText(bean.news.get(0).title);
                }catch (Exception e){
                }
            }

            List<CourseUserBean> teacherInfo = bean.teacherInfo;
            if (teacherInfo == null || teacherInfo.isEmpty()) {
                teacherList.setVisibility(View.GONE);
                // Without teachers, the Glide load on the cover is cleared and the click listener
                // removed, so a recycled row neither shows the old cover nor navigates.
                Glide.with(getContext()).clear(coverView);
                itemView.setOnClickListener(null);
            } else {
                teacherList.setVisibility(View.VISIBLE);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                teacherList.setLayoutManager(linearLayoutManager);
                teacherList.setAdapter(adapter);

                // hand touches on the teacher list over to the whole item
                teacherList.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // When itemView consumes the event, returning true here keeps the strip
                        // from handling that event itself.
                        return itemView.onTouchEvent(event);
                    }
                });

                // The radius is 12dp converted to pixels for this device, and setCorners turns on
                // only the last two of its four corner flags.
                CornerTransform transformation =
                        new CornerTransform(getContext(), CommonUtils.dipToPx(getContext(), 12));
                transformation.setCorners(false, false, true, true);
                // skipMemoryCache makes Glide neither read nor store this bitmap in its memory
                // cache, so every bind decodes the cover again.
                RequestOptions options =new RequestOptions()
                        .transforms(transformation)
                        .skipMemoryCache(true);
                Glide.with(getContext())
                        .asBitmap()
                        .apply(options)
                        .load(bean.cover)
                        .into(coverView);
                // Each teacher becomes a VipTeacherItem built without a parent bean, and setItems
                // replaces the adapter's previous items.
                List list=new ArrayList<>();
                for(CourseUserBean b:teacherInfo)
                    list.add(new VipTeacherItem(b));
                adapter.setItems(list);

                // Tapping opens /strategy with roomId under the "id" extra. The listener exists
                // only in this branch, because the no-teacher branch clears it.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        new DefaultUriRequest(getContext() ,"/strategy")
                                .putExtra("id",bean.roomId)
                                .start();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }

        }
    }
}
