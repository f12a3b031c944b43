/*
 * Recycler item that shows one information article with a large cover image. The item wraps the
 * Information data, and its holder fills in the time, the title and the chosen label, then loads
 * the cover and opens the article detail page on click. The layout is chosen in getLayout and the
 * holder is built in buildViewHolder.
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

public class BigImageArticleItem extends RecyclerItem<Information> {

    public BigImageArticleItem(Information data) {
        super(data);
    }

    @Override
    protected RecyclerHolder buildViewHolder(@NonNull View view) {
        return new ImageTextViewHolder(view);
    }

    @Override
    public int getLayout() {
        return R.layout.information_item_article_iamge_big;
    }

    /**
     * Holder views are looked up once in the constructor and filled in again on each bindData
     * call.
     */
    public static class ImageTextViewHolder extends RecyclerHolder<BigImageArticleItem>{

        private ImagerView coverView;
        private TextView titleView;
        private TextView chosenView;
        private TextView timeView;
        private View dividerView;

        public ImageTextViewHolder(@NonNull View itemView) {
            super(itemView);

            coverView = itemView.findViewById(R.id.imgCover);
            titleView = itemView.findViewById(R.id.textTitle);
            chosenView = itemView.findViewById(R.id.textChosen);
            timeView = itemView.findViewById(R.id.textTime);
            dividerView = itemView.findViewById(R.id.viewDiv);
        }

        @Override
        public void bindData(int position, @NonNull BigImageArticleItem item) {
            // The divider is hidden only on the first row, position 0, so no line appears above
            // the list.
            dividerView.setVisibility(position > 0 ? View.VISIBLE : View.GONE);

            Information information = item.getData();
            // With no data, only the divider is updated and the other views keep whatever they
            // showed before.
            if (information == null) return;

            timeView.setText(information.time);
            // A chosen article shows the label and gets a fixed run of leading spaces before its
            // title; otherwise the label is hidden and the title is set as is.
            if (information.isChosen()){
                chosenView.setVisibility(View.VISIBLE);
                titleView.setText(String.format("         %s", information.title));
            } else {
                chosenView.setVisibility(View.GONE);
                titleView.setText(information.title);
            }
            // TextUtils.isEmpty treats both null and "" as empty, so in either case the cover is
            // hidden and nothing is loaded.
            if (!TextUtils.isEmpty(information.cover)){
                coverView.setVisibility(View.VISIBLE);
                coverView
                        .roundCorners(getContext().getResources().getDimensionPixelOffset(R.dimen.corner_small))
                        .loadUrl(information.cover);
            } else {
                coverView.setVisibility(View.GONE);
            }
            // The click opens the article detail page through Router, using the address
            // InformationHelper.detailUrl builds from the article id.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Router.openUrl(v.getContext(), InformationHelper.detailUrl(information.id));
                }
            });

        }
    }

}
