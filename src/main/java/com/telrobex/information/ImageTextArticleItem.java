/*
 * Recycler item that shows one information article as a cover image beside a title and body text.
 * The item wraps the Information data and its holder fills in content, time, title and chosen
 * label, then loads the cover with small rounded corners and opens the article detail page on
 * click. The layout comes from getLayout and the holder from buildViewHolder.
 */
package com.telrobex.information;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telrobex.information.model.Information;
import com.telrobex.platform.common.Router;
import com.telrobex.platform.common.image.ImagerView;
import com.telrobex.recycler.RecyclerHolder;
import com.telrobex.recycler.RecyclerItem;

public class ImageTextArticleItem extends RecyclerItem<Information> {

    public ImageTextArticleItem(Information data) {
        super(data);
    }

    @Override
    protected RecyclerHolder buildViewHolder(@NonNull View view) {
        return new ImageTextViewHolder(view);
    }

    @Override
    public int getLayout() {
        return R.layout.information_item_article_iamge_text;
    }

    /**
     * Holder views are found once in the constructor and filled in again on each bindData call.
     */
    public static class ImageTextViewHolder extends RecyclerHolder<ImageTextArticleItem>{

        private ImagerView coverView;
        private TextView titleView;
        private TextView contentView;
        private TextView chosenView;
        private TextView timeView;
        private View dividerView;

        public ImageTextViewHolder(@NonNull View itemView) {
            super(itemView);

            coverView = itemView.findViewById(R.id.imgCover);
            titleView = itemView.findViewById(R.id.textTitle);
            contentView = itemView.findViewById(R.id.textContent);
            chosenView = itemView.findViewById(R.id.textChosen);
            timeView = itemView.findViewById(R.id.textTime);
            dividerView = itemView.findViewById(R.id.viewDiv);
        }

        @Override
        public void bindData(int position, @NonNull ImageTextArticleItem item) {
            // The divider shows on every row except the first one, at position 0.
            dividerView.setVisibility(position > 0 ? View.VISIBLE : View.GONE);

            Information information = item.getData();
            // With no data, only the divider is updated and the text and image views keep their
            // earlier values.
            if (information == null) return;

            contentView.setText(information.content);
            timeView.setText(information.time);
            // A chosen article shows the label and gets a fixed run of leading spaces before its
            // title; for others the label is hidden and the title is used unchanged.
            if (information.isChosen()){
                chosenView.setVisibility(View.VISIBLE);
                titleView.setText(String.format("         %s", information.title));
            } else {
                chosenView.setVisibility(View.GONE);
                titleView.setText(information.title);
            }
            // A null or empty cover hides the image view. Otherwise the image loads with corners
            // rounded by the corner_micro dimension, which is a different radius resource from the
            // one the big-image item uses.
            if (!TextUtils.isEmpty(information.cover)){
                coverView.setVisibility(View.VISIBLE);
                coverView
                        .roundCorners(getContext().getResources().getDimensionPixelOffset(R.dimen.corner_micro))
                        .loadUrl(information.cover);
            } else {
                coverView.setVisibility(View.GONE);
            }
            // Tapping the row routes to the detail page built from the article id by
            // InformationHelper.detailUrl.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Router.openUrl(v.getContext(), InformationHelper.detailUrl(information.id));
                }
            });

        }
    }

}
