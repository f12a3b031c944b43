/*
 * Binds an article row with at most one thumbnail next to its title and content, then leaves the
 * rest of the binding to the base holder.
 */
package com.telrobex.information

import android.view.View
import android.widget.FrameLayout
import com.telrobex.platform.common.image.ImagerView

class ImageTextViewHolder(itemView: View) : BaseArticleViewHolder(itemView) {

    protected val imageView: ImagerView = itemView.findViewById(R.id.imageView)
    protected val imageLayout: FrameLayout = itemView.findViewById(R.id.imageLayout)

    override fun onBind(position: Int, obj: BaseInfoItem) {

        obj.data?.let {

            contentView.maxLines = if (it.isContentFixed) 2 else 3

            // With no images the thumbnail area is removed and the title gets one line; with
            // images the title may take two.
            if (it.imageList.isNullOrEmpty()) {
                imageLayout.visibility = View.GONE
                titleView.maxLines = 1
            } else {
                imageLayout.visibility = View.VISIBLE
                titleView.maxLines = 2

                // Only the first URL is loaded, with corners rounded by the small corner
                // dimension.
                imageView.roundCorners(imageLayout.resources.getDimensionPixelSize(R.dimen.corner_small)).loadUrl(it.imageList[0])
            }
        }

        super.onBind(position, obj)

    }

}
