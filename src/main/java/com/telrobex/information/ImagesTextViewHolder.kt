/*
 * Binds an article row that shows a grid of images under a one-line title, and opens an image
 * viewer when one of the images is tapped.
 */
package com.telrobex.information

import android.view.View
import com.telrobex.platform.common.base.BaseActivity
import com.telrobex.platform.common.image.ImageViewer
import com.telrobex.platform.common.image.ImagerView
import com.telrobex.information.model.InfoUi
import com.telrobex.information.view.ImagesView

class ImagesTextViewHolder(itemView: View) : BaseArticleViewHolder(itemView) {

    protected val imagesView: ImagesView = itemView.findViewById(R.id.imagesView)

    override fun onBind(position: Int, obj: BaseInfoItem) {

        obj.data?.let {

            titleView.maxLines = 1
            // Content is limited to two lines when isContentFixed is set, otherwise three.
            contentView.maxLines = if (it.isContentFixed) 2 else 3

            imagesView.setImages(it.imageList)

        }

        // Each tap passes the tapped image view and its index to openImagePreview.
        imagesView.setOnItemClickListener { view, url, idx ->
            openImagePreview(this, obj, view, url, idx)
        }


        super.onBind(position, obj)

    }


    companion object {

        @JvmStatic
        private fun openImagePreview(holder: ImagesTextViewHolder, item: BaseInfoItem, view: ImagerView, url: String?, idx: Int) {
            // The viewer starts at the tapped index within the item's imageList and uses the
            // tapped view as its source; the cast requires the holder's context to be a
            // BaseActivity.
            ImageViewer(holder.context as BaseActivity)
                .sourceView(view)
                .images((item.data as InfoUi).imageList)
                .position(idx)
                .overlayView(createSaveAlbumView(holder.context))
                .show();
        }


    }


}
