/*
 * Lists one course included in a service, binding a CourseServiceData.MyCourseInfoBean so that its
 * course name becomes the title and its type name becomes the hint. It has no listener and no
 * click handling, so each row is display-only.
 */
package com.telrobex.course.item;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telrobex.course.CourseResources;
import com.telrobex.course.model.CourseServiceData;
import com.telrobex.platform.common.widgets.recycler.RecyclerHolder;
import com.telrobex.platform.common.widgets.recycler.RecyclerItem;

/**
 * 服务内容
 */
public class ServiceContentItem extends RecyclerItem<CourseServiceData.MyCourseInfoBean> {

    /**
     * Holds the bean as given; bind reads it back through getData.
     */
    public ServiceContentItem(CourseServiceData.MyCourseInfoBean item) {
        super(item);
    }

    @Override
    public int getLayoutId() {
        return CourseResources.LayoutRes2.item_course_service_content;
    }

    @Override
    protected RecyclerHolder createHolder(View view) {
        return new ServiceContentHolder(view);
    }

    class ServiceContentHolder extends RecyclerHolder<ServiceContentItem> {
        TextView titleText;
        TextView hintText;

        /**
         * Views are found by the tv_title and tv_hint ids, so the item_course_service_content
         * layout must define both.
         */
        public ServiceContentHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(CourseResources.IdRes.tv_title);
            hintText = itemView.findViewById(CourseResources.IdRes.tv_hint);
        }

        @Override
        public void bind(int position, ServiceContentItem item) {
            super.bind(position, item);
            CourseServiceData.MyCourseInfoBean bean = item.getData();
            // Unlike the other items, the text goes to setText without StringUtils.nullToEmpty.
            titleText.setText(bean.courseName);
            hintText.setText(bean.typeName);
        }
    }
}
