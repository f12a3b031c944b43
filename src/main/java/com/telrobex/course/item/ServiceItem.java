/*
 * Renders one course-service order card with the product name, a start-end time range, a status
 * label and, for some statuses, an action strip. bind picks the strip's visibility, its text and
 * the label color from the numeric status, and the strip's click handler branches on the same
 * status, so the two must be changed together. Tapping the card serializes myCourseInfo with Gson
 * and opens CourseServiceContentActivity with it and the title as extras. Only the refused-refund
 * case is handed back to the caller through OnServiceClickListener; the other actions start
 * directly from the holder.
 */
package com.telrobex.course.item;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.Gson;
import com.telrobex.course.CourseResources;
import com.telrobex.course.customerservice.CourseServiceContentActivity;
import com.telrobex.course.model.CourseServiceData;
import com.telrobex.platform.common.widgets.recycler.RecyclerHolder;
import com.telrobex.platform.common.widgets.recycler.RecyclerItem;
import com.sankuai.waimai.router.common.DefaultUriRequest;

/**
 * 课服
 */
public class ServiceItem extends RecyclerItem<CourseServiceData> {
    /**
     * Passed in through the constructor and may be null, in which case taps on the status 6 strip
     * do nothing.
     */
    private OnServiceClickListener listener;

    public ServiceItem(CourseServiceData item, OnServiceClickListener listener) {
        super(item);
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return CourseResources.LayoutRes2.item_course_service;
    }

    @Override
    protected RecyclerHolder createHolder(View view) {
        return new ServiceHolder(view);
    }

    class ServiceHolder extends RecyclerHolder<ServiceItem> {
        TextView titleText;
        TextView timeText;
        ConstraintLayout statusLayout;
        TextView statusText;
        TextView serviceStatusText;

        public ServiceHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(CourseResources.IdRes.tv_title);
            timeText = itemView.findViewById(CourseResources.IdRes.tv_time);
            statusLayout = itemView.findViewById(CourseResources.IdRes.cs_status);
            statusText = itemView.findViewById(CourseResources.IdRes.tv_status);
            serviceStatusText = itemView.findViewById(CourseResources.IdRes.tv_service_status);
        }

        @Override
        public void bind(int position, ServiceItem item) {
            super.bind(position, item);
            CourseServiceData serviceData = item.getData();
            titleText.setText(com.telrobex.langya.util.StringUtils.nullToEmpty(serviceData.productName));
            // A missing end becomes empty, so a start of "A" with a null end shows "A-".
            timeText.setText(String.format("%s-%s",
                    com.telrobex.langya.util.StringUtils.nullToEmpty(serviceData.startTime), com.telrobex.langya.util.StringUtils.nullToEmpty(serviceData.endTime)));
            // statusStr is set as it is, without going through nullToEmpty like the fields above.
            serviceStatusText.setText(serviceData.statusStr);

            // Statuses 0, 3 and any unlisted value hide the strip and use the in-service color.
            // Only 1 and 6 show the strip, and only 6 switches the label to the refusal color.
            // Every branch sets both visibility and color because recycled holders keep the last
            // card's values.
            if (serviceData.status == 0) {
                statusLayout.setVisibility(View.GONE);
                serviceStatusText.setTextColor(serviceStatusText.getContext().getResources().getColor(CourseResources.ColorRes2.course_service_in_service));
            } else if (serviceData.status == 3) {
                statusLayout.setVisibility(View.GONE);
                serviceStatusText.setTextColor(serviceStatusText.getContext().getResources().getColor(CourseResources.ColorRes2.course_service_in_service));
            } else if (serviceData.status == 1) { // 退款待签收
                statusLayout.setVisibility(View.VISIBLE);
                statusText.setText(CourseResources.StringRes2.course_service_refund_to_be_signed);
                serviceStatusText.setTextColor(serviceStatusText.getContext().getResources().getColor(CourseResources.ColorRes2.course_service_in_service));
            } else if (serviceData.status == 6) { // 拒绝退款
                statusLayout.setVisibility(View.VISIBLE);
                statusText.setText(CourseResources.StringRes2.course_service_refund_see_reason);
                serviceStatusText.setTextColor(serviceStatusText.getContext().getResources().getColor(CourseResources.ColorRes2.course_service_refund_refuse));
            } else {
                statusLayout.setVisibility(View.GONE);
                serviceStatusText.setTextColor(serviceStatusText.getContext().getResources().getColor(CourseResources.ColorRes2.course_service_in_service));
            }
            // Reads status again at click time. Only 1 and 6 lead to an action here; any other
            // value does nothing.
            statusLayout.setOnClickListener(v -> {
                int status = serviceData.status;
                if (status == 1) { // 退款待签收
                    // Starts a DefaultUriRequest to the /safe/cardphone path, with orderCode as
                    // its only extra.
                    DefaultUriRequest request = new DefaultUriRequest(getContext(), "/safe/cardphone");
                    request.putExtra("orderCode", serviceData.orderCode);
                    request.start();
                } else if (status == 6) { // 拒绝退款点击回调
                    if (listener != null) listener.onServiceClick(serviceData);
                }
            });
            itemView.setOnClickListener(v -> {
                // Serialized on each tap, so the activity gets myCourseInfo as it is at that
                // moment; with Gson a null value becomes the JSON text null.
                String content = new Gson().toJson(serviceData.myCourseInfo);
                v.getContext().startActivity(new Intent(v.getContext(), CourseServiceContentActivity.class)
                        .putExtra("title", serviceData.productName)
                        .putExtra("content", content));
            });
        }
    }

    /**
     * 退款被拒点击响应
     */
    public interface OnServiceClickListener {
        /**
         * Receives the whole CourseServiceData rather than an id.
         */
        void onServiceClick(CourseServiceData data);
    }
}
