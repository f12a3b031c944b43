/*
 * A SmartRefreshLayout that adds a full-size FrameLayout state layer above its content and fills
 * it through a StateExpression to show loading, empty, error or styled states. bind and
 * bindWithConfig subscribe to a Plot: a completion signal may show loading, received values go
 * through the StateConfig to pick the empty state or hide the layer, and errors may show the
 * failure state. unbind, which also runs on the owner's ON_DESTROY, detaches these. Each show
 * method first calls prepareStateView, which puts the layer on top and loads the expression if it
 * is missing, then posts the drawing.
 */
package com.telrobex.platform.common.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.OnLifecycleEvent;

import com.telrobex.platform.R;
import com.telrobex.platform.architecture.Plot;
import com.telrobex.platform.utils.ColorUtils;
import com.telrobex.platform.utils.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Collection;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sankuai.waimai.router.Router;

public class ContainerLayout extends com.scwang.smartrefresh.layout.SmartRefreshLayout {

    /**
     * Simple class name of the last bound lifecycle owner.
     */
    protected String ownerName = null;
    protected boolean loadingEnabled = true;
    /**
     * When false, loadingObserver never shows the loading state.
     */
    protected boolean loadingAuto = true;
    /**
     * When true, a completion signal shows loading only while the plot holds no value.
     */
    protected boolean loadingOnlyNull = true;

    //默认出错后自动显示UI
    protected boolean errorAuto = true;
    protected boolean errorEnabled = true;
    /**
     * When true, an error is shown only while the plot holds no value.
     */
    protected boolean errorOnlyNull = true;
    /**
     * When false, showEmptyImage returns at once and showStateStyled removes the layer instead of
     * drawing.
     */
    protected boolean emptyEnabled = true;

    /**
     * Turns logLifecycle output on or off.
     */
    public boolean logEnabled;

    //主事件
    protected Plot plot;
    //展示的表达式
    protected StateExpression expression;
    //空状态的配置
    protected StateConfig stateConfig;
    /**
     * Created once and added to or removed from this layout as a child. Whether it is a child is
     * what isStateHidden, onMeasure and onLayout check.
     */
    protected FrameLayout stateLayout;

    public ContainerLayout(Context context) {
        this(context, null);
    }

    public ContainerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContainerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Refresh and load-more start disabled; setRefresh and setLoadMore enable them when they
        // are given a listener.
        this.setEnableRefresh(false);
        this.setEnableLoadMore(false);
        this.setEnableAutoLoadMore(true);
        this.stateLayout = new FrameLayout(getContext());
    }

    /**
     * 全集合再定义Config
     */
    public static CollectionStateConfig newCollectionConfig(){
        return new CollectionStateConfig();
    }

    /**
     * Sets the same creator as the library's static default header and footer creator, so it
     * applies to every SmartRefreshLayout rather than to this instance.
     */
    public static void setup(ContainerLayout.RefreshCreator creator){
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(creator);
        SmartRefreshLayout.setDefaultRefreshFooterCreator(creator);
    }

    /**
     * 仅发送加载命令
     */
    public void loadAfterDelay(final boolean success){
        // Ends refresh after 100 ms and load-more now, then at 120 ms passes success to
        // setNoMoreData, so true marks that no more data remains.
        finishRefresh(100);
        finishLoadMore();
        postDelayed(new Runnable() {
            @Override
            public void run() {
                ContainerLayout.this.setNoMoreData(success);
            }
        }, 120);
    }

    /**
     * 仅发送刷新命令
     */
    public void refreshAfterDelay(final boolean success){
        // Same as loadAfterDelay, except refresh ends at once and the no-more-data flag is set
        // after 350 ms.
        finishRefresh();
        finishLoadMore();
        postDelayed(new Runnable() {
            @Override
            public void run() {
                ContainerLayout.this.setNoMoreData(success);
            }
        }, 350);
    }

    protected int identityId(){
        return this.hashCode();
    }

    public void refreshWithState(boolean success, boolean empty, String emptyTip){
        refreshAfterDelay(success);
        // An empty result shows the empty tip; otherwise the state layer is removed.
        if (empty) {
            showEmptyTip(emptyTip);
        } else {
            hideState();
        }
    }

    /**
     * 结束刷新和加载更多。
     */
    public void finishLoading(){
        finishRefresh();
        finishLoadMore();
    }

    /**
     * 刷新头距顶部的偏移（像素）。
     */
    public void setRefreshOffset(int offset){
        // The offset arrives in pixels and is converted with px2dp; for example, 60 px at density
        // 3 becomes an inset of 20.
        setHeaderInsetStart(com.scwang.smartrefresh.layout.util.DensityUtil.px2dp(offset));
    }

    public void removeStateView(){
        removeView(stateLayout);
    }

    public StateExpression loadExpression(){
        // Looks up the StateExpression registered with the router under the key
        // container_expressions. prepareStateView calls this only while no expression is set.
        return Router.getService(StateExpression.class, "container_expressions");
    }

    public RefreshHeader getRefresh(){
        // Casts the library's stored refresh listener back to the type that setRefresh accepts.
        return (RefreshHeader)this.mRefreshListener;
    }

    /**
     * Whether the state layer animates its views in and out.
     */
    public void setTransitionEnabled(boolean enabled){
        // A new LayoutTransition animates children added to or removed from the state layer; null
        // turns the animation off.
        stateLayout.setLayoutTransition(enabled ? new android.animation.LayoutTransition() : null);
    }

    public FrameLayout getStateLayout(){
        return stateLayout;
    }

    /**
     * 是否卸载了stateView
     */
    public boolean isStateHidden(){
        int index = indexOfChild(stateLayout);
        // A negative index means the layer is not currently a child.
        return index < 0;
    }

    /**
     * 是否添加了状态层
     */
    protected boolean prepareStateView(){
        int index = indexOfChild(stateLayout);
        debug("isPrepared------------ %s", index);
        //没有添加到该容器
        if(index < 0 || index < (getChildCount() - 1)){
            removeView(stateLayout);
            addView(stateLayout, getChildCount(), new SmartRefreshLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            ));
        }

        debug("isPrepared------------ mExpression=%s", expression != null);

        // The expression is loaded on first need and attached to the current plot. If the router
        // has none, this returns false and the show methods post nothing.
        if(expression == null){
            expression = loadExpression();
            if(expression == null){
                return false;
            }
            if(plot != null){
                expression.attachPlot(plot);
            }
        }

        return true;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // While attached, the layer is laid out over the full measured area of the container.
        if(indexOfChild(stateLayout) < 0){
            return;
        }
        //状态层铺满容器
        stateLayout.layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if(indexOfChild(stateLayout) < 0){
            return;
        }
        // The layer is added with MATCH_PARENT in both directions, so each child spec takes the
        // container's own size with zero padding.
        LayoutParams headerParams = (LayoutParams) stateLayout.getLayoutParams();
        int width = getChildMeasureSpec(widthMeasureSpec, 0, headerParams.width);
        int height = getChildMeasureSpec(heightMeasureSpec, 0, headerParams.height);
        stateLayout.measure(width, height);
    }

    protected void logLifecycle(String format, Object... args){
        if(!logEnabled) return;
        // The identity hash is put into the prefix first, and only then are the caller's args
        // applied to the combined format.
        Log.d("Lifecycle", String.format(String.format("[ContainerLayout%s] ", identityId()) + format, args));
    }

    /**
     * Records whether a drag passed threshold() before the refresh started, reports that with the
     * refresh, and then clears it for the next pull.
     */
    public abstract static class RefreshReleaseListener implements RefreshHeader {

        private boolean dragExceeded;

        @Override
        public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
            LogUtils.logDefault("[%s  %s]onReleased---------onRefresh:%s", refreshLayout.getClass(), refreshLayout.hashCode(), dragExceeded);
            onRefreshTriggered(refreshLayout, dragExceeded);
            // Reset after reporting so that each refresh reports only its own drag.
            this.dragExceeded = false;
        }

        public void onPulling(float percent) {
            float didPassThreshold = threshold();
            if(!this.dragExceeded){
                // With the default threshold of 1.5, a percent of 1.6 sets the flag and 1.4 does
                // not. A threshold of zero or less never sets it. Once set, the flag stays true
                // until onRefresh.
                if (didPassThreshold > 0 && percent > didPassThreshold) {
                    this.dragExceeded = true;
                }
            }
        }

        protected float threshold(){
            return 1.5f;
        }

        /**
         * Callback when refresh triggered
         *
         * @param dragExceeded should be true when drag distance exceed threshold.
         */
        public abstract void onRefreshTriggered(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout, boolean dragExceeded);
    }

    /**
     * 解除绑定的plot
     */
    public void unbind() {
        // The expression is detached even when no plot is bound. A second call only repeats that
        // step, because the plot is already null.
        if(expression != null){
            expression.attachPlot(null);
        }
        if(plot != null){
            plot.removeCharacter(dataCallback);
            plot.removeCompletedObserver(null, loadingObserver);
            plot = null;
        }
    }

    /**
     * 绑定的plot
     */
    public void bind(LifecycleOwner owner, Plot plot){
        bindWithConfig(owner, plot, null);
    }

    /**
     * 绑定的plot
     */
    public void bindWithConfig(LifecycleOwner owner, final Plot plot, StateConfig config){
        // The config is replaced even with null; with no config, every received value removes the
        // state layer.
        stateConfig = config;
        this.plot = plot;

        if(expression != null){
            expression.attachPlot(plot);
        }
        // With a null plot no observers are registered, and only the null plot is stored.
        if(plot != null){
            //监听加载进度
            plot.observeCompleted(owner, loadingObserver);
            plot.observeCharacter(owner, dataCallback);
        }
        //View销毁时即刻取消监听
        if(owner != null){
            // The observer unbinds on ON_DESTROY and then removes itself, so it runs once per
            // bind.
            owner.getLifecycle().addObserver(new LifecycleObserver() {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                public void onDestroy() {
                    logLifecycle("############## onDestroy:%s", owner.getClass().getSimpleName());
                    unbind();
                    owner.getLifecycle().removeObserver(this);
                }
            });
            ownerName = owner.getClass().getSimpleName();
        }
    }

    protected Observer<Boolean> loadingObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean complete) {
            // Only a true completion signal can show loading.
            if(!loadingAuto || !complete){
                return;
            }
            //不是空数据
            if(loadingOnlyNull && (plot != null && plot.getValue() != null)){
                return;
            }
            showLoading();
        }
    };

    protected com.telrobex.platform.architecture.Character dataCallback = new com.telrobex.platform.architecture.Character() {
        @Override
        public void onValueReceived(Object data) {
            // Data that the config's isValid accepts selects the empty state. A tip with an image
            // above 0 uses the styled view with the config's background colour, a tip alone uses
            // the plain empty tip, and no tip uses the default empty view. Any other data removes
            // the layer.
            if(stateConfig != null && stateConfig.isValid(data)){
                if(!TextUtils.isEmpty(stateConfig.tip)){
                    if(stateConfig.image > 0){
                        showStateStyled(stateConfig.tip, stateConfig.image, stateConfig.bgColor);
                    } else {
                        showEmptyTip(stateConfig.tip);
                    }
                }else{
                    showEmpty();
                }
            }else{
                hideState();
            }
        }
        @Override
        public void onErrorReceived(Throwable throwable) {
            LogUtils.logDefault("container onFail---------%s", throwable.toString());
            // With errorAuto off, an error removes the layer instead of showing the failure state.
            if(errorAuto){
                //不是空数据
                if (errorOnlyNull && (plot != null && plot.getValue() != null)) {
                    return;
                }
                showErrorWith(throwable);
            }else{
                hideState();
            }
        }
    };

    public void setErrorAuto(boolean auto){
        this.errorAuto = auto;
    }

    public void setExpression(StateExpression expression){
        // Re-attaches only when the instance changes. A null expression is stored, and
        // prepareStateView loads one from the router on the next show.
        if(this.expression != expression){
            this.expression = expression;
            if(this.plot != null && expression != null){
                expression.attachPlot(plot);
            }
        }
    }

    public void setLoadingAuto(boolean auto){
        this.loadingAuto = auto;
    }
    public void setLoadingOnlyNull(boolean only){
        this.loadingOnlyNull = only;
    }

    public void setLoadMore(LoadMore loadMore){
        // A null listener disables load-more.
        setEnableLoadMore(loadMore != null);
        setOnLoadMoreListener(loadMore);
    }

    public void setRefresh(RefreshHeader refresh){
        this.setEnableRefresh(refresh != null);
        setOnRefreshListener(refresh);
    }

    public void setStateBackgroundColor(int colorId){
        // colorId is a colour resource id resolved through ColorUtils, not a colour value.
        stateLayout.setBackgroundColor(ColorUtils.getColor(getContext(), colorId));
    }
    /**
     * emptyEnabled is checked before the layer is prepared. loadingEnabled and errorEnabled are
     * checked inside the posted runnables, so with those off the layer is added and then removed.
     */
    public void setStateEnable(boolean loadingEnabled, boolean emptyEnabled, boolean errorEnabled){
        this.loadingEnabled = loadingEnabled;
        this.emptyEnabled = emptyEnabled;
        this.errorEnabled = errorEnabled;
    }

    /**
     * isValid decides whether the data counts as empty; tip, image and bgColor decide how
     * dataCallback shows it. An image of 0 means no image, and bgColor defaults to the transparent
     * colour resource.
     */
    public static abstract class StateConfig<T> {

        protected abstract boolean isValid(final T t);

        private String tip;
        @DrawableRes
        private int image;
        @ColorRes
        private int bgColor = R.color.transparent;

        public StateConfig(){}

        public StateConfig(int image, String tip){
            this.image = image;
            this.tip = tip;
        }

        public StateConfig(int image, String tip, @ColorRes int bgColor){
            this.image = image;
            this.tip = tip;
            this.bgColor = bgColor;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }
    }

    public static class CollectionStateConfig extends StateConfig<Collection<?>> {
        @Override
        protected boolean isValid(Collection<?> data) {
            // An empty collection counts as the empty state.
            return data.isEmpty();
        }
    }

    public void hideState(){
        // Hiding removes the layer from the view tree instead of changing its visibility, which
        // isStateHidden depends on.
        removeStateView();
    }

    /*
     * The names the pages use for hideState, setEnableRefresh, setEnableLoadMore and setNoMoreData.
     */
    public void hideLoading(){
        hideState();
    }

    public void setRefreshEnabled(boolean enabled){
        setEnableRefresh(enabled);
    }

    public void setLoadMoreEnabled(boolean enabled){
        setEnableLoadMore(enabled);
    }

    public void enableLoadMore(boolean enabled){
        setEnableLoadMore(enabled);
    }

    public void setLoadAll(boolean all){
        setNoMoreData(all);
    }

    public void showStateStyled(final String emptyTip, @DrawableRes final int emptyImage, @ColorRes final int colorId){
        if(!prepareStateView()){
            return;
        }

        post(new Runnable() {
            @Override
            public void run() {
                // Unlike showEmptyImage, this checks emptyEnabled only when the runnable runs,
                // after the layer has been added.
                if(emptyEnabled){
                    expression.showStyled(stateLayout, emptyTip, emptyImage, colorId);
                }else {
                    hideState();
                }
            }
        });
    }

    public void showEmpty(){
        showEmptyTip(null);
    }

    public void showEmptyTip(String emptyTip){
        showEmptyImage(emptyTip, 0);
    }

    public void showEmptyImage(final String emptyTip, @DrawableRes final int emptyImage){
        if(!emptyEnabled){
            return;
        }
        if(!prepareStateView()){
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                expression.showWithImage(stateLayout, emptyTip, emptyImage);
            }
        });
    }

    public void showError() {
        showErrorWith(null);
    }

    /**
     * 显示错误状态
     */
    public void showErrorWith(Throwable exception) {
       // exception is null when the call comes through showError, and it is passed on to
       // showFailure as it is.
       if(!prepareStateView()){
           return;
       }
        post(new Runnable() {
            @Override
            public void run() {
                if(errorEnabled){
                    expression.showFailure(stateLayout, exception);
                }else{
                   hideState();
                }
            }
        });
    }

    public void showLoading() {
        showLoadingTip(null);
    }

    public void showLoadingTip(final String loadingTip){
        if(!prepareStateView()){
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                // With loading disabled, the layer that prepareStateView added is removed again.
                if(loadingEnabled) {
                    expression.showWithTip(stateLayout, loadingTip);
                }else{
                    hideState();
                }
            }
        });
    }

    /**
     * Draws each state into the container it is given. attachPlot receives the bound plot, or null
     * from unbind.
     */
    public interface StateExpression {
        void attachPlot(Plot plot);
        void showWithImage(FrameLayout container, String tip, @DrawableRes int image);
        void showWithTip(FrameLayout container, String loadingTip);
        void showFailure(FrameLayout container, Throwable throwable);
        void showStyled(FrameLayout container, String tip, @DrawableRes int image, @ColorRes int colorId);
    }

    /**
     * Ignores its arguments, so the debug calls in prepareStateView produce no output.
     */
    public void debug(String format, Object... args){
    }

    //Refresh&LoadMore
    public interface RefreshCreator extends
            com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator,
            com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator {}

    /**
     * setRefresh accepts this type, and getRefresh casts the stored listener back to it.
     */
    public interface RefreshHeader extends OnRefreshListener {}
    public interface LoadMore extends com.scwang.smartrefresh.layout.listener.OnLoadMoreListener {}

}
