/*
 * Stand-in for SmartRefreshLayout 1.1's RefreshFooter (no registry serves
 * com.scwang.smartrefresh): the view shown below the content while loading more.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {

    /** Returns whether the footer shows the no-more-data state. */
    boolean setNoMoreData(boolean noMoreData);
}
