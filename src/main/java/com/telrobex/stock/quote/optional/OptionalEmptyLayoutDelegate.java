/*
 * Acts as the container's state renderer for the optional list. The empty state is drawn locally
 * as the add-stock view, whose button opens search, and the tip, failure and plot-attach calls are
 * passed to a wrapped renderer. When no delegate is given, those three calls do nothing. A flag
 * decides whether the empty view keeps its own background or lets the container's show through.
 */
package com.telrobex.stock.quote.optional;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.telrobex.platform.architecture.Plot;
import com.telrobex.platform.common.Router;
import com.telrobex.platform.common.widgets.ContainerLayout;
import com.telrobex.platform.common.widgets.ExpressionHelper;
import com.telrobex.stock.quote.QuoteResources;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 空状态展示添加自选视图，其余状态交给 delegate
 */
public class OptionalEmptyLayoutDelegate implements ContainerLayout.StateExpression {

    /**
     * Nullable; when null, every non-empty state is ignored.
     */
    private ContainerLayout.StateExpression delegate;
    private boolean transparentBackground = false;


    public OptionalEmptyLayoutDelegate(ContainerLayout.StateExpression delegate, boolean transparentBackground) {
        this.delegate = delegate;
        this.transparentBackground = transparentBackground;
    }

    /**
     * Styled requests go through ExpressionHelper with this object as the target, so any rendering
     * it does comes back to this class.
     */
    @Override
    public void showStyled(FrameLayout containerView, String message, int image, int textColor) {
        ExpressionHelper.showWithImage(this, containerView, message, image, textColor);
    }



    @Override
    public void showWithImage(FrameLayout containerView, String message, int image) {
        // With no container there is nowhere to draw, so the call is ignored.
        if (containerView == null) {
            return;
        }
        // The view is inflated without attaching, so the parent can supply layout params; it is
        // added explicitly below.
        View emptyView = LayoutInflater.from(containerView.getContext()).inflate(QuoteResources.LayoutRes2.stock_quote_item_empty, containerView, false);
        if (transparentBackground) {
            // The container's own background shows through.
            emptyView.setBackground(new ColorDrawable(Color.TRANSPARENT));
        }
        // Earlier state views are removed first, so only one state view occupies the container at
        // a time.
        containerView.removeAllViews();
        containerView.addView(emptyView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The layout must provide btnAdd. Its tap opens the search page, the same route the list's
        // add rows use.
        emptyView.findViewById(QuoteResources.Id.btnAdd).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                Router.newRequest("/search").navigate(v.getContext());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void showWithTip(FrameLayout containerView, String message) {
        // Forwarded only when a delegate exists; otherwise the tip is dropped.
        if (delegate != null) {
            delegate.showWithTip(containerView, message);
        }
    }

    @Override
    public void showFailure(FrameLayout containerView, Throwable throwable) {
        // Without a delegate, failures show nothing here.
        if (delegate != null) {
            delegate.showFailure(containerView, throwable);
        }
    }

    @Override
    public void attachPlot(Plot plot) {
        // The plot is passed on unchanged; this class keeps no reference to it.
        if (delegate != null) {
            delegate.attachPlot(plot);
        }
    }
}
