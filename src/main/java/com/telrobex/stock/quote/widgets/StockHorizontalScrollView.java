/*
 * Horizontal scroll view that passes every scroll position change, after the platform's own
 * handling, to one optional listener along with the new and old offsets.
 */
package com.telrobex.stock.quote.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class StockHorizontalScrollView extends HorizontalScrollView {
    public interface OnScrollListener {
        void onScrollChanged2(StockHorizontalScrollView sv, int l, int t, int oldl, int oldt);
    }

    private OnScrollListener scrollListener = null;

    public StockHorizontalScrollView(Context context) {
        super(context);
    }

    public StockHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StockHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public StockHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // Without a listener, scrolling behaves exactly as in the base class.
        if(null != scrollListener) {
            scrollListener.onScrollChanged2(this, l, t, oldl, oldt);
        }
    }

    public void setScrollViewListener(OnScrollListener scrollViewListener) {
        // Replaces any earlier listener; passing null stops the forwarding.
        scrollListener = scrollViewListener;
    }
}
