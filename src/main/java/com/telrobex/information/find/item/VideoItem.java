/*
 * List row for a video entry with a title and a rounded cover image; tapping it opens the entry's
 * link. VideoItem supplies the video layout and VideoHolder, whose bind fills both views from the
 * Information or blanks them when there is none.
 */
package com.telrobex.information.find.item;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telrobex.information.ResourceIds;
import com.telrobex.information.model.Information;
import com.telrobex.platform.common.Router;
import com.telrobex.platform.common.image.ImagerView;
import com.telrobex.platform.common.widgets.recycler.RecyclerItem;
import com.telrobex.platform.common.widgets.recycler.RecyclerHolder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class VideoItem extends RecyclerItem<Information> {
    /**
     * The record may be null; bind then shows a blank row.
     */
    public VideoItem(Information information) {
        super(information);
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.LayoutRes2.information_item_video;
    }

    @Override
    protected RecyclerHolder createHolder(View view) {
        return new VideoHolder(view);
    }

    class VideoHolder extends RecyclerHolder<VideoItem> {

        TextView titleView;
        ImagerView coverView;

        public VideoHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(ResourceIds.IdRes.textTitle);
            coverView = itemView.findViewById(ResourceIds.IdRes.imgCover);
        }

        @Override
        public void bind(int position, VideoItem item) {
            super.bind(position, item);
            final Information info = item.getData();
            // No data: title cleared and cover made INVISIBLE, which keeps its space in the
            // layout, unlike GONE.
            if (info == null) {
                titleView.setText(null);
                coverView.setVisibility(View.INVISIBLE);
                return;
            }
            titleView.setText(info.title);
            // Assigned on every bind so the tap follows the info of the row currently bound.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    Router.openUrl(v.getContext(), info.link);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            // Requests the cover on every non-null bind, with corners rounded by the corner_medium
            // dimension; unlike the article rows there is no branch for an empty URL.
            coverView.roundCorners(coverView.getResources().getDimensionPixelOffset(ResourceIds.Dimens.corner_medium)).loadUrl(info.cover);
        }
    }
}
