/*
 * Wraps the stock-news list as one recycler row: getLayout returns the header layout from
 * ResourceIds, and buildViewHolder passes the view to StockNewsHeaderHolder.
 */
package com.telrobex.information;

import android.view.View;

import androidx.annotation.NonNull;

import com.telrobex.information.model.StockNewsInfo;
import com.telrobex.recycler.RecyclerHolder;
import com.telrobex.recycler.RecyclerItem;

import java.util.List;

/**
 * 个股资讯列表顶部的轮播图。
 */
public class ListHeaderItem extends RecyclerItem<List<StockNewsInfo>> {

    public ListHeaderItem(List<StockNewsInfo> data) {
        super(data);
    }

    @Override
    public int getLayout() {
        return ResourceIds.LayoutRes2.information_item_list_header;
    }

    @Override
    protected RecyclerHolder buildViewHolder(@NonNull View itemView) {
        return new StockNewsHeaderHolder(itemView);
    }
}
