/*
 * Teacher row that adds a stock block: after the teacher binding it fills in name, symbol,
 * attention tag and date from show.stockInfo, and it is always enabled.
 */
package com.telrobex.chat.solve.item;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telrobex.chat.common.widget.TagView;
import com.telrobex.chat.AppResources;
import com.telrobex.chat.model.SolveChat;
import com.telrobex.chat.solve.view.OnlineActionCallback;

import java.util.HashMap;

/**
 * stock Info
 */
public class OnlineStockViewHolder extends OnlineTeacherViewHolder {

    TextView stockNameView;
    TagView tagView;
    TextView dateView;
    TextView codeView;

    public OnlineStockViewHolder(@NonNull View itemView, OnlineActionCallback listener) {
        super(itemView, listener);
        stockNameView = itemView.findViewById(AppResources.ChatIds.tv_stock_name);
        tagView = itemView.findViewById(AppResources.ChatIds.tagView);
        dateView = itemView.findViewById(AppResources.ChatIds.tv_stock_date);
        codeView = itemView.findViewById(AppResources.ChatIds.tv_stock_code);
    }

    /**
     * Builds a new map on each call; key 19 maps to an empty string rather than being absent.
     */
    @Override
    public HashMap<Integer, String> getTypeLabels() {
        HashMap<Integer, String> typeLabels = new HashMap<>();
        typeLabels.put(16, "TIME");
        typeLabels.put(17, "USER");
        typeLabels.put(18, "TEXT");
        typeLabels.put(19, "");
        typeLabels.put(22, "LIKE");
        return typeLabels;
    }

    @Override
    public void bind(Context context, SolveChat chat, int position) {
        // The base bind runs first; the stock fields then read show.stockInfo, which must be
        // non-null for this row.
        super.bind(context, chat, position);
        stockNameView.setText(show.stockInfo.stockName);
        codeView.setText(show.stockInfo.symbol);
        // timeStatus reaches the tag as its decimal string.
        tagView.setAttentionStatus(String.valueOf(show.stockInfo.timeStatus));
        dateView.setText(show.stockInfo.createdAt);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
