/*
 * Player control view that adds password and lock handling and switches between live and VOD masks
 * as sources arrive. setMedia builds a new mask only when the source type changes, gives it the
 * decor factory from setPlaying, hands it the source and schedules play. onBackIntercept refuses
 * password sources and shows a service-made lock view for locked ones; it passes anything else to
 * the base class. showMask and tryPlay have no effect before the first setMedia.
 */
package com.telrobex.watch.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.telrobex.media.MediaLog;
import com.telrobex.media.control.BasicMask;
import com.telrobex.media.control.ControlLayerFactory;
import com.telrobex.media.control.ControlView;
import com.telrobex.watch.WatchService;
import com.telrobex.watch.model.WatchMediaSource;
import com.sankuai.waimai.router.Router;

/**
 * 播放器
 */
public class WatchControlView extends ControlView {

    protected WatchService service;

    public WatchControlView(Context context) {
        this(context, null);
    }

    public WatchControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WatchControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Can be null; onBackIntercept then treats locked media as playable.
        service = Router.getService(WatchService.class, "service_watch");
        setHideDelay(10 * 1000);
    }

    @Override
    public boolean onBackIntercept() {

        // A missing source counts as playable, so only a source that needs a password makes this
        // return false before any lock check.
        boolean canPlay = mediaSource == null || !mediaSource.isNeedPassword();

        if (!canPlay) {
            return false;
        } // 在密码的情况下，不允许继续查看

        boolean hasLock = mediaSource != null && mediaSource.isLock();

        // lockMsg is passed as the lock view's data only on the call that creates the view, so
        // later messages do not update an existing view.
        String lockMsg = mediaSource == null ? "" : mediaSource.lockMsg;

        if (!hasLock || service == null) {
            hideLockView();
            return super.onBackIntercept();
        } // 没有遮罩层后，再检查播放遮罩

        if (lockView == null) {
            lockView = service.createLockView(getContext(), lockMsg, new WatchService.UnlockCallback() {
                @Override
                public void onUnlock(boolean success) {
                    // The external InterceptCallback sees every unlock result first; returning
                    // true leaves the lock, the view and the player untouched.
                    if(callback != null && callback.intercept(success)){
                        return;
                    } // 回调已拦截则交由外部处理

                    if (!success) {
                        return;
                    } // 鉴权没通过就无视

                    // Unlocking clears the lock on the current source so the next onBackIntercept
                    // passes.
                    mediaSource.setLock(false);
                    if (lockView != null) {
                        lockView.setVisibility(View.GONE);
                    }
                    if (player == null) {
                        return;
                    } // 没有播放器则不处理播放
                    player.start();
                }
            });
            // When the service returns no view, nothing is added and the method returns true;
            // lockView stays null, so the next call asks the service again.
            if (lockView == null) {
                return true;
            }
            addView(lockView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } // 添加遮罩

        // An existing lock view is reused and shown again, and the method returns false without
        // calling the base class.
        lockView.setVisibility(View.VISIBLE);
        return false;
    }

    protected void hideLockView() {
        if (lockView == null) {
            return;
        }
        lockView.setVisibility(View.GONE);
    }

    protected View lockView;

    protected BasicMask mask2;

    protected boolean enabled;

    protected WatchMediaSource mediaSource;

    // 类型 2 为点播，其余为直播
    protected BasicMask createMask(int type) {
        if (type != 2) {
            WatchLiveMask liveMask = new WatchLiveMask();
            liveMask.setAudioOnly(type == 0);
            return liveMask;
        }
        WatchVodMask vodMask = new WatchVodMask();
        vodMask.setSpeedListener(speedCallback);
        return vodMask;
    }

    public void showMask() {
        if (mask2 == null) {
            return;
        }
        mask2.scheduleDelayedPlay(0);
    }

    /**
     * Returns the mask's pausePlayer result, which WatchFragment keeps as wasPlaying, or false
     * when no mask exists yet.
     */
    public boolean tryPlay(boolean business) {
        if (mask2 == null) {
            return false;
        }
        return mask2.pausePlayer(business);
    }

    @Override
    public void onPlayStart() {
        super.onPlayStart();
        if (playResultListener != null) {
            playResultListener.onStart();
        }
    }

    protected PlayResultListener playResultListener;
    protected WatchVodMask.SpeedClickListener speedCallback;

    public void setCallback(InterceptCallback callback) {
        this.callback = callback;
    }

    protected InterceptCallback callback;

    public void setMedia(WatchMediaSource mediaSource) {
        if (mediaSource == null) {
            return;
        }
        // -1 stands for no previous source, so the first call builds a mask unless the new type is
        // also -1. For example, live type 1 followed by VOD type 2 builds a new WatchVodMask,
        // while two VOD sources in a row reuse the mask and only swap its data.
        int preType = this.mediaSource != null ? this.mediaSource.type : -1;
        MediaLog.logDebug("setMedia[%s:%s] %s", preType, mediaSource.type, mediaSource.toString());
        if (mediaSource.type != preType) {
            mask2 = createMask(mediaSource.type);
            mask2.setDecorFactory(playing);
            setMask(mask2);
        } // 视频切换，动态切换直播与点播掩罩
        this.mediaSource = mediaSource;
        // A locked source keeps any lock view showing; onBackIntercept decides visibility.
        if (!this.mediaSource.isLock()) {
            hideLockView();
        } // 非锁定状态的时候移除锁定界面，否则在锁定时保持锁定界面常驻提示
        if (mask2 == null) {
            return;
        }
        mask2.setData(this.mediaSource);
        mask2.scheduleDelayedPlay(0);

    }

    public void setPlayResult(PlayResultListener playResultListener) {
        this.playResultListener = playResultListener;
    }

    protected ControlLayerFactory playing;

    /**
     * Stored for masks built later and also applied to the current mask, so this may be called
     * before or after setMedia.
     */
    public void setPlaying(ControlLayerFactory playing) {
        this.playing = playing;
        if (mask2 == null) {
            return;
        }
        mask2.setDecorFactory(playing);
    }

    public void setSpeedCallback(WatchVodMask.SpeedClickListener speedCallback) {
        this.speedCallback = speedCallback;
    }

    public interface PlayResultListener {
        void onStart();
    }

    public interface InterceptCallback {
        boolean intercept(boolean success);
    }
}
