/*
 * Lets XPopup's image viewer load pictures through Glide, passing any URI object straight to Glide
 * and drawing the result into the viewer's image view.
 */
package com.telrobex.chat.common.utils;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

/**
 * 大图浏览时用 Glide 加载图片。
 */
public class GlideImageLoader implements XPopupImageLoader {

    @Override
    public void loadImage(int position, @NonNull Object uri, @NonNull ImageView imageView) {
        // The request is tied to the image view's lifecycle; the position argument is not used.
        Glide.with(imageView).load(uri).into(imageView);
    }
}
