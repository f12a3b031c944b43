/*
 * Stand-in for SmartRefreshLayout 1.1's RefreshKernel (no registry serves
 * com.scwang.smartrefresh): the handle a header gets on initialisation; the app asks nothing of it.
 */
package com.scwang.smartrefresh.layout.api;

/**
 * Empty; the library's isn't.
 */
public interface RefreshKernel {
}
