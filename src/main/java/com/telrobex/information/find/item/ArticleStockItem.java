/*
 * List row for an article with related stocks, built on the same layout as ArticleItem: title,
 * summary, time, optional cover and an optional sideways strip of stock quotes. ArticleStockHolder
 * looks up its views and wires the strip to its own StockAdapter once; bind then refills
 * everything from the Information and points taps at the article link.
 */
package com.telrobex.information.find.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.information.ResourceIds;
import com.telrobex.information.model.Information;
import com.telrobex.information.tags.TagsFragment;
import com.telrobex.platform.common.Router;
import com.telrobex.platform.common.image.ImagerView;
import com.telrobex.platform.common.widgets.recycler.RecyclerItem;
import com.telrobex.platform.common.widgets.recycler.RecyclerHolder;
import com.telrobex.stock.model.QuotingSymbol;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class ArticleStockItem extends RecyclerItem<Information> {
    /**
     * The wrapped record may be null; bind then shows an empty row.
     */
    public ArticleStockItem(Information information) {
        super(information);
    }

    @Override
    public int getLayoutId() {
        // Shares the article layout, so the view ids looked up below must exist in it.
        return ResourceIds.LayoutRes2.information_item_article;
    }

    @Override
    protected RecyclerHolder createHolder(View view) {
        return new ArticleStockHolder(view);
    }

    class ArticleStockHolder extends RecyclerHolder<ArticleStockItem> {

        private TextView titleView;
        private TextView contentView;
        private TextView timeView;
        private ImagerView coverView;
        private RecyclerView stockList;
        /**
         * Created with the holder and kept for its lifetime; every bind feeds it new symbols.
         */
        private TagsFragment.StockAdapter stockAdapter = new TagsFragment.StockAdapter();

        public ArticleStockHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(ResourceIds.IdRes.textTitle);
            contentView = itemView.findViewById(ResourceIds.IdRes.textContent);
            timeView = itemView.findViewById(ResourceIds.IdRes.textTime);
            coverView = itemView.findViewById(ResourceIds.IdRes.imgCover);
            stockList = itemView.findViewById(ResourceIds.IdRes.recycler_stock);

            // Horizontal, so stocks line up in one sideways-scrolling row.
            LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
            layoutManager.setOrientation( LinearLayoutManager.HORIZONTAL);
            stockList.setLayoutManager(layoutManager);

            stockList.setAdapter(stockAdapter);
        }

        @Override
        public void bind(int position, ArticleStockItem item) {
            super.bind(position, item);
            final Information info = item.getData();
            // Null data: texts cleared, cover hidden, and the method returns before reading any
            // field of info.
            if (info == null) {
                titleView.setText(null);
                contentView.setText(null);
                timeView.setText(null);
                coverView.setVisibility(View.GONE);
                return;
            }
            List<QuotingSymbol> list = info.stock;
            // Null and empty stock lists both hide the strip; otherwise the adapter gets the list
            // and the strip is made visible.
            if (list != null && list.size() != 0) {
                stockList.setVisibility(View.VISIBLE);
                stockAdapter.setSymbols(info.stock);
            } else {
                stockList.setVisibility(View.GONE);
            }
            titleView.setText(info.title);
            contentView.setText(info.desc);
            timeView.setText(info.time);
            // Replaced on each bind since the holder is reused for other rows; the final local
            // info ties the tap to this row's link.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    Router.openUrl(v.getContext(), info.link);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            // TextUtils.isEmpty covers both null and empty, so either hides the cover; any other
            // URL is loaded with corner_medium rounding.
            if (!TextUtils.isEmpty(info.cover)) {
                coverView.setVisibility(View.VISIBLE);
                coverView.roundCorners(coverView.getResources().getDimensionPixelOffset(ResourceIds.Dimens.corner_medium)).loadUrl(info.cover);
            } else {
                coverView.setVisibility(View.GONE);
            }
        }
    }
}
