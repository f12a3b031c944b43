/*
 * Shows one refund reason with a checkbox and records each row's checked state in the static
 * CourseServiceReasonsPop.checkedStates map, keyed by adapter position. bind seeds that map from
 * the bean's select flag. A direct checkbox change and a tap on the row both write the new state
 * back and swap the checkbox icon. These taps do not update the bean's select field, so the map is
 * the live record of the choices.
 */
package com.telrobex.course.item;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telrobex.course.CourseResources;
import com.telrobex.course.customerservice.CourseServiceReasonsPop;
import com.telrobex.course.model.CourseReasonBean;
import com.telrobex.platform.common.widgets.recycler.RecyclerHolder;
import com.telrobex.platform.common.widgets.recycler.RecyclerItem;

/**
 * 退款原因
 */
public class RefundReasonItem extends RecyclerItem<CourseReasonBean> {

    public RefundReasonItem(CourseReasonBean item) {
        super(item);
    }

    @Override
    public int getLayoutId() {
        return CourseResources.LayoutRes2.item_course_refund_reasons;
    }

    @Override
    protected RecyclerHolder createHolder(View view) {
        return new RefundReasonHolder(view);
    }

    class RefundReasonHolder extends RecyclerHolder<RefundReasonItem> {
        TextView titleText;
        CheckBox checkBox;

        public RefundReasonHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(CourseResources.IdRes.tv_course_reasons_title);
            checkBox = itemView.findViewById(CourseResources.IdRes.cb_course_reasons);
        }

        @Override
        public void bind(int position, RefundReasonItem item) {
            super.bind(position, item);
            CourseReasonBean bean = item.getData();
            titleText.setText(com.telrobex.langya.util.StringUtils.nullToEmpty(bean.content));
            checkBox.setButtonDrawable(getContext().getResources().getDrawable(bean.select ?
                    CourseResources.DrawableRes2.icon_course_reasons_select : CourseResources.DrawableRes2.icon_course_reasons_unselect));
            // Clearing the listener before setChecked keeps the listener left from an earlier bind
            // from firing for the old position while the new state is restored.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(bean.select);
            // Seeding on bind gives the map an entry for every row bound so far; for example, row
            // 2 with select false stores 2 → false.
            CourseServiceReasonsPop.checkedStates.put(position, bean.select);
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                CourseServiceReasonsPop.checkedStates.put(position, isChecked);
                checkBox.setButtonDrawable(getContext().getResources().getDrawable(isChecked ?
                        CourseResources.DrawableRes2.icon_course_reasons_select : CourseResources.DrawableRes2.icon_course_reasons_unselect));
            });
            itemView.setOnClickListener(v -> {
                // A row tap toggles the box. setChecked also fires the change listener above, so
                // the map and the icon are written twice with the same value.
                boolean isChecked = !checkBox.isChecked();
                checkBox.setChecked(isChecked);
                CourseServiceReasonsPop.checkedStates.put(position, isChecked);
                checkBox.setButtonDrawable(getContext().getResources().getDrawable(isChecked ?
                        CourseResources.DrawableRes2.icon_course_reasons_select : CourseResources.DrawableRes2.icon_course_reasons_unselect));
            });
        }
    }
}
