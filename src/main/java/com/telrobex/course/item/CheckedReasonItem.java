/*
 * Shows one chosen refund reason as a row with its text and a delete icon. getLayoutId supplies
 * the layout, createHolder builds a CheckedReasonHolder, and bind fills it from the item's
 * CourseReasonBean. A delete tap is reported outward only as an id through the listener set with
 * setListener, and the row does not remove itself from any list.
 */
package com.telrobex.course.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telrobex.course.CourseResources;
import com.telrobex.course.model.CourseReasonBean;
import com.telrobex.platform.common.widgets.recycler.RecyclerHolder;
import com.telrobex.platform.common.widgets.recycler.RecyclerItem;

/**
 * 退款选中的原因
 */
public class CheckedReasonItem extends RecyclerItem<CourseReasonBean> {
    /**
     * Optional; while it is null, taps on the delete icon do nothing.
     */
    private OnReasonDeleteListener listener;

    public CheckedReasonItem(CourseReasonBean item) {
        super(item);
    }

    @Override
    public int getLayoutId() {
        return CourseResources.LayoutRes2.item_course_checked_reasons;
    }

    @Override
    protected RecyclerHolder createHolder(View view) {
        return new CheckedReasonHolder(view);
    }

    public void setListener(OnReasonDeleteListener listener) {
        this.listener = listener;
    }

    /**
     * 退款原因删除回调
     */
    public interface OnReasonDeleteListener {
        void onReasonDeleted(int id);
    }

    class CheckedReasonHolder extends RecyclerHolder<CheckedReasonItem> {
        TextView titleText;
        ImageView deleteIcon;

        public CheckedReasonHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(CourseResources.IdRes.tv_course_reasons_checked_title);
            deleteIcon = itemView.findViewById(CourseResources.IdRes.iv_course_reasons_checked_del);
        }

        @Override
        public void bind(int position, CheckedReasonItem item) {
            super.bind(position, item);
            CourseReasonBean bean = item.getData();
            titleText.setText(com.telrobex.langya.util.StringUtils.nullToEmpty(bean.content));
            deleteIcon.setOnClickListener(v -> {
                // Passes the reason's id rather than the adapter position, so the receiver has to
                // find the reason by id before it removes it.
                if (listener != null) listener.onReasonDeleted(bean.id);
            });
        }
    }
}
