/*
 * Pull-to-refresh header showing a Lottie animation with a label and a time line, all driven by
 * the refresh layout's state changes. Its text comes from a RefreshTextProvider. Entering the pull
 * state fetches the next pull text and the last refresh time, reaching the release threshold
 * notifies the provider, and a finished refresh records the time against the layout's hash code.
 * The animation runs only while refreshing and is rewound to its first frame when the refresh
 * ends.
 */
package com.telrobex.langya.base.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.telrobex.platform.common.widgets.ContainerLayout;
import com.dalrerio.xggj.R;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

@SuppressLint("RestrictedApi")
public class LottieRefreshHeader extends LinearLayout implements RefreshHeader {

    private LottieAnimationView lottieView;
    private TextView labelText;
    private TextView timeText;

    private float pullProgress;
    private RefreshTextProvider provider;

    /**
     * Inflates the header layout into this view itself. The provider may be null; then the label
     * and time stay as laid out and nothing is recorded.
     */
    public LottieRefreshHeader(Context context, RefreshTextProvider provider) {
        super(context);
        inflate(context, R.layout.app_container_refresh_header, this);
        lottieView = findViewById(R.id.viewLottie);
        labelText = findViewById(R.id.textLabel);
        timeText = findViewById(R.id.textTime);
        this.provider = provider;
    }

    private ContainerLayout.RefreshReleaseListener getContainerRefresh(RefreshLayout refreshLayout) {
        if(refreshLayout instanceof ContainerLayout) {
            ContainerLayout.RefreshHeader header = ((ContainerLayout) refreshLayout).getRefresh();
            if(header instanceof ContainerLayout.RefreshReleaseListener) {
                return (ContainerLayout.RefreshReleaseListener)header;
            }
        }
        return null;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int extendHeight) {
        pullProgress = percent;
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // Stores the finish time so the next pull on this layout can show it.
        if (provider != null) {
            provider.recordRefreshTime(layout.hashCode());
        }
        // Zero means no extra delay before the layout hides the header after finishing.
        return 0;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        switch (newState) {
            case PullDownToRefresh:
                if (provider != null) {
                    // Each entry into this state moves the provider on to its next text, so a
                    // repeated pull shows a different label.
                    labelText.setText(provider.getPullText(getContext(), refreshLayout.hashCode()));
                    timeText.setText(provider.getRefreshTimeText(getContext(), refreshLayout.hashCode()));
                }
                break;
            case ReleaseToRefresh:
                if (provider != null) {
                    // The provider decides what happens at the threshold; the one built in
                    // Container vibrates.
                    provider.onReleaseToRefresh(refreshLayout.hashCode());
                }
                break;
            case Refreshing:
                lottieView.playAnimation();
                break;
            case RefreshFinish:
                lottieView.cancelAnimation();
                // Rewinds to the first frame so the next refresh starts the animation from the
                // beginning.
                lottieView.setFrame(0);
                break;
        }
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate moves the header along with the pull rather than stretching it.
        return SpinnerStyle.Translate;
    }

    @Override public void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight) {}
    @Override public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int extendHeight) {}
    @Override public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int extendHeight) {}
    @Override public boolean isSupportHorizontalDrag() {return false;}
    @Override public void onHorizontalDrag(float percent, int height, int extendHeight) {}

    /**
     * Callbacks a header uses for its text and side effects. hashCode is the RefreshLayout's hash,
     * which lets one provider keep separate state for each layout.
     */
    public interface RefreshTextProvider {
        void onReleaseToRefresh(int hashCode);
        void recordRefreshTime(int hashCode);
        String getPullText(Context context, int hashCode);
        String getRefreshTimeText(Context context, int hashCode);
    }
}
