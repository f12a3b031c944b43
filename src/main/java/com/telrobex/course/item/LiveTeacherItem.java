/*
 * Displays a single teacher nickname as one row of the nested horizontal list built by
 * LiveImageItem, which creates one LiveTeacherItem per CourseUserBean. The item carries no
 * listener, so its rows have no click handling of their own.
 */
package com.telrobex.course.item;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telrobex.course.CourseResources;
import com.telrobex.course.model.CourseUserBean;
import com.telrobex.platform.common.widgets.recycler.RecyclerHolder;
import com.telrobex.platform.common.widgets.recycler.RecyclerItem;

/**
 * 直播老师昵称
 */
public class LiveTeacherItem extends RecyclerItem<CourseUserBean> {

    /**
     * Wraps the bean as given; bind reads it back through getData.
     */
    public LiveTeacherItem(CourseUserBean item) {
        super(item);
    }

    @Override
    public int getLayoutId() {
        return CourseResources.LayoutRes2.item_course_live_teacher;
    }

    @Override
    protected RecyclerHolder createHolder(View view) {
        return new LiveTeacherHolder(view);
    }

    class LiveTeacherHolder extends RecyclerHolder<LiveTeacherItem> {
        /**
         * Looked up once in the constructor, so bind only has to set the text.
         */
        TextView nicknameText;

        public LiveTeacherHolder(@NonNull View itemView) {
            super(itemView);
            nicknameText = itemView.findViewById(CourseResources.IdRes.tv_course_live_nickname);
        }

        @Override
        public void bind(int position, LiveTeacherItem item) {
            // A missing nickname goes through StringUtils.nullToEmpty rather than being passed straight to
            // setText.
            super.bind(position, item);
            CourseUserBean bean = item.getData();
            nicknameText.setText(com.telrobex.langya.util.StringUtils.nullToEmpty(bean.nickname));
        }
    }
}
