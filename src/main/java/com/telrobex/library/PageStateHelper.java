/*
 * Overlays a shared state view (message plus icon) on a target container to show the outcome of a
 * Plot subscription. setTarget supplies the container and an optional original view, and bind
 * registers plotObserver with the Plot for a lifecycle owner. Each value or error delivered to
 * that observer picks showError, showEmpty or showNothing, then schedules the icon animation to
 * stop. addStateView inflates the state view once and reattaches it, reusing the original view's
 * layout params while that view is still in the container. Tapping the error view spins the icon
 * and asks the Plot to cancel and resubscribe.
 */
package com.telrobex.library;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.telrobex.platform.architecture.Plot;

public class PageStateHelper {

    /**
     * Source whose results drive the state; set by bind and replaced when bind is called again.
     */
    private Plot plot;
    private Plot getPlot() {
        return this.plot;
    }

    /**
     * Decides whether a received value counts as empty; while null, every value is treated as
     * content and the overlay is removed.
     */
    private EmptyChecker emptyChecker;
    private EmptyChecker getEmptyChecker() {
        return this.emptyChecker;
    }

    /**
     * Parent the state view is added to; null until setTarget, and each show method returns early
     * while it is null.
     */
    private ViewGroup container;

    private ViewGroup getContainer() {
        return this.container;
    }

    /**
     * View whose layout params the state view borrows so the overlay takes the same slot; may be
     * null.
     */
    private View originalView;

    private View getOriginalView() {
        return this.originalView;
    }

    /**
     * Inflated once and reused; stays attached until showNothing removes it.
     */
    private View stateView;

    private View getStateView() {
        return this.stateView;
    }

    /**
     * Looked up inside the state view on inflation; findViewById gives null if the id is absent,
     * and showError then leaves the view unconfigured.
     */
    private TextView messageView;

    private ImageView imageView;

    /**
     * Returns true when the state view ends up in the container and false if any step threw. The
     * view is inflated with no parent so it can move between containers: if it already sits in
     * this container nothing else happens, and if it sits in another one it is detached first,
     * because addView throws for a view that still has a parent.
     */
    protected boolean addStateView() {
        try {
            log("addViewToTarget1 statingView:%s", this.stateView != null);
            if (this.stateView == null) {
                Context context = this.getContainer().getContext();
                this.stateView = LayoutInflater.from(context).inflate(R.layout.view_state_common, null);
                this.messageView = this.stateView.findViewById(R.id.textView);
                this.imageView = this.stateView.findViewById(R.id.imageView);
            }
            ViewGroup.LayoutParams layoutParams = null;
            ViewParent parent = this.stateView.getParent();
            if (parent != null && parent instanceof ViewGroup) {
                if (parent == this.getContainer()) {
                    log("addViewToTarget2 usingWithOldGroup");
                    return true;
                } else {
                    log("addViewToTarget2 removeFromOldGroup");
                    ((ViewGroup)parent).removeView(this.stateView);
                }
            }
            // Borrow the original view's params only while it is still a child of this container;
            // otherwise the default below applies.
            if (this.getOriginalView() != null) {
                if (this.getContainer().indexOfChild(this.getOriginalView()) >= 0) {
                    layoutParams = this.originalView.getLayoutParams();
                    log("addViewToTarget3 usingWithOldLayoutParams");
                }
            }
            if (layoutParams == null) {
                // Neither borrowed params nor existing ones: fill the container.
                layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                log("addViewToTarget3 createNewLayoutParams");
            }
            this.getContainer().addView(this.stateView, layoutParams);
            log("addViewToTarget4 added:%s", this.getContainer().indexOfChild(this.stateView));
        } catch (Exception e) {
            e.printStackTrace();
            log("addViewToTarget error:%s", e.toString());
            return false;
        }
        return true;
    }

    /**
     * Must be called before any show method; it adds and removes nothing itself, so a state view
     * left in an earlier container stays there until the next addStateView moves it.
     */
    public PageStateHelper setTarget(ViewGroup container, View originalView) {
        this.container = container;
        this.originalView = originalView;
        return this;
    }

    protected boolean hasTarget() {
        return this.getContainer() != null;
    }

    /**
     * Cancels any pending clear and reposts it 500 ms later, so results arriving close together
     * keep pushing the stop back and only the last post runs.
     */
    protected void scheduleAnimationClear(boolean success) {
        if (this.imageView != null) {
            this.imageView.removeCallbacks(this.clearAnimationTask);
            this.imageView.postDelayed(this.clearAnimationTask, 500);
        }
    }

    protected final Runnable clearAnimationTask = new Runnable() {
        @Override
        public void run() {
            // Attachment is checked because the view may have left the window during the delay.
            if (imageView != null && imageView.isAttachedToWindow()) {
                imageView.clearAnimation();
            }
        }
    };

    public void showEmpty() {
        if (!this.hasTarget()) {
            return;
        }
    }

    /**
     * Adds the state view, sets the refresh text and icon, and installs a tap handler, replacing
     * any listener set by an earlier call.
     */
    public void showError() {
        log("showError %s", !this.hasTarget());
        if (!this.hasTarget()) {
            return;
        }
        if (this.addStateView()) {
            if (messageView != null && imageView != null) {
                this.messageView.setText(R.string.state_refresh);
                this.imageView.setImageResource(R.drawable.view_state_refresh);
                this.stateView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The spin runs until clearAnimationTask stops it after the next result
                        // reaches plotObserver.
                        Animation animation = AnimationUtils.loadAnimation(v.getContext(), R.anim.view_state_rotation);
                        log("startAnimation %s", animation.hashCode());
                        PageStateHelper.this.imageView.startAnimation(animation);
                        if (PageStateHelper.this.getPlot() != null) {
                            // The old subscription is cancelled before the new one starts.
                            PageStateHelper.this.getPlot().cancelSubscription();
                            PageStateHelper.this.getPlot().resubscribe(true);
                        }
                    }
                });
            }
        }
    }

    /**
     * Removes the overlay but keeps the inflated view for the next addStateView.
     */
    public void showNothing() {
        if (!this.hasTarget()) {
            return;
        }
        if (this.getStateView() != null) {
            this.getContainer().removeView(this.getStateView());
        }
    }

    /**
     * Held in a final field so bind can pass the same instance to removeCharacter when switching
     * to another Plot.
     */
    private final com.telrobex.platform.architecture.Character plotObserver = new com.telrobex.platform.architecture.Character<Object>() {
        @Override
        public void onValueReceived(Object t) {
            log("======onSuccess");
            // With the default EmptyChecker a null value shows the empty state and any non-null
            // value removes the overlay; a checker whose isEmptyAsError returns true shows the
            // refresh view instead.
            if (PageStateHelper.this.getEmptyChecker() != null &&PageStateHelper.this.getEmptyChecker().isEmpty(t)) {
                if (PageStateHelper.this.getEmptyChecker().isEmptyAsError()) {
                    log("------------showEmptyAsError");
                    PageStateHelper.this.showError();
                } else {
                    log("------------showEmpty");
                    PageStateHelper.this.showEmpty();
                }
            } else {
                log("------------showNothing");
                PageStateHelper.this.showNothing();
            }
            // Runs for every value so a spin started by a retry tap stops.
            PageStateHelper.this.scheduleAnimationClear(true);
        }

        @Override
        public void onErrorReceived(Throwable e) {
            super.onErrorReceived(e);
            log("------------showError");
            PageStateHelper.this.showError();
            PageStateHelper.this.scheduleAnimationClear(false);
        }
    };

    /**
     * Default treats only null as empty and shows empty data as a plain empty state; subclass to
     * change either rule.
     */
    public static class EmptyChecker<T> {
        public boolean isEmpty(T data) {
            return data == null;
        }
        public boolean isEmptyAsError() {
            return false;
        }
    }

    /**
     * Detaches the observer from the previous Plot first, so an old Plot's results no longer reach
     * this helper. plot must be non-null since it is dereferenced directly; checker may be null.
     */
    public PageStateHelper bind(LifecycleOwner owner, Plot plot, EmptyChecker checker) {
        if (this.getPlot() != null) {
            this.getPlot().removeCharacter(this.plotObserver);
        }
        this.emptyChecker = checker;
        this.plot = plot;
        plot.observeCharacter(owner, this.plotObserver);
        return this;
    }

    private void log(String message, Object ...arguments) {
    }
}
