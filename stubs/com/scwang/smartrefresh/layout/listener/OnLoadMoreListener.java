/*
 * Stand-in for SmartRefreshLayout 1.1's OnLoadMoreListener (no registry serves
 * com.scwang.smartrefresh).
 */
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {

    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
