/*
 * Stand-in for SmartRefreshLayout 1.1's RefreshLayout api (no registry serves
 * com.scwang.smartrefresh): the calls that the app makes on a refresh layout.
 */
package com.scwang.smartrefresh.layout.api;

import androidx.annotation.ColorRes;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Declares only the calls the app makes; the library's interface has many more, such as
 * autoRefresh and setRefreshHeader.
 */
public interface RefreshLayout {

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    /** Whether reaching the end of the content starts loading more by itself. */
    RefreshLayout setEnableAutoLoadMore(boolean enabled);

    /** Shown drag distance over the finger's distance. */
    RefreshLayout setDragRate(float rate);

    /** Background, then accent colour, handed to the header and the footer. */
    RefreshLayout setPrimaryColorsId(@ColorRes int... colorIds);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(int delayed);

    RefreshLayout finishRefresh(boolean success);

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMore(int delayed);

    RefreshLayout finishLoadMore(boolean success);

    /** With no more data the footer says so and loading more is not started again. */
    RefreshLayout setNoMoreData(boolean noMoreData);
}
