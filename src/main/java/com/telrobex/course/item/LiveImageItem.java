/*
 * Renders a live broadcast card with a rounded cover image, a title, the dynamic text and a
 * horizontal strip of teacher nicknames. A tap on the card opens the room link through
 * Router.openUrl. The holder owns one RecyclerAdapter for the nested teacher list and refills it
 * on each bind with one LiveTeacherItem per teacher. When the bean has no teachers, the strip is
 * hidden and the early return leaves the adapter as it was.
 */
package com.telrobex.course.item;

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

import java.util.ArrayList;
import java.util.List;

/**
 * 直播图片
 */
public class LiveImageItem extends RecyclerItem<CourseArticleLiveBean> {

    public LiveImageItem(CourseArticleLiveBean item) {
        super(item);
    }

    @Override
    public int getLayoutId() {
        return CourseResources.LayoutRes2.item_course_live_image;
    }

    @Override
    protected RecyclerHolder createHolder(View view) {
        return new LiveImageHolder(view);
    }

    class LiveImageHolder extends RecyclerHolder<LiveImageItem> {
        ImagerView coverImage;
        TextView titleText;
        RecyclerView teacherList;
        TextView dynamicText;
        /**
         * Created once per holder and attached again on each bind, so a recycled holder reuses
         * this adapter instead of allocating a new one each time.
         */
        RecyclerAdapter teacherAdapter = new RecyclerAdapter();

        public LiveImageHolder(@NonNull View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(CourseResources.IdRes.iv_course_live_image);
            titleText = itemView.findViewById(CourseResources.IdRes.tv_course_image_title);
            teacherList = itemView.findViewById(CourseResources.IdRes.rv_course_live_teacher);
            dynamicText = itemView.findViewById(CourseResources.IdRes.tv_course_live_dynamic);
        }

        @Override
        public void bind(int position, LiveImageItem item) {
            super.bind(position, item);
            CourseArticleLiveBean bean = item.getData();
            // The corner radius is read in pixels from the corner_medium dimension, then the
            // placeholder color and the cover URL are applied in the same builder chain.
            coverImage.roundCorners(getContext().getResources().getDimensionPixelOffset(CourseResources.DimenRes.corner_medium))
                    .setPlaceholder(CourseResources.ColorRes2.course_place)
                    .loadUrl(bean.cover);
            titleText.setText(com.telrobex.langya.util.StringUtils.nullToEmpty(bean.title));
            dynamicText.setText(com.telrobex.langya.util.StringUtils.nullToEmpty(bean.content));
            itemView.setOnClickListener(v -> {
                Router.openUrl(getContext(), bean.roomLink);
            });
            List<CourseUserBean> teacherInfo = bean.teacherInfo;
            // Null and empty lists are handled alike. Visibility is set on both paths because a
            // recycled holder may still carry the previous card's state.
            if (teacherInfo == null || teacherInfo.isEmpty()) {
                teacherList.setVisibility(View.GONE);
                return;
            }
            teacherList.setVisibility(View.VISIBLE);
            // A new horizontal LinearLayoutManager is built on every bind and replaces the one set
            // before.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            teacherList.setLayoutManager(layoutManager);
            teacherList.setAdapter(teacherAdapter);
            // Keeps teacher order, so three teachers give three LiveTeacherItem rows in the same
            // sequence, typed as RecyclerItem to match the list passed to setItems.
            List<RecyclerItem> list = new ArrayList<>();
            for (CourseUserBean userBean : teacherInfo) {
                list.add(new LiveTeacherItem(userBean));
            }
           teacherAdapter.setItems(list);
        }
    }
}
