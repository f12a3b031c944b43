/*
 * Shows one advertisement as a rounded banner image inside the shared recycler list. The item
 * wraps an ADBean and names its layout, and its holder finds the image view once. On each bind the
 * holder loads the ad's origin image and makes the whole row open the ad's imageAction through
 * Router.
 */
package com.telrobex.course.courseinfo;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.telrobex.course.CourseResources;
import com.telrobex.course.model.ADBean;
import com.telrobex.platform.common.Router;
import com.telrobex.platform.common.widgets.recycler.RecyclerHolder;
import com.telrobex.platform.common.widgets.recycler.RecyclerItem;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CourseBannerInfoItem extends RecyclerItem<ADBean> {
    public CourseBannerInfoItem(ADBean data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        return CourseResources.LayoutRes2.item_course_banner_info;
    }

    @Override
    protected RecyclerHolder createHolder(View itemView) {
        return new BannerInfoHolder(itemView);
    }

    private class BannerInfoHolder extends RecyclerHolder<CourseBannerInfoItem> {
        ImageView image;

        public BannerInfoHolder(@NonNull View itemView) {
            super(itemView);

            image = itemView.findViewById(CourseResources.IdRes.iv_course_banner);
        }

        @Override
        public void bind(int position, CourseBannerInfoItem data) {
            super.bind(position, data);
            ADBean ad = data.getData();
            // Glide's RoundedCorners takes its radius in pixels, so the corners are 8 px at any
            // screen density.
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(8));
            // The image load and the click listener both need img and its origin to be present;
            // when either is null, bind sets neither.
            if (ad.img != null && ad.img.origin != null) {
                Glide.with(getContext()).load(ad.img.origin.url).apply(requestOptions).into(image);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // The enter and exit calls bracket the click for the instrumentation
                        // agent, and trackViewOnClick reports it to the analytics SDK; only the
                        // Router.open call does the navigation.
                        NBSActionInstrumentation.onClickEventEnter(v);
                        // The listener captures the ad from this bind, so a tap opens the action
                        // of the ad bound at that time.
                        Router.open(getContext(), ad.imageAction);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }
        }
    }
}
