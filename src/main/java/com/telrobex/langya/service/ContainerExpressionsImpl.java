/*
 * Each show method clears the container and inflates one state layout into it, so only one state
 * is visible at a time. attachPlot stores the plot that the failure view's retry resubscribes.
 */
package com.telrobex.langya.service;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.dalrerio.xggj.R;
import com.telrobex.langya.databinding.AppServiceExpressionEmptyBinding;
import com.telrobex.langya.databinding.AppServiceExpressionErrorBinding;
import com.telrobex.langya.databinding.AppServiceExpressionLoadingBinding;
import com.telrobex.platform.architecture.Plot;
import com.telrobex.platform.common.widgets.ContainerLayout;

/**
 * The app's look of a ContainerLayout's states: loading, empty (with its tip and image) and
 * failed, where retry subscribes the container's plot again.
 */
public class ContainerExpressionsImpl implements ContainerLayout.StateExpression {

    /**
     * Raw Plot set by attachPlot; only the retry click reads it.
     */
    private Plot plot;

    @Override
    public void attachPlot(Plot plot) {
        this.plot = plot;
    }

    @Override
    public void showWithImage(FrameLayout container, String tip, int image) {
        container.removeAllViews();
        AppServiceExpressionEmptyBinding binding = AppServiceExpressionEmptyBinding.inflate(LayoutInflater.from(container.getContext()), container, true);
        binding.textEmpty.setText(tip);
        // An image of 0 keeps the layout's own image.
        if (image != 0) {
            binding.imgEmpty.setImageResource(image);
        }
    }

    @Override
    public void showStyled(FrameLayout container, String tip, int image, int colorId) {
        // Draws the empty state, then colours the container; a colorId of 0 leaves the background
        // as it is.
        showWithImage(container, tip, image);
        if (colorId != 0) {
            container.setBackgroundColor(ContextCompat.getColor(container.getContext(), colorId));
        }
    }

    @Override
    public void showWithTip(FrameLayout container, String loadingTip) {
        container.removeAllViews();
        AppServiceExpressionLoadingBinding binding = AppServiceExpressionLoadingBinding.inflate(LayoutInflater.from(container.getContext()), container, true);
        binding.viewLottie.setAnimation(R.raw.app_flash_refresh);
        // A repeat count of -1 makes the loading animation loop until the view is removed.
        binding.viewLottie.setRepeatCount(-1);
        binding.viewLottie.playAnimation();
    }

    @Override
    public void showFailure(FrameLayout container, Throwable throwable) {
        container.removeAllViews();
        AppServiceExpressionErrorBinding binding = AppServiceExpressionErrorBinding.inflate(LayoutInflater.from(container.getContext()), container, true);
        binding.textError.setText(R.string.app_expression_error);
        binding.textRetry.setOnClickListener(v -> {
            // With no attached plot, the retry tap is ignored.
            if (plot != null) {
                plot.resubscribe(true);
            }
        });
    }
}
