/*
 * Base class for the quote screen's chart fragments. It gives empty defaults for the chart
 * library's handler hooks, forwards single taps and cleared selections to a ChartCallback, and
 * throttles refreshes with a counter. The callback comes from setCallback or, when the host
 * context implements ChartCallback, from onAttach.
 */
package com.telrobex.stock.quote.charts;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.telrobex.platform.common.base.BaseFragment;
import com.obrerix.ikvstockchart.KLineHandler;
import com.obrerix.ikvstockchart.entry.ChartEntry;

public abstract class ChartFragment extends BaseFragment implements KLineHandler {

    protected ChartCallback callback;

    /**
     * Read only by shouldRefresh; interval must not be zero, as the modulo there would throw.
     */
    protected int interval = 1;
    protected int counter = 0;

    protected String symbol;

    @Override
    protected void onViewReady(View view) {
        super.onViewReady(view);
    }

    @Override
    public void onLeftRefresh() {

    }

    @Override
    public void onRightRefresh() {

    }

    @Override
    public void onEntrySelected(ChartEntry entry, int activeIndex, float x, float y) {

    }

    @Override
    public void onDoubleTap(MotionEvent event, float dx, float dy) {

    }

    @Override
    public void onSingleTap(MotionEvent event, float x, float y) {

        // The field is read once into a local, so the null check and the call use the same object.
        ChartCallback callback = this.callback;
        if (callback == null) {
            return;
        }

        callback.onTouchUp();
    }

    /**
     * Post-increment means the first call returns true, then every interval-th one: with interval
     * 3, calls see 0, 1, 2, 3 and return true, false, false, true.
     */
    public boolean shouldRefresh() {
        return (counter++) % interval == 0;
    }

    public void setCallback(ChartCallback callback) {
        this.callback = callback;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void onOrientationChanged(boolean portrait) {

    }

    /**
     * A host that is not a ChartCallback leaves any callback set earlier in place.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!(context instanceof ChartCallback)) {
            return;
        }

        this.callback = (ChartCallback) context;
    }

    /**
     * A cleared selection is reported to the host as onVisible.
     */
    @Override
    public void onSelectionCleared() {

        ChartCallback callback = this.callback;
        if (callback == null) {
            return;
        }

        callback.onVisible();
    }

    public interface ChartCallback {

        void onVisible();

        boolean isPortrait();

        void onRangeChange(float min, float max, float preClose, float popRatio);

        void onEntryHighlight(float close, float change, float changePercent, float high, float low, float open, float volume);

        void onCrosshairMove(float y, float price, float percent);

        void onTouchUp();

        void onOrientationRequest(boolean portrait);
    }
}
