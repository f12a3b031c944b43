package com.telrobex.information

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import com.scwang.smartrefresh.layout.util.DensityUtil

/**
 * 保存图片按钮
 */
fun createSaveAlbumView(context: Context): ImageView {

    val imageView = ImageView(context)
    imageView.setBackgroundResource(ResourceIds.Drawables.icon_save_album)
    imageView.scaleType = ImageView.ScaleType.CENTER_CROP
    val params = FrameLayout.LayoutParams(DensityUtil.dp2px(102f), DensityUtil.dp2px(32f))
    // Anchors the button to the bottom trailing corner, so it only works inside a FrameLayout
    // parent.
    params.gravity = Gravity.BOTTOM or Gravity.END
    // These margins are raw pixels and are not converted through DensityUtil.b like the size is.
    params.setMargins(0, 0, 32, 63)
    imageView.layoutParams = params


    return imageView
}
