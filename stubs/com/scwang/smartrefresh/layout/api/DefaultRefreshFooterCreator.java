/*
 * Stand-in for SmartRefreshLayout 1.1's DefaultRefreshFooterCreator (no registry serves
 * com.scwang.smartrefresh): makes the footer of every layout that has none of its own.
 */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

import androidx.annotation.NonNull;

public interface DefaultRefreshFooterCreator {

    @NonNull
    RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout);
}
