/*
 * Stand-in for XPopup's XPopupImageLoader (com.lxj:xpopup, which no registry serves): how the
 * image viewer gets its picture into its view; the app hands in its own loader.
 */
package com.lxj.xpopup.interfaces;

import android.widget.ImageView;

import androidx.annotation.NonNull;

public interface XPopupImageLoader {

    void loadImage(int position, @NonNull Object uri, @NonNull ImageView imageView);
}
