/*
 * Hosts a player's view with a control mask layered above it, forwards the player events it
 * receives to the current mask, and turns touches into tap and scroll gestures. A single tap
 * toggles the mask's overlay view, and each time that visibility actually changes, a hide is
 * scheduled after hideDelay milliseconds. For a scroll, the GestureTarget objects are chosen from
 * the mask by hit test on the first scroll event. They then receive the accumulated offsets, and
 * an end signal once no scroll event has arrived for 300 ms. setPlayer puts the player view at
 * index 0 and setMask puts the mask root just above it, so either call order leaves the mask on
 * top. The show, hide and scroll-end runnables are all cancelled on detach from the window.
 */
package com.telrobex.media.control;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.telrobex.media.Player;
import com.telrobex.media.model.Definition;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class ControlView extends FrameLayout implements Player.PlayerListener {

    /**
     * Lets a mask claim scroll gestures: hitTest is asked once per gesture, onScrolling then gets
     * the offsets summed since the gesture began, and onScrollEnd follows once scrolling goes
     * quiet.
     */
    public interface GestureTarget {

        /**
         * xRange and yRange are the ControlView's width and height, and xOffset and yOffset are
         * only the first scroll delta of the gesture, not a total.
         */
        boolean hitTest(float xDown, float xOffset, float xRange, float yDown, float yOffset, float yRange);

        void onScrolling(float xOffset, float yOffset);

        void onScrollEnd();

    }

    @NBSInstrumented
    protected class GestureParser implements GestureDetector.OnGestureListener, Runnable {

        protected float xDown;
        protected float xOffset;
        protected float yDown;
        protected float yOffset;
        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

        @Override
        public boolean onDown(MotionEvent e) {
            // Zeroing both offsets is what lets the next onScroll see itself as the first of a new
            // gesture and collect targets.
            xOffset = 0;
            yOffset = 0;
            xDown = e.getX();
            yDown = e.getY();

            // Touching cancels any pending auto-hide; it is only posted again when the controls'
            // visibility next changes, for example by a tap.
            removeCallbacks(hideRunnable);
            // Returning true makes GestureDetector keep delivering the rest of this gesture.
            return true;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // applyControlsVisible restarts the hide timer after the change, so a tap that shows
            // the controls hides them again after hideDelay.
            applyControlsVisible(!isControlsVisible());
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Both offsets at zero marks the first scroll event since onDown; a gesture whose
            // running totals land back exactly on 0,0 also triggers a fresh collection.
            if ((xOffset == 0) && (yOffset == 0)) {
                collectGestureTargets(xDown, distanceX, yDown, distanceY);
            }
            // GestureDetector reports distance as previous minus current position, so dragging
            // right by two 15 px steps gives distanceX -15 twice and xOffset -30.
            xOffset += distanceX;
            yOffset += distanceY;

            notifyScroll(xOffset, yOffset);

            //使用延时而非ACTION_UP来辨别手势结束
            removeCallbacks(this);
            // Each scroll event pushes the end back: events at 0, 100 and 250 ms make
            // notifyScrollEnd run at 550 ms, even while the finger rests without lifting.
            postDelayed(this, 300L);
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {

        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Flings are not consumed; the scroll that preceded them still ends through the 300 ms
            // timer.
            return false;
        }

        @Override
        public void run() {
            NBSRunnableInstrumentation.preRunMethod(this);
            notifyScrollEnd();
            NBSRunnableInstrumentation.sufRunMethod(this);
        }

    }

    /**
     * Base for an overlay: it owns a root FrameLayout whose mask view splits the children into
     * layers below and above it, plus gesture targets, visibility listeners, typed data and
     * extras. Player events come to subclasses through ControlView's forwarding.
     */
    public abstract static class ControlMask<T> implements Player.PlayerListener {

        /**
         * Every target registered by the mask; collectGestureTargets fills activeGestureTargets
         * with the subset that passed hitTest for the current gesture.
         */
        protected final List<GestureTarget> allGestureTargets = new ArrayList<>();
        protected final List<GestureTarget> activeGestureTargets = new ArrayList<>();

        protected ControlView controlView;
        protected View maskView;
        protected FrameLayout rootView;
        protected List<VisibilityListener> visibilityListeners;
        protected T data;
        protected Bundle extras = new Bundle();

        /**
         * Matches by identity (==), not equals; a null target or array never matches.
         */
        private boolean containsView(View target, View... targets) {
            if ((target == null) || (targets == null)) {
                return false;
            }
            for (View current : targets) {
                if (current == target) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Shows visible and sets every other child in start..end to GONE, except those listed in
         * inclusive, which keep their current state. end is clamped to the last index and start to
         * 0, so a range of 0..-2 (no mask found) does nothing, while -1+1..last covers all
         * children.
         */
        private void setChildrenVisibility(View visible, int start, int end, View... inclusive) {
            int index = rootView.getChildCount() - 1;
            if (end >= index) {
                end = index;
            }
            if (start < 0) {
                start = 0;
            }
            for (int i = start; i <= end; i++) {
                View current = rootView.getChildAt(i);
                if (containsView(current, inclusive)) {
                    continue;
                }
                setViewVisibility(current, (current == visible) ? View.VISIBLE : View.GONE);
            }
        }

        /**
         * Runs only while rootView is null, so a root supplied earlier through setRootView skips
         * creating both the root and the mask view. The mask view is added at the end of the root
         * and starts GONE, so the controls are hidden until shown.
         */
        private void initViews(Context context) {
            if (rootView != null) {
                return;
            }
            rootView = createRootView(context);
            maskView = createMaskView(context);
            if (maskView != null) {
                rootView.addView(maskView, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                maskView.setVisibility(View.GONE);
            }
            onViewCreated(context);
        }

        //可能为null
        public Context getContext() {
            // Null until attachTo is called and again after detachFrom.
            return (controlView != null) ? controlView.getContext() : null;
        }

        public ControlView getControlView() {
            return controlView;
        }

        public View getMaskView() {
            return maskView;
        }

        public Bundle getExtras() {
            return extras;
        }

        public List<GestureTarget> getActiveGestureTargets() {
            return activeGestureTargets;
        }

        public List<GestureTarget> getAllGestureTargets() {
            return allGestureTargets;
        }

        //可能为null
        public Player getPlayer() {
            return (controlView != null) ? controlView.getPlayer() : null;
        }

        public abstract View createMaskView(Context context);

        public T getData() {
            return data;
        }

        public View getRootView() {
            return rootView;
        }

        protected boolean isAttached() {
            return (controlView != null);
        }

        protected boolean hasRootView() {
            return (rootView != null);
        }

        public void onViewCreated(Context context) {

        }

        public void attachTo(ControlView controlView) {
            // ControlView.setMask calls this only after initViews has run and the root view has
            // been added.
            this.controlView = controlView;
        }

        public void detachFrom(ControlView controlView) {
            // The argument is ignored; the reference is cleared regardless of which view is
            // passed.
            this.controlView = null;
        }

        public void removeGestureTarget(GestureTarget target) {
            if (!allGestureTargets.contains(target)) {
                return;
            }
            allGestureTargets.remove(target);
        }

        public void removeView(View view) {
            if (!hasRootView()) {
                return;
            }
            if (view == null) {
                return;
            }
            rootView.removeView(view);
        }

        public void removeVisibilityListener(VisibilityListener listener) {
            if (listener == null) {
                return;
            }
            if ((visibilityListeners == null) || !visibilityListeners.contains(listener)) {
                return;
            }
            visibilityListeners.remove(listener);
        }

        public void setExtras(Bundle extras) {
            // The mask keeps its own Bundle: entries are copied in after clearing, so passing null
            // or an empty bundle just empties it.
            this.extras.clear();
            if ((extras != null) && !extras.isEmpty()) {
                this.extras.putAll(extras);
            }
        }

        public void setData(T data) {
            this.data = data;
        }

        public void setRootView(FrameLayout rootView) {
            this.rootView = rootView;
        }

        protected void showBelowMask(View visible, View... inclusive) {
            if (!hasRootView()) {
                return;
            }
            if (visible == null) {
                return;
            }
            final int start = 0;
            // With the mask view at index 3, children 0 to 2 are affected; without a mask view the
            // range is empty.
            final int end = rootView.indexOfChild(maskView) - 1;
            setChildrenVisibility(visible, start, end, inclusive);
        }

        protected void showAboveMask(View visible, View... inclusive) {
            if (!hasRootView()) {
                return;
            }
            if (visible == null) {
                return;
            }
            // With the mask view at index 3 in 6 children, children 4 and 5 are affected; without
            // a mask view, indexOfChild gives -1 and every child is covered.
            final int start = rootView.indexOfChild(maskView) + 1;
            final int end = rootView.getChildCount() - 1;
            setChildrenVisibility(visible, start, end, inclusive);
        }

        protected void setViewVisibility(View view, int visibility) {
            if (view == null) {
                return;
            }
            view.setVisibility(visibility);
        }

        /**
         * Does nothing before the root exists or before attachTo, so visibility listeners hear
         * only changes made while attached.
         */
        protected void setMaskVisibility(boolean visibility) {
            if (!hasRootView()) {
                return;
            }
            if (!isAttached()) {
                return;
            }
            setViewVisibility(maskView, visibility ? View.VISIBLE : View.GONE);
            notifyVisibilityChanged(visibility);
        }

        public void addGestureTarget(GestureTarget target) {
            // Duplicates are ignored, so each target is hit-tested at most once per gesture.
            if (allGestureTargets.contains(target)) {
                return;
            }
            allGestureTargets.add(target);
        }

        /**
         * 添加到控制条视图上面的指定位置, 不会高过面层视图(mask)
         *
         * @param view       视图
         * @param params     布局参数
         * @param anchorView 锚视图(被谁的层级)
         */
        public void addViewBelowAnchor(View view, FrameLayout.LayoutParams params, View anchorView) {
            if (!hasRootView()) {
                return;
            }
            if (view == null) {
                return;
            }
            int anchor = rootView.indexOfChild(anchorView);
            int mask = rootView.indexOfChild(maskView);
            // Mask at 3: an anchor at 1 yields index 2, just above the anchor; an anchor at 5, or
            // a missing one (-1 is below 3 so index 0), never lands above the mask, since anything
            // not below it goes to index 3, directly under the mask.
            int index = (anchor < mask) ? (anchor + 1) : mask;
            rootView.addView(view, index, params);
        }

        /**
         * 如果锚视图层级高于面层(mask), 则将视图添加在锚视图上面
         * 反之则添加在最高
         *
         * @param view       视图
         * @param params     布局参数
         * @param anchorView 锚视图(被谁的层级)
         */
        public void addViewAboveAnchor(View view, FrameLayout.LayoutParams params, View anchorView) {
            if (!hasRootView()) {
                return;
            }
            if (view == null) {
                return;
            }
            int index = rootView.indexOfChild(anchorView);
            int mask = rootView.indexOfChild(maskView);
            // Mask at 3: an anchor at 5 yields 6, directly above it; an anchor at 1 or a missing
            // anchor (-1) appends at the end, on top of everything.
            index = (index > mask) ? (index + 1) : rootView.getChildCount();
            rootView.addView(view, index, params);
        }

        /**
         * 如果锚视图层级不低于面层(mask), 则将视图添加在最底
         * 反之则添加在锚视图下面
         *
         * @param view       视图
         * @param params     布局参数
         * @param anchorView 锚视图(被谁的层级)
         */
        public void addViewBottomToAnchor(View view, FrameLayout.LayoutParams params, View anchorView) {
            if (!hasRootView()) {
                return;
            }
            if (view == null) {
                return;
            }
            int index = rootView.indexOfChild(anchorView);
            int maskLevel = rootView.indexOfChild(maskView);
            // Mask at 3: an anchor at 3 or higher yields 0, the bottom; an anchor at 1 yields 1,
            // inserting just below it. A missing anchor passes -1, which ViewGroup.addView treats
            // as appending at the end.
            index = (index >= maskLevel) ? 0 : index;
            rootView.addView(view, index, params);
        }

        /**
         * 如果锚视图层级不高于面层(mask), 则将视图添加在面层上面
         * 反之则添加在锚视图下面
         *
         * @param view       视图
         * @param params     布局参数
         * @param anchorView 锚视图(被谁的层级)
         */
        public void addViewTopToAnchor(View view, FrameLayout.LayoutParams params, View anchorView) {
            if (!hasRootView()) {
                return;
            }
            if (view == null) {
                return;
            }
            int index = rootView.indexOfChild(anchorView);
            int maskLevel = rootView.indexOfChild(maskView);
            // Mask at 3: an anchor at 5 yields 5, placing the view just below the anchor; an
            // anchor at 1, or a missing one, yields 4, just above the mask.
            index = (index > maskLevel) ? index : (maskLevel + 1);
            rootView.addView(view, index, params);
        }

        /**
         * The list is created lazily on the first listener; null and duplicate listeners are
         * ignored.
         */
        public void addVisibilityListener(VisibilityListener listener) {
            if (listener == null) {
                return;
            }
            if ((visibilityListeners != null) && visibilityListeners.contains(listener)) {
                return;
            }
            if (visibilityListeners == null) {
                visibilityListeners = new ArrayList<>();
            }
            visibilityListeners.add(listener);
        }

        /**
         * Override point for supplying a different root; called only from initViews.
         */
        protected FrameLayout createRootView(Context context) {
            return new FrameLayout(context);
        }

        protected void notifyVisibilityChanged(boolean visibility) {
            if ((visibilityListeners == null) || visibilityListeners.isEmpty()) {
                return;
            }
            for (VisibilityListener listener : visibilityListeners) {
                listener.onVisibilityChanged(visibility);
            }
        }

        /**
         * Returns null when there is no root or it has no children, but an empty list when
         * children exist and none is VISIBLE.
         */
        protected List<View> getVisibleChildren() {
            if (!hasRootView()) {
                return null;
            }
            int childCount = rootView.getChildCount();
            if (childCount <= 0) {
                return null;
            }
            List<View> children = new ArrayList<>();
            for (int i = 0; i < childCount; i++) {
                View child = rootView.getChildAt(i);
                if (child.getVisibility() != View.VISIBLE) {
                    continue;
                }
                children.add(child);
            }
            return children;
        }

    }

    public interface PlayerChangeListener {
        void onPlayerChanged(Player player);
    }

    public interface VisibilityListener {
        void onVisibilityChanged(boolean visibility);
    }

    /**
     * Set by window attach and detach; scheduleShow does nothing while it is false.
     */
    protected boolean attached;
    /**
     * Milliseconds to wait before revealing the player view, used on attach and on setPlayer.
     */
    protected int attachDelay = 300;
    protected GestureParser gestureParser;
    protected GestureDetector gestureDetector;
    protected List<PlayerChangeListener> playerListeners;
    protected ControlMask mask;
    protected Player player;
    /**
     * Auto-hide delay in milliseconds for the controls (5000).
     */
    protected int hideDelay = 5 * 1000;

    private final Runnable showRunnable = new Runnable() {
        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

        @Override
        public void run() {
            NBSRunnableInstrumentation.preRunMethod(this);
            showPlayerView();
            NBSRunnableInstrumentation.sufRunMethod(this);
        }
    };

    protected final Runnable hideRunnable = new Runnable() {
        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

        @Override
        public void run() {
            NBSRunnableInstrumentation.preRunMethod(this);
            applyControlsVisible(false);
            NBSRunnableInstrumentation.sufRunMethod(this);
        }
    };

    /**
     * Re-applies VISIBLE to the player's view, which matters if it arrived through the addView
     * override that adds children as GONE.
     */
    private void showPlayerView() {
        if (player == null) {
            return;
        }
        View view = player.getView();
        if (view == null) {
            return;
        }
        view.setVisibility(View.VISIBLE);
    }

    /**
     * A non-positive delay shows the view at once; otherwise any earlier pending show is replaced
     * by a new one. While detached the call is dropped, and onAttachedToWindow schedules it again.
     */
    private void scheduleShow(int delay) {
        if (!attached) {
            return;
        }
        removeCallbacks(showRunnable);
        if (delay <= 0) {
            showPlayerView();
        } else {
            postDelayed(showRunnable, delay);
        }
    }

    public void scheduleHide(int delay) {
        // The old timer is always cancelled, but a new one is posted only when the controls are
        // visible, so calling this on hidden controls just cancels.
        removeCallbacks(hideRunnable);
        if (!isControlsVisible()) {
            return;
        }
        postDelayed(hideRunnable, delay);
    }

    public void show() {
        setControlsVisible(true);
    }

    public void setControlsVisible(boolean visibility) {
        // Cancelling first means a call that leaves visibility unchanged, such as show() on
        // visible controls, stops the pending auto-hide.
        removeCallbacks(hideRunnable);
        applyControlsVisible(visibility);
    }

    public void applyControlsVisible(boolean visibility) {
        if (mask == null) {
            return;
        }
        // Visibility is read from the mask view itself, so a repeated request changes nothing and
        // schedules nothing.
        if (visibility == isControlsVisible()) {
            return;
        }
        mask.setMaskVisibility(visibility);
        // After a hide, scheduleHide finds the controls invisible and only cancels.
        scheduleHide(hideDelay);
    }

    @Override
    public void onDefinitionChanged(Definition definition) {
        if (mask == null) {
            return;
        }
        mask.onDefinitionChanged(definition);
    }

    @Override
    public void onDefinitionsLoaded(List<Definition> definitions) {
        if (mask == null) {
            return;
        }
        mask.onDefinitionsLoaded(definitions);
    }

    @Override
    public void addView(View child, int index,
                        ViewGroup.LayoutParams params) {
        // Every standard addView overload ends here, so children inflated from XML or added
        // plainly start GONE; addViewWithVisibility bypasses this through super.
        addViewWithVisibility(child, index, params, View.GONE);
    }

    @Override
    public void onPlayOver() {
        if (mask == null) {
            return;
        }
        mask.onPlayOver();

    }

    @Override
    public void onMessage(String message) {
        if (mask == null) {
            return;
        }
        mask.onMessage(message);
    }

    @Override
    public boolean onBackIntercept() {
        // With no mask, the back event is reported as intercepted.
        if (mask == null) {
            return true;
        }
        return mask.onBackIntercept();
    }

    @Override
    public void onPlayStart() {
        if (mask == null) {
            return;
        }
        mask.onPlayStart();
    }

    @Override
    public void onPlayError(Exception e) {
        if (mask == null) {
            return;
        }
        mask.onPlayError(e);
    }

    @Override
    public void onPlayStop(boolean user) {
        if (mask == null) {
            return;
        }
        mask.onPlayStop(user);
    }

    @Override
    public void onBuffering(boolean buffering) {
        if (mask == null) {
            return;
        }
        mask.onBuffering(buffering);
    }

    @Override
    public void onConnecting() {
        if (mask == null) {
            return;
        }
        mask.onConnecting();
    }

    public Player getPlayer() {
        return player;
    }

    public View getView() {
        // The mask's root FrameLayout, not this view.
        return (mask != null) ? mask.getRootView() : null;
    }

    /**
     * The list is created lazily; null and duplicate listeners are ignored.
     */
    public void addPlayerListener(PlayerChangeListener listener) {
        if (listener == null) {
            return;
        }
        if ((playerListeners != null) && playerListeners.contains(listener)) {
            return;
        }
        if (playerListeners == null) {
            playerListeners = new ArrayList<>();
        }
        playerListeners.add(listener);
    }

    public void addViewWithVisibility(View child, int index,
                                      ViewGroup.LayoutParams params, int visibility) {
        if (child == null) {
            return;
        }
        // Calls super.addView directly so the caller's visibility wins over the GONE default of
        // the override above.
        super.addView(child, index, params);
        child.setVisibility(visibility);
    }

    protected void removeMask(ControlMask mask) {
        View child = (mask != null) ? mask.getRootView() : null;
        if (child != null) {
            removeView(child);
        }
        // Callers pass the current, non-null mask; detaching clears its reference to this view.
        mask.detachFrom(this);
        this.mask = null;
    }

    /**
     * Unhooks a player from wherever it is shown: its listener is cleared and its view is pulled
     * from the current parent. If that parent is a ControlView, the parent's player reference is
     * cleared too, so one player never stays registered with two controls.
     */
    protected void detachPlayer(Player player) {
        if (player == null) {
            return;
        }
        player.setListener(null);
        //移除之前的视图
        View child = player.getView();
        if (child == null) {
            return;
        }
        ViewParent viewParent = child.getParent();
        if ((viewParent == null) || !(viewParent instanceof ViewGroup)) {
            return;
        }
        ((ViewGroup) viewParent).removeView(child);
        if (!(viewParent instanceof ControlView)) {
            return;
        }
        ((ControlView) viewParent).clearPlayer();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;

        // The player view becomes visible attachDelay ms after the view reaches the window (300 ms
        // by default).
        scheduleShow(attachDelay);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling before detach keeps a queued show, hide or scroll end from running on a view
        // that left the window.
        removeCallbacks(showRunnable);
        removeCallbacks(hideRunnable);
        removeCallbacks(gestureParser);
        super.onDetachedFromWindow();
        attached = false;
    }

    public ControlView(Context context) {
        super(context);
        initGestureParser(getContext());
    }

    public ControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initGestureParser(getContext());
    }

    public ControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initGestureParser(getContext());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Everything goes to the detector when one exists; since onDown returns true, the view
        // claims the whole gesture.
        return (gestureDetector != null) ? gestureDetector.onTouchEvent(event) :
                super.onTouchEvent(event);
    }

    /**
     * Called from every constructor; an override therefore runs before subclass field
     * initializers.
     */
    protected void initGestureParser(Context context) {
        setGestureParser(new GestureParser());
    }

    public boolean isControlsVisible() {
        View view = (mask != null) ? mask.getMaskView() : null;
        // No separate flag exists: the controls count as visible only when the mask view exists
        // and is VISIBLE.
        return (view != null) && (view.getVisibility() == View.VISIBLE);
    }

    public void setAttachDelay(int attachDelay) {
        this.attachDelay = attachDelay;
    }

    public void setGestureParser(GestureParser gestureParser) {
        // A null parser is ignored; otherwise a new GestureDetector is built around it.
        if (gestureParser == null) {
            return;
        }
        this.gestureParser = gestureParser;
        gestureDetector = new GestureDetector(getContext(), this.gestureParser);
    }

    public void setHideDelay(int hideDelay) {
        this.hideDelay = hideDelay;
    }

    public void setMask(ControlMask mask) {
        // The old mask's root view is removed and the mask is detached before the new one is set
        // up.
        if (this.mask != null) {
            removeMask(this.mask);
        }
        this.mask = mask;
        if (this.mask == null) {
            return;
        }
        this.mask.initViews(getContext());
        View view = this.mask.getRootView();
        if (view != null) {
            // Puts the mask root just above the player view, for example at index 1 when the
            // player view is at 0. A missing player, or a player view that is null or not a child,
            // gives index 0.
            int index = (player != null) ? (indexOfChild(player.getView()) + 1) : 0;
            addViewWithVisibility(view, index,
                    new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT),
                    View.VISIBLE);
        }
        // Attaching last means the mask's view tree already sits in this layout when attachTo
        // runs.
        this.mask.attachTo(this);
    }

    public void setPlayer(Player player) {
        //相同的, 无需更换
        if (this.player == player) {
            return;
        }
        //移除之前的视图
        detachPlayer(this.player);
        // Takes the new player away from any other parent, including another ControlView.
        detachPlayer(player);
        this.player = player;
        if (this.player == null) {
            notifyPlayerListeners();
            return;
        }
        //添加视图
        View child = player.getView();
        if (child != null) {
            // Index 0 keeps the player view beneath a mask that was set earlier.
            addViewWithVisibility(child, 0,
                    new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT),
                    View.VISIBLE);
        }
        //监听播放器事件变化, 执行遮罩的生命周期
        player.setListener(this);
        //显示播放视图
        scheduleShow(attachDelay);
        notifyPlayerListeners();
    }

    protected void notifyPlayerListeners() {
        if ((playerListeners == null) || playerListeners.isEmpty()) {
            return;
        }
        for (PlayerChangeListener listener : playerListeners) {
            listener.onPlayerChanged(player);
        }
    }

    /**
     * Uses the targets from the last collection; the list is not cleared at the end, only when the
     * next gesture collects.
     */
    public void notifyScrollEnd() {
        if (mask == null) {
            return;
        }
        List<GestureTarget> targets = mask.getActiveGestureTargets();
        if (targets.isEmpty()) {
            return;
        }
        for (GestureTarget target : targets) {
            target.onScrollEnd();
        }
    }

    /**
     * Offsets are totals since the gesture started, in GestureDetector's previous-minus-current
     * sign.
     */
    public void notifyScroll(float xOffset, float yOffset) {
        if (mask == null) {
            return;
        }
        List<GestureTarget> targets = mask.getActiveGestureTargets();
        if (targets.isEmpty()) {
            return;
        }
        for (GestureTarget target : targets) {
            target.onScrolling(xOffset, yOffset);
        }
    }

    /**
     * Clears the previous actives first, so a mask with no targets ends up with none active.
     * Targets that pass hitTest are kept in registration order.
     */
    public void collectGestureTargets(float xDown, float xOffset, float yDown, float yOffset) {
        if (mask == null) {
            return;
        }
        List<GestureTarget> actives = mask.getActiveGestureTargets();
        actives.clear();
        List<GestureTarget> targets = mask.getAllGestureTargets();
        if (targets.isEmpty()) {
            return;
        }
        for (GestureTarget target : targets) {
            if (!target.hitTest(xDown, xOffset, getWidth(), yDown, yOffset, getHeight())) {
                continue;
            }
            actives.add(target);
        }
    }

    /**
     * Drops only the reference; detachPlayer has already removed the view and listener before
     * calling this.
     */
    protected void clearPlayer() {
        this.player = null;
        notifyPlayerListeners();
    }

    public void removePlayerListener(PlayerChangeListener listener) {
        if (listener == null) {
            return;
        }
        if ((playerListeners == null) || !playerListeners.contains(listener)) {
            return;
        }
        playerListeners.remove(listener);
    }

    public void scheduleHideDefault() {
        // Same as scheduleHide(hideDelay): a no-op cancel when the controls are hidden.
        scheduleHide(hideDelay);
    }

}
