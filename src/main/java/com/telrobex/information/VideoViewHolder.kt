/*
 * Binds a video article row: it limits the title and content to one and two lines, shows the first
 * image with small rounded corners, and opens the detail URL full screen.
 */
package com.telrobex.information

import android.view.View
import com.telrobex.platform.common.Router
import com.telrobex.platform.common.image.ImagerView

class VideoViewHolder(itemView: View)
    : BaseArticleViewHolder(itemView) {
    protected val imageView: ImagerView

    init {
        imageView = itemView.findViewById(ResourceIds.IdRes.imageView)
    }

    override fun bind(position: Int, item: BaseInfoItem) {
        titleView.maxLines = 1
        contentView.maxLines = 2
        val imageList = item.data?.imageList
        if (imageList != null) {
            // Only the first image is used; a null or empty list leaves the image view as it was,
            // including any image from an earlier bind.
            val image = imageList.getOrNull(0)
            if (image != null) {
                imageView.roundCorners(resources2.getDimensionPixelSize(ResourceIds.Dimens.corner_small)).loadUrl(image)
            }
        }
        super.bind(position, item)
        itemView.setOnClickListener {
            trackArticleClick(item)
            Router.newRequest("/h5/fullscreen").param("url", item.data?.detailUrl).open(itemView.context)
        }
    }
}
