/*
 * Stand-in for android-pdf-viewer's FitPolicy (com.github.barteksc, which no registry serves):
 * the stand-in fits pages to the view's width.
 */
package com.github.barteksc.pdfviewer.util;

public enum FitPolicy {
    /**
     * Library also has HEIGHT, BOTH.
     */
    WIDTH
}
