/*
 * Shows one purchased course in the refund order picker with its product name, its payment time
 * and a selection mark drawn from the bean's select flag. The row never changes that flag itself.
 * A tap only reports the bound position to the OnOrderSelectListener, so the icon changes only
 * after select is updated elsewhere and the row is bound again.
 */
package com.telrobex.course.item;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telrobex.course.CourseResources;
import com.telrobex.course.model.CourseOrderBean;
import com.telrobex.platform.common.widgets.recycler.RecyclerHolder;
import com.telrobex.platform.common.widgets.recycler.RecyclerItem;

/**
 * 退款选择课程
 */
public class RefundOrderItem extends RecyclerItem<CourseOrderBean> {
    private OnOrderSelectListener listener;

    public RefundOrderItem(CourseOrderBean item) {
        super(item);
    }

    @Override
    public int getLayoutId() {
        return CourseResources.LayoutRes2.item_course_refund_order;
    }

    @Override
    protected RecyclerHolder createHolder(View view) {
        return new RefundOrderHolder(view);
    }

    public void setListener(OnOrderSelectListener listener) {
        this.listener = listener;
    }

    /**
     * 退款订单选择回调
     */
    public interface OnOrderSelectListener {
        void onOrderSelected(int position);
    }

    class RefundOrderHolder extends RecyclerHolder<RefundOrderItem> {
        TextView productNameText;
        CheckBox checkBox;
        TextView timeText;

        public RefundOrderHolder(@NonNull View itemView) {
            super(itemView);
            productNameText = itemView.findViewById(CourseResources.IdRes.tv_course_order_title);
            checkBox = itemView.findViewById(CourseResources.IdRes.cb_course_order);
            timeText = itemView.findViewById(CourseResources.IdRes.tv_course_order_time);
        }

        @Override
        public void bind(int position, RefundOrderItem item) {
            super.bind(position, item);
            CourseOrderBean bean = item.getData();
            productNameText.setText(com.telrobex.langya.util.StringUtils.nullToEmpty(bean.productName));
            timeText.setText(com.telrobex.langya.util.StringUtils.nullToEmpty(bean.paymentTime));
            // The checkbox serves only as an image holder. Its button drawable is chosen from
            // select, so select true gives icon_course_refund_select and false gives
            // icon_course_refund_unselect.
            checkBox.setButtonDrawable(getContext().getResources().getDrawable(bean.select ?
                    CourseResources.DrawableRes2.icon_course_refund_select : CourseResources.DrawableRes2.icon_course_refund_unselect));
            // Stops the checkbox from handling taps itself, which leaves the row click as the
            // single path to a selection.
            checkBox.setClickable(false);
            itemView.setOnClickListener(v -> {
                // Reports the position captured at bind time rather than the bean, so the receiver
                // indexes its own list.
                if(listener != null) listener.onOrderSelected(position);
            });
        }
    }
}
