/*
 * A list cell that shows one selected image and offers a remove button. The String data is handed
 * to ImagerView.loadUrl with rounded corners. A remove tap passes this item back through
 * ImageRemoveListener so the owner can delete it from its list.
 */
package com.telrobex.langya.user.suggest;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;

import com.telrobex.platform.common.image.ImagerView;
import com.telrobex.platform.common.widgets.recycler.RecyclerHolder;
import com.telrobex.platform.common.widgets.recycler.RecyclerItem;
import com.dalrerio.xggj.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 列表中图片展示item
 */

public class ImageSuggestItem extends RecyclerItem<String> {

    private ImageRemoveListener listener;

    public ImageSuggestItem(String data, ImageRemoveListener listener) {
        // The String data is what bind later passes to loadUrl.
        super(data);
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_item_suggest_image;
    }

    @Override
    public int getViewType() {
        // View type 1 keeps this cell apart from AddSuggestItem's type 0 in the same list.
        return 1;
    }

    @Override
    protected RecyclerHolder createHolder(View view) {
        return new ImageSuggestHolder(view);
    }

    public void setListener(ImageRemoveListener listener) {
        this.listener = listener;
    }

    private static class ImageSuggestHolder extends RecyclerHolder<ImageSuggestItem> {
        private ImagerView imageView;
        private ImageButton removeButton;

        public ImageSuggestHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_selected);
            removeButton = itemView.findViewById(R.id.ib_remove);
        }

        @Override
        public void bind(int position, final ImageSuggestItem item) {
            String data = item.getData();
            // The corner radius comes from the corner_medium dimension, converted to whole pixels
            // by getDimensionPixelOffset.
            imageView.roundCorners(getContext().getResources().getDimensionPixelOffset(R.dimen.corner_medium))
                    .loadUrl(data);
            // The listener is reattached on every bind and read at tap time, so a null listener
            // makes the tap do nothing apart from tracking.
            removeButton.setOnClickListener(new View.OnClickListener() {

                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    if (item.listener == null) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    item.listener.onRemove(item);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }

    /**
     * Receives the item itself rather than a position, so removal still works after other entries
     * have shifted.
     */
    public interface ImageRemoveListener {
        void onRemove(ImageSuggestItem item);
    }
}
