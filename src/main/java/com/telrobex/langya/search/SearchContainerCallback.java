/*
 * Wraps another ContainerLayout.StateExpression and forwards each state call to it, doing nothing
 * when the delegate is null. Only the image state is changed: it ignores the tip and image it is
 * given and always shows the search-empty string and image instead.
 */
package com.telrobex.langya.search;

import android.widget.FrameLayout;

import com.telrobex.platform.architecture.Plot;
import com.telrobex.platform.common.widgets.ContainerLayout;
import com.dalrerio.xggj.R;

public class SearchContainerCallback implements ContainerLayout.StateExpression {

    /**
     * May be null, in which case every method here does nothing.
     */
    private ContainerLayout.StateExpression delegate;


    public SearchContainerCallback(ContainerLayout.StateExpression delegate) {
        this.delegate = delegate;
    }

    @Override
    public void showWithTip(FrameLayout frameLayout, String tipString) {
        if (delegate!=null) {
            delegate.showWithTip(frameLayout, tipString);
        }
    }

    @Override
    public void showWithImage(final FrameLayout frameLayout, String tipString, int imageID) {
        if (delegate!=null) {
            // The passed tipString and imageID are discarded; the text is read through
            // frameLayout's resources, so frameLayout must be non-null on this path.
            delegate.showWithImage(frameLayout,
                    frameLayout.getResources().getString(R.string.app_search_empty), R.mipmap.app_search_empty);
        }
    }

    @Override
    public void showFailure(FrameLayout frameLayout, Throwable throwable) {
        if (delegate!=null) {
            delegate.showFailure(frameLayout, throwable);
        }
    }

    @Override
    public void attachPlot(Plot plot) {
        if (delegate!=null) {
            delegate.attachPlot(plot);
        }
    }

    @Override
    public void showStyled(FrameLayout frameLayout, String tip, int image, int colorId) {
        if (delegate!=null) {
            delegate.showStyled(frameLayout, tip, image, colorId);
        }
    }
}
