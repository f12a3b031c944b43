/*
 * Stand-in for XPopup's ImageViewerPopupView (com.lxj:xpopup, which no registry serves): shows
 * one image fitted to the screen on black, loaded by the app's loader; a tap closes it. It opens
 * without a transition from the source view and has no save button.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.interfaces.XPopupImageLoader;

public class ImageViewerPopupView extends BasePopupView {

    private final ImageView imageView;
    private Object url;
    private XPopupImageLoader imageLoader;

    public ImageViewerPopupView(@NonNull Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(v -> dismiss());
        imageView.setOnClickListener(v -> dismiss());
    }

    public ImageViewerPopupView setSingleSrcView(ImageView srcView, Object url) {
        this.url = url;
        return this;
    }

    public ImageViewerPopupView setXPopupImageLoader(XPopupImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    @Override
    protected void onShow() {
        if (imageLoader != null && url != null) {
            imageLoader.loadImage(0, url, imageView);
        }
    }
}
