/*
 * Stand-in for SmartRefreshLayout 1.1's OnRefreshListener (no registry serves
 * com.scwang.smartrefresh).
 */
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {

    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
