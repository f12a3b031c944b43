/*
 * Builds and drives the on-screen controls that sit over a player: a buffering indicator, a cover
 * with a play button, error and network-limit screens, an audio indicator, a definition picker and
 * a volume/brightness panel. These views live in three frame layers. The content and custom layers
 * are handed to an attached BasicMask through addViewBelowAnchor, and the mask layer through
 * addViewAboveAnchor. The add*View helpers decide the child order inside each layer. Player
 * callbacks show and hide the views, and the volume/brightness gesture helper reports into the
 * adjust callbacks. attachMask must run first, because until a mask is attached isReady is false
 * and most methods return without effect.
 */
package com.telrobex.media.control;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.media.MediaLog;
import com.telrobex.media.MediaManager;
import com.telrobex.media.Player;
import com.telrobex.media.control.gesture.VolumeBrightnessGesture;
import com.telrobex.media.extra.SimpleAnimationListener;
import com.telrobex.media.model.Definition;
import com.telrobex.platform.common.image.ImagerView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

public class ControlLayer implements Player.PlayerListener, VolumeBrightnessGesture.GestureCallback {

    /**
     * Holds at most one caller-supplied view. It stays hidden until playback has reached its end
     * (onPlayOver, updateLayerVisibility).
     */
    protected FrameLayout customLayer;
    /**
     * Receives the cover, setting, definitions and limit views.
     */
    protected FrameLayout maskLayer;
    /**
     * Receives the buffering, audio and error views.
     */
    protected FrameLayout contentLayer;
    protected BasicMask mask;

    protected Context context;

    protected View bufferingView;
    protected TextView bufferingText;
    protected View coverView;
    protected ImagerView coverImage;
    protected View coverButton;
    protected TextView coverTitle;
    protected View coverProgress;
    protected View errorView;
    protected View limitView;

    protected View settingView;
    protected View floatView;
    protected ImageView floatIcon;
    protected ProgressBar floatProgress;
    protected View adjustView;
    protected SeekBar volumeSeek;
    protected SeekBar brightSeek;

    protected View audioView;
    protected View definitionsView;   //清晰度选择界面
    protected RecyclerView definitionsList;
    protected DefinitionAdapter definitionAdapter;
    protected Definition currentDefinition;     //当前画质
    protected Definition selectedDefinition;    //准备切换的画质
    protected VolumeBrightnessGesture gestureHelper;

    /**
     * Last source passed to displayCover, kept even while detached so setShowTitle can reuse its
     * title.
     */
    protected MediaSource mediaSource;
    /**
     * When false, the cover title text is cleared, but the title view itself is not hidden.
     */
    protected boolean showTitle;

    public ControlLayer(Context context) {
        this.context = context;
    }

    //检查是否初始化完毕
    protected boolean isReady() {
        // detachMask clears mask, so every guarded method is a no-op between a detach and the next
        // attach.
        return this.context != null && this.mask != null;
    }

    //界面初始化
    protected void initViews(Context context) {
        this.customLayer = new FrameLayout(context);
        this.customLayer.setBackgroundColor(Color.TRANSPARENT);
        this.maskLayer = new FrameLayout(context);
        this.contentLayer = new FrameLayout(context);

        LayoutInflater inflater = LayoutInflater.from(getContext());

        //缓冲指示
        this.bufferingView = inflater.inflate(R.layout.media_control_buffering, null);
        this.bufferingText = this.bufferingView.findViewById(R.id.textBuffering);
        // A null anchor appends the buffering view on top of the content layer, centred.
        addContentViewAfter(this.bufferingView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
        ), null);

        //视频封面
        this.coverView = inflater.inflate(R.layout.media_control_cover, null);
        this.coverImage = this.coverView.findViewById(R.id.imgCover);
        this.coverTitle = this.coverView.findViewById(R.id.textCover);
        this.coverProgress = this.coverView.findViewById(R.id.progressCover);
        this.coverButton = this.coverView.findViewById(R.id.btnCover);
        this.coverButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses delay 0, and startPlayback refuses while the cover button is disabled.
                startPlayback(0);
            }
        });
        // The cover fills the mask layer and is appended above its existing children.
        addMaskViewAfter(this.coverView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        ), null);

        //手势
        this.gestureHelper = new VolumeBrightnessGesture(inflater.getContext(), this);
        this.gestureHelper.setApplyImmediately(true);
        this.gestureHelper.setCallback(this);
    }

    //设置自定义显示层可见性
    protected void updateLayerVisibility(int positionMs, int durationMs) {
        if (this.customLayer == null) {
            return;
        }
        // The layer is shown only once position reaches a known duration. For example, 5000/5000
        // gives VISIBLE, while 4999/5000 or 0/0 gives GONE.
        int visibility = positionMs >= durationMs && durationMs != 0 ?
                View.VISIBLE : View.GONE;
        if (visibility == this.customLayer.getVisibility()) {
            return;
        }
        this.customLayer.setVisibility(visibility);
    }

    //播放器开启播放
    public void onStartPlaying() {
        log("onStartPlaying");
        // The error view exists only after a first onPlayError.
        if (this.errorView != null) {
            this.errorView.setVisibility(View.GONE);
        }
    }

    /**
     * 移除内容层级视图
     */
    public void removeContentView(View view) {
        if (!isReady() || view == null) {
            return;
        }
        this.contentLayer.removeView(view);
    }

    /**
     * 移除事件层级视图
     */
    public void removeMaskView(View view) {
        if (!isReady() || view == null) {
            return;
        }
        this.maskLayer.removeView(view);
    }

    /**
     * 设置最后记录的清晰度
     */
    public void setSelectedDefinition(Definition definition) {
        // The value is only stored here and takes effect when switchDefinition(true) is called.
        this.selectedDefinition = definition;
    }

    /**
     * 设置封面是否显示标题
     */
    public void setShowTitle(boolean show) {
        this.showTitle = show;
        if (this.mediaSource != null && this.coverTitle != null) {
            // The text changes only if a source has been shown and the cover exists; otherwise the
            // flag applies at the next displayCover.
            this.coverTitle.setText(show ? this.mediaSource.title : null);
        }
    }

    /**
     * 设置自定义视图，参数可为空
     */
    public void setCustomView(@Nullable View contentView) {
        if (!isReady()) {
            return;
        }
        // Replaces any previous custom view and hides the layer until playback ends.
        this.customLayer.removeAllViews();
        if (contentView != null) {
            this.customLayer.addView(contentView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
            ));
        }
        this.customLayer.setVisibility(View.GONE);
    }

    //禁用/启用手势
    public void setGestureEnabled(boolean enable) {
        // There is no isReady guard, and gestureHelper is created in initViews, so a mask must
        // have been attached at least once.
        this.gestureHelper.setGestureEnabled(enable);
    }

    //禁用/启用视频封面
    public void setCoverEnabled(boolean enable) {
        if (!isReady()) {
            return;
        }
        // When disabled, the cover itself becomes clickable and absorbs taps, and the disabled
        // button also makes startPlayback return false.
        this.coverView.setClickable(!enable);
        this.coverButton.setEnabled(enable);
        this.coverButton.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    /**
     * 初始化声音/亮度调节面板
     */
    protected void initSettingView() {
        // Built lazily once and reused, since every adjust callback and showAdjustPanel call this.
        if (this.settingView != null) {
            return;
        }
        this.settingView = LayoutInflater.from(getContext()).inflate(R.layout.media_control_setting, null);
        this.settingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //隐藏操作面板
                if (settingView.getVisibility() == View.VISIBLE && adjustView.getVisibility() == View.VISIBLE) {
                    adjustView.setVisibility(View.VISIBLE);
                    // Cancels a running slide-in so the slide-out starts at once.
                    adjustView.clearAnimation();
                    // Slides the panel right by its own width (x from 0 to 1.0 of self) over 300.
                    // onAnimationEnd then hides both the panel and the whole setting view.
                    TranslateAnimation translateAnimation = new TranslateAnimation(
                            Animation.RELATIVE_TO_SELF, 0,
                            Animation.RELATIVE_TO_SELF, 1.0f,
                            Animation.RELATIVE_TO_SELF, 0,
                            Animation.RELATIVE_TO_SELF, 0
                    );
                    translateAnimation.setDuration(300);
                    translateAnimation.setInterpolator(new DecelerateInterpolator());
                    translateAnimation.setAnimationListener(new SimpleAnimationListener() {
                        @Override
                        public void onAnimationEnd(Animation animation) {
                            adjustView.setVisibility(View.GONE);
                            settingView.setVisibility(View.GONE);
                        }
                    });
                    adjustView.startAnimation(translateAnimation);
                }
            }
        });
        this.floatView = this.settingView.findViewById(R.id.viewFloat);
        this.floatIcon = this.settingView.findViewById(R.id.imgFloat);
        this.floatProgress = this.settingView.findViewById(R.id.progressFloat);
        this.adjustView = this.settingView.findViewById(R.id.viewAdjust);
        this.volumeSeek = this.settingView.findViewById(R.id.seekVolume);
        // Both seek bars share the helper's range, and the helper's listeners apply any change.
        this.volumeSeek.setMax(this.gestureHelper.getMaxProgress());
        this.volumeSeek.setProgress(this.gestureHelper.getVolumeProgress());
        this.volumeSeek.setOnSeekBarChangeListener(this.gestureHelper.createVolumeListener());
        this.brightSeek = this.settingView.findViewById(R.id.seekBright);
        this.brightSeek.setMax(this.gestureHelper.getMaxProgress());
        // Brightness starts from getBrightnessLevel; showAdjustPanel reads the same value.
        this.brightSeek.setProgress(this.gestureHelper.getBrightnessLevel());
        this.brightSeek.setOnSeekBarChangeListener(this.gestureHelper.createBrightnessListener());
        // A null anchor puts the setting view at index 0, the bottom of the mask layer.
        addMaskView(this.settingView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        ), null);
    }

    //触发播放器开始播放
    protected boolean startPlayback(int delay) {
        if (!isReady()) {
            return false;
        }
        // setCoverEnabled(false) blocks every request made through here, including the retry and
        // continue buttons.
        if (!this.coverButton.isEnabled()) {
            return false;
        }
        // Returns true once the request is handed to the mask, not once playback has begun.
        this.mask.scheduleDelayedPlay(delay);
        return true;
    }

    //显示/隐藏缓冲界面
    protected void showBuffering(boolean show, String tips) {
        if (!isReady() || this.bufferingView == null) {
            return;
        }
        if (show) {
            // Null or empty tips keep the previous text, so showBuffering(true, null) reuses the
            // last message.
            if (!TextUtils.isEmpty(tips)) {
                this.bufferingText.setText(tips);
            }
            this.bufferingView.setVisibility(View.VISIBLE);
        } else {
            this.bufferingView.setVisibility(View.GONE);
        }
    }

    //切换清晰度，参数为false时设置为最初清晰度，为true时设置为选择的清晰度
    public void switchDefinition(boolean switchPending) {
        // Requires an attached mask, since mask is read here without an isReady guard.
        Player player = this.mask.getPlayer();
        if (player == null) {
            return;
        }
        //将要切换的清晰度
        if (!switchPending) {
            player.setDefinition(this.currentDefinition);
        } else {
            if (this.selectedDefinition == null) {
                return;
            }
            player.setDefinition(this.selectedDefinition);
        }
    }

    //设置显示层级可见性
    protected void setLayerVisibility(int visibility) {
        if (this.customLayer == null) {
            return;
        }
        this.customLayer.setVisibility(visibility);
    }

    //更新画质UI绑定
    protected void updateDefinition(Definition definition) {
        if (definition == null) {
            return;
        }
        boolean isAudio = definition.isAudio();
        //音频无清晰度
        this.currentDefinition = isAudio ? this.currentDefinition : definition;
        //音视频切换
        if (this.audioView == null) {
            // The audio view is created only when the first audio definition arrives; until then a
            // video definition needs no further work.
            if (!isAudio) {
                return;
            }
            this.audioView = LayoutInflater.from(getContext()).inflate(R.layout.media_control_audio, null);
            // With bufferingView as anchor, the audio view takes the anchor's index, or index 0
            // when the anchor is at 0, so it lands below the buffering indicator.
            addContentView(this.audioView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
            ), this.bufferingView);
        }
        //显示/隐藏音频指示
        this.audioView.setVisibility(isAudio ? View.VISIBLE : View.GONE);
    }

    //清晰度切换
    @Override
    public void onDefinitionChanged(Definition definition) {
        log("onDefinition %s", definition != null ? definition.toString() : "NULL");
        if (!isReady()) {
            return;
        }
        updateDefinition(definition);
        // The adapter is refreshed only while the picker is visible, because showDefinitions
        // reloads it from the player whenever it opens.
        if (this.definitionsView == null) {
            return;
        }
        if (this.definitionsView.getVisibility() != View.VISIBLE) {
            return;
        }
        if (this.definitionAdapter == null) {
            return;
        }
        this.definitionAdapter.setCurrentDefinition(definition);
    }

    //消息事件
    @Override
    public void onMessage(String message) {
    }

    //播放结束
    @Override
    public void onPlayOver() {
        log("onPlayOver %s:%s", this.customLayer.getVisibility() == View.VISIBLE, this.customLayer.getChildCount());
        // onPlayStart and onConnecting hide this layer again.
        setLayerVisibility(View.VISIBLE);
    }

    //检查网络环境是否允许播放，不允许时显示限制界面
    @Override
    public boolean onBackIntercept() {
        // When not attached, playback counts as allowed: true is returned with no UI change.
        if (!isReady()) {
            return true;
        }
        MediaManager.ApplicationHost host = MediaManager.getInstance().getHost();
        //播放状态按照网络环境显示
        boolean canPlay = host.isNetworkUsable();
        if (!canPlay) {
            if (this.limitView == null) {
                //网络限制
                this.limitView = LayoutInflater.from(getContext()).inflate(R.layout.media_control_limit, null);
                // The listener keeps the host obtained on the first blocked call.
                this.limitView.findViewById(R.id.btnContinue).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sets the host's enabled level to 1, hides the limit screen and requests
                        // playback after a delay of 1000, with buffering shown.
                        host.setEnabledLevel(1);
                        limitView.setVisibility(View.GONE);
                        showBuffering(true, null);
                        startPlayback(1000);
                    }
                });
                // The anchor is errorView if it exists, else coverView. errorView sits in
                // contentLayer, so it is not found here, and the limit view then goes to index 0,
                // as it also does when the cover is at index 0.
                addMaskView(this.limitView, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                ), this.errorView != null ? this.errorView : this.coverView);
            }
            this.limitView.setVisibility(View.VISIBLE);
            if (this.coverView != null) {
                this.coverView.setVisibility(View.GONE);
            }
        }
        return canPlay;
    }

    //清晰度列表加载回调
    @Override
    public void onDefinitionsLoaded(List<Definition> definitions) {
        if (!isReady()) {
            return;
        }
        if (this.definitionsView == null) {
            return;
        }
        // Skipped while the picker is hidden, as in onDefinitionChanged.
        if (this.definitionsView.getVisibility() != View.VISIBLE) {
            return;
        }
        if (this.definitionAdapter == null) {
            return;
        }
        this.definitionAdapter.setDefinitions(definitions);
    }

    //视频开始播放
    @Override
    public void onPlayStart() {
        log("onPlayStart %s", this.coverView.getVisibility() == View.VISIBLE);
        // A playback start clears the buffering view, the custom layer, the cover and its
        // progress.
        showBuffering(false, null);
        setLayerVisibility(View.GONE);
        if (this.coverView == null) {
            return;
        }
        this.coverView.setVisibility(View.GONE);
        this.coverProgress.setVisibility(View.GONE);
    }

    //视频播放错误
    @Override
    public void onPlayError(Exception error) {
        if (!isReady()) {
            return;
        }
        //构造错误界面
        if (this.errorView == null) {
            this.errorView = LayoutInflater.from(getContext()).inflate(R.layout.media_control_error, null);
            this.errorView.findViewById(R.id.btnRetry).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Retry hides the error, shows buffering with the last text and requests
                    // playback after a delay of 1000.
                    errorView.setVisibility(View.GONE);
                    showBuffering(true, null);
                    startPlayback(1000);
                }
            });
            // coverView belongs to maskLayer, so indexOfChild in contentLayer returns -1 and the
            // error view goes to index 0, the bottom of the content layer.
            addContentView(this.errorView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
            ), this.coverView);
        }
        this.errorView.setVisibility(View.VISIBLE);
        if (this.coverView != null) {
            this.coverView.setVisibility(View.GONE);
        }
    }

    //声音/亮度调节界面显示及隐藏回调
    @Override
    public void onAdjustStateChanged(boolean isVolume, int progress, boolean hidden, boolean requesting) {
        // Events flagged as requesting are ignored; only the later updates change the UI.
        if (requesting || !isReady()) {
            return;
        }
        initSettingView();
        //显示或隐藏音量/亮度调节
        if (!hidden) {
            this.floatIcon.setImageResource(isVolume ? R.drawable.media_control_setting_volume : R.drawable.media_control_setting_bright);
            this.floatProgress.setProgress(progress);
            this.floatView.setVisibility(View.VISIBLE);
            // Showing the floating indicator also shows the whole setting view. Hiding it hides
            // the setting view too, which also takes an open adjust panel out of view.
            this.settingView.setVisibility(View.VISIBLE);
        } else {
            this.floatView.setVisibility(View.GONE);
            this.settingView.setVisibility(View.GONE);
        }
    }

    //声音/亮度调节数值变化回调
    @Override
    public void onAdjustProgress(boolean isVolume, int progress, boolean requesting) {
        if (requesting || !isReady()) {
            return;
        }
        // Builds the setting view in case a progress event comes before any state change.
        initSettingView();
        //更新数值
        this.floatProgress.setProgress(progress);
    }

    public void log(String message, Object... args) {
        // The prefix holds isReady and the runtime class name, e.g. "[true]ControlLayer onPlayStop
        // reset:%s". The message and args are passed to MediaLog.logDebug without being formatted
        // here.
        MediaLog.logDebug(String.format("[%s]%s", isReady(), getClass().getSimpleName()) + " " + message, args);
    }

    //播放停止
    @Override
    public void onPlayStop(boolean reset) {
        log("onPlayStop reset:%s", reset);
        if (!isReady()) {
            return;
        }
        if (this.coverView != null) {
            this.coverView.setVisibility(View.VISIBLE);
            // reset=false shows the play button over a blank cover, with image and title hidden.
            // reset=true shows image and title but hides the button.
            if (!reset) {
                this.coverButton.setVisibility(View.VISIBLE);
            } else {
                this.coverButton.setVisibility(View.GONE);
            }
            this.coverProgress.setVisibility(View.GONE);
            //恢复封面
            if (reset) {
                this.coverImage.setVisibility(View.VISIBLE);
                this.coverTitle.setVisibility(View.VISIBLE);
            } else {
                this.coverImage.setVisibility(View.GONE);
                this.coverTitle.setVisibility(View.GONE);
            }
        }
    }

    //视频缓冲中回调
    @Override
    public void onBuffering(boolean buffering) {
        // getString returns null when not attached, and in that case showBuffering keeps the old
        // text.
        showBuffering(buffering, getString(R.string.mediaBuffering));
    }

    //视频连接中回调
    @Override
    public void onConnecting() {
        setLayerVisibility(View.GONE);
        if (this.coverView != null) {
            this.coverView.setVisibility(View.GONE);
        }
        showBuffering(true, getString(R.string.mediaConnecting));
    }

    /**
     * 添加一个内容层级，anchor 非空时在该视图之上添加
     */
    public void addContentViewAfter(View view, FrameLayout.LayoutParams params, View anchor) {
        if (!isReady() || view == null) {
            return;
        }
        // indexOfChild returns -1 for a null anchor or one held by another parent.
        int anchorIndex = this.contentLayer.indexOfChild(anchor);
        // Only an anchor above index 0 is used, and the view goes just above it; otherwise it is
        // appended on top. For example, with children [A,B], anchor B (index 1) gives index 2, and
        // anchor A (index 0) also gives 2.
        int contentIndex = anchorIndex > 0 ? anchorIndex + 1 : this.contentLayer.getChildCount();
        this.contentLayer.addView(view, contentIndex, params);
    }

    /**
     * 添加一个事件层级，anchor 非空时在该视图之上添加
     */
    public void addMaskViewAfter(View view, FrameLayout.LayoutParams params, View anchor) {
        if (!isReady() || view == null) {
            return;
        }
        int anchorIndex = this.maskLayer.indexOfChild(anchor);
        // Same placement rule as addContentViewAfter, applied to the mask layer.
        int maskIndex = anchorIndex > 0 ? anchorIndex + 1 : this.maskLayer.getChildCount();
        this.maskLayer.addView(view, maskIndex, params);
    }

    /**
     * 添加一个内容层级，anchor 非空时在该视图之下添加
     */
    public void addContentView(View view, FrameLayout.LayoutParams params, View anchor) {
        if (!isReady() || view == null) {
            return;
        }
        int anchorIndex = this.contentLayer.indexOfChild(anchor);
        // Uses the anchor's own index, so the anchor moves up one and the new view sits under it;
        // a missing anchor or one at 0 gives the bottom. For example, [A,B] with anchor B becomes
        // [A,new,B].
        int contentIndex = anchorIndex > 0 ? anchorIndex : 0;
        this.contentLayer.addView(view, contentIndex, params);
    }

    /**
     * 添加一个事件层级，anchor 非空时在该视图之下添加
     */
    public void addMaskView(View view, FrameLayout.LayoutParams params, View anchor) {
        if (!isReady() || view == null) {
            return;
        }
        int anchorIndex = this.maskLayer.indexOfChild(anchor);
        // Same rule as addContentView, for the mask layer, so a null anchor always inserts at the
        // bottom.
        int maskIndex = anchorIndex > 0 ? anchorIndex : 0;
        this.maskLayer.addView(view, maskIndex, params);
    }

    //绑定Mask操作界面层
    protected void attachMask(BasicMask mask) {
        log("attachToMask %s:%s", mask == this.mask, this.mask != null);
        // Reattaching the same mask does nothing, and a different mask first detaches the current
        // one.
        if (mask == this.mask) {
            return;
        }
        if (this.mask != null) {
            detachMask(this.mask);
        }
        // mask is set before initViews because the add helpers it calls check isReady.
        this.mask = mask;
        if (this.mask == null) {
            return;
        }
        //初始化界面
        if (this.maskLayer == null) {
            initViews(getContext());
        }
        //绑定手势
        this.mask.addGestureTarget(this.gestureHelper);
        //添加事件层
        this.mask.addViewAboveAnchor(this.maskLayer, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        ), null);
        //添加内容层
        this.mask.addViewBelowAnchor(this.contentLayer, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        ), null);
        //添加自定义层到内容层之下
        this.mask.addViewBelowAnchor(this.customLayer, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        ), this.contentLayer);
    }

    //解绑Mask操作界面层
    protected void detachMask(BasicMask mask) {
        log("detachFromMask %s:%s", mask == null, mask != this.mask);
        // Only the currently attached mask can be detached; null or another mask is ignored.
        if (mask == null || mask != this.mask) {
            return;
        }
        //从Mask中移除视图
        this.mask.removeView(this.customLayer);
        this.mask.removeView(this.maskLayer);
        this.mask.removeView(this.contentLayer);
        //解绑手势
        this.mask.removeGestureTarget(this.gestureHelper);
        //停止指向
        this.mask.decor = null;
        this.mask = null;
    }

    /**
     * 根据MediaSource显示封面
     */
    protected void displayCover(MediaSource mediaSource) {
        // Logs mediaSource before storing it.
        log("displayCoverWithMediaSource[%s] %s", this.coverView != null ? this.coverView.getVisibility() : null, String.valueOf(mediaSource));
        // Stored before the readiness check, so the source is kept while detached and setShowTitle
        // can still use it.
        this.mediaSource = mediaSource;
        if (!isReady()) {
            return;
        }
        if (this.coverView == null) {
            return;
        }
        // While playing, the cover and its button stay hidden; otherwise both are shown, and the
        // loading progress is hidden in either case.
        this.coverView.setVisibility(this.isPlaying() ? View.GONE : View.VISIBLE);
        this.coverButton.setVisibility(this.isPlaying() ? View.GONE : View.VISIBLE);
        this.coverProgress.setVisibility(View.GONE);
        //更新并显示封面
        if (this.mediaSource == null) {
            this.coverTitle.setVisibility(View.GONE);
            this.coverImage.setVisibility(View.GONE);
            return;
        }
        this.coverImage.setVisibility(View.VISIBLE);
        this.coverImage.loadUrl(this.mediaSource.cover);
        this.coverTitle.setVisibility(View.VISIBLE);
        // The title view stays visible even when showTitle is false; only its text is cleared.
        this.coverTitle.setText(this.showTitle ? this.mediaSource.title : null);
        log("displayCoverWithMediaSource1[%s] %s", this.coverView.getVisibility(), mediaSource.toString());
    }

    //显示清晰度选择界面
    protected void showDefinitions() {
        if (!isReady()) {
            return;
        }
        //新建清晰度选择界面
        if (this.definitionsView == null) {
            //周围点击隐藏
            this.definitionsView = LayoutInflater.from(getContext()).inflate(R.layout.media_control_definitions, null);
            this.definitionsView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    definitionsView.setVisibility(View.GONE);
                }
            });
            //清晰度列表
            this.definitionAdapter = new DefinitionAdapter();
            this.definitionsList = this.definitionsView.findViewById(R.id.recyclerDefinitions);
            // Lays out three definitions per row.
            this.definitionsList.setLayoutManager(new GridLayoutManager(getContext(), 3));
            this.definitionsList.setAdapter(this.definitionAdapter);
            //添加
            addMaskView(this.definitionsView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
            ), null);
        }
        //显示
        this.definitionsView.setVisibility(View.VISIBLE);
        //更新数据
        Player player = this.mask.getPlayer();
        if (player == null) {
            return;
        }
        this.definitionAdapter.setCurrentDefinition(player.getDefinition());
        this.definitionAdapter.setDefinitions(player.getDefinitions());
    }

    /**
     * 显示声音亮度调节器
     */
    protected void showAdjustPanel() {
        // The seek bars are reloaded on each open, because gestures may have changed volume or
        // brightness while the panel was closed.
        initSettingView();
        //更新声音 亮度进度
        this.volumeSeek.setProgress(this.gestureHelper.getVolumeProgress());
        this.brightSeek.setProgress(this.gestureHelper.getBrightnessLevel());
        //显示调节面板
        this.settingView.setVisibility(View.VISIBLE);
        this.adjustView.setVisibility(View.VISIBLE);
        this.adjustView.clearAnimation();
        // Slides in from one self-width to the right over 300 after a 300 start offset, with
        // linear timing, the reverse of the hide slide in initSettingView.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0
        );
        translateAnimation.setDuration(300);
        translateAnimation.setStartOffset(300);
        translateAnimation.setInterpolator(new LinearInterpolator());
        this.adjustView.startAnimation(translateAnimation);
    }

    //获取上下文对象
    protected Context getContext() {
        return this.context;
    }

    //获取手势辅助类
    public VolumeBrightnessGesture getGestureHelper() {
        return gestureHelper;
    }

    //获取多语言字符串
    protected String getString(int resId) {
        // Returns null when not attached or when resId is not positive.
        return this.isReady() && resId > 0 ? getContext().getResources().getString(resId) : null;
    }

    //当前是否正在播放
    public boolean isPlaying() {
        // Returns false when not attached or when the mask has no player.
        if (!isReady()) {
            return false;
        }
        Player player = this.mask.getPlayer();
        if (player == null) {
            return false;
        }
        return player.isPlaying();
    }

    //内部清晰度适配器
    @NBSInstrumented
    private class DefinitionAdapter extends RecyclerView.Adapter {

        /**
         * setDefinitions copies items into this list and never replaces it, so it is never null.
         */
        private List<Definition> definitions = new ArrayList<>();
        /**
         * Set by setCurrentDefinition, and null means no item is marked.
         */
        private Definition currentDefinition;

        public void bindDefinition(DefinitionViewHolder holder, int position) {
            // Selection compares names with TextUtils.equals, so two definitions with the same
            // name count as the same one.
            Definition definition = this.definitions.get(position);
            //显示名称
            holder.nameText.setText(definition.name);
            //设置选择状态
            boolean isSelected = this.currentDefinition != null && TextUtils.equals(currentDefinition.name, definition.name);
            holder.nameText.setSelected(isSelected);
        }

        @NonNull
        @Override
        public DefinitionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View definitionView = LayoutInflater.from(parent.getContext()).inflate(R.layout.media_control_item_definition, null);
            return new DefinitionViewHolder(definitionView);
        }

        public void setCurrentDefinition(Definition currentDefinition) {
            this.currentDefinition = currentDefinition;
            // Redraws only when there are items; with an empty list the value is just stored for
            // the next setDefinitions.
            if (this.definitions != null && !this.definitions.isEmpty()) {
                notifyDataSetChanged();
            }
        }

        public void setDefinitions(List<Definition> definitions) {
            // Null or empty input clears the list, and the view is refreshed in every case.
            this.definitions.clear();
            if (definitions != null && !definitions.isEmpty()) {
                this.definitions.addAll(definitions);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return this.definitions != null ? this.definitions.size() : 0;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Tags each row with its position for instrumentation before binding it.
            NBSActionInstrumentation.setRowTagForList(holder, position);
            bindDefinition((DefinitionViewHolder) holder, position);
        }
    }

    //清晰度页签
    private static class DefinitionViewHolder extends RecyclerView.ViewHolder {

        private TextView nameText;

        public DefinitionViewHolder(@NonNull View itemView) {
            super(itemView);
            //名字显示
            this.nameText = itemView.findViewById(R.id.textDefinition);
        }
    }
}
