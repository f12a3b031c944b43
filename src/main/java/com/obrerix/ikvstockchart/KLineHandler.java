/*
 * Implemented by the chart's owner, which must call refreshComplete on the view after either
 * refresh call. In onEntrySelected x is the entry's position; in the taps it is the finger's.
 */
package com.obrerix.ikvstockchart;

import android.view.MotionEvent;

import com.obrerix.ikvstockchart.entry.ChartEntry;

/**
 * What a chart view tells its owner: a drag past the oldest or the newest entry, a selected or
 * released entry, and taps.
 */
public interface KLineHandler {

    void onLeftRefresh();

    void onRightRefresh();

    void onEntrySelected(ChartEntry entry, int index, float x, float y);

    void onSelectionCleared();

    void onSingleTap(MotionEvent event, float x, float y);

    void onDoubleTap(MotionEvent event, float x, float y);
}
