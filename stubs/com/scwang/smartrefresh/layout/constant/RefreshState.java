/*
 * Stand-in for SmartRefreshLayout 1.1's RefreshState (no registry serves com.scwang.smartrefresh):
 * the states the stand-in layout goes through.
 */
package com.scwang.smartrefresh.layout.constant;

/**
 * Fewer states than the library's enum.
 */
public enum RefreshState {
    None,
    PullDownToRefresh,
    PullUpToLoad,
    ReleaseToRefresh,
    ReleaseToLoad,
    Refreshing,
    Loading,
    RefreshFinish,
    LoadFinish
}
