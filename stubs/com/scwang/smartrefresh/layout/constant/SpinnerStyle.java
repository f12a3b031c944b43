/*
 * Stand-in for SmartRefreshLayout 1.1's SpinnerStyle (no registry serves com.scwang.smartrefresh):
 * the stand-in layout moves its header and footer with the content.
 */
package com.scwang.smartrefresh.layout.constant;

/**
 * Library offers more styles.
 */
public enum SpinnerStyle {
    Translate
}
