/*
 * Portrait control layer for on-demand video that owns a landscape counterpart,
 * LandscapeSpeedMask, and feeds both from one LiveData of the current WatchMediaSource. setData
 * posts the source, and each mask's share button observes it to set its visibility and click
 * action. The portrait mask wires the fullscreen, projection and speed buttons. Projection goes to
 * the decor only when that decor is a ProjectionVodMask. In onPlayerChanged, the portrait mask
 * turns decor gestures off and gives the decor the end view, while the landscape mask turns
 * gestures on again. setDecorFactory passes the same factory to both masks.
 */
package com.telrobex.watch.control;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.telrobex.chat.common.utils.DateUtils;
import com.telrobex.media.Player;
import com.telrobex.media.control.ControlLayer;
import com.telrobex.media.control.ControlLayerFactory;
import com.telrobex.media.control.MediaSource;
import com.telrobex.media.control.VodLandscapeMask;
import com.telrobex.media.control.VodPortraitMask;
import com.telrobex.watch.AppResources;
import com.telrobex.watch.WatchService;
import com.telrobex.watch.model.WatchMediaSource;

import player.fullscreen.FullscreenHelper;

import com.sankuai.waimai.router.Router;

public class WatchVodMask extends VodPortraitMask
{
    /**
     * Written only by setData; read by isPortraitSource and by the share-button observers of both
     * masks.
     */
    protected MutableLiveData<WatchMediaSource> mediaSource = new MutableLiveData<>();

    protected View endView;
    protected String projectId;

    /**
     * setData uses postValue, so until the main thread runs the post this still answers for the
     * previous source.
     */
    public boolean isPortraitSource(){
        return mediaSource.getValue()!=null && mediaSource.getValue().isPortrait;
    }

    protected SpeedClickListener speedListener;     // 仅限vod;

    // 分享按钮
    protected void bindShareButton(View viewShare)
    {
        if(viewShare==null)
        {
            return;
        }

        // observeForever is never removed, and it delivers the current value at once if one is
        // set; each call adds one observer for its own button.
        mediaSource.observeForever(new Observer<WatchMediaSource>()
        {
            @Override
            public void onChanged(WatchMediaSource source)
            {
                if(null==viewShare)
                {
                    return;
                }

                // Example: a source whose share string is empty, or which is locked, hides the
                // button; a null source hides it too.
                viewShare.setVisibility(source==null || source.isLock() || TextUtils.isEmpty(source.share) ? View.GONE : View.VISIBLE);
                // The listener is replaced on every change, so a tap always shares the latest
                // source.
                viewShare.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View view) {
                        // If no service is registered under "service_watch", or no source is set,
                        // the tap does nothing.
                        WatchService service = Router.getService(WatchService.class, "service_watch");
                        if(service!=null && source!=null){
                            service.share(
                                    getContext(), 
                                    source.uri, 
                                    source.shareTitle, 
                                    source.shareContent, 
                                    source.cover, 
                                    source.share
                            );
                        }
                    }
                });
            }
        });
    }

    public void setSpeedListener(SpeedClickListener speedListener) {
        this.speedListener = speedListener;
    }

    @Override
    public View createMaskView(Context context) // 视频控制层;
    {
        View maskView = super.createMaskView(context);

        // 横竖屏切换按钮 
        maskView.findViewById(AppResources.ViewIds.btnTransformer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) 
            {
                // Before setData has delivered a source, the source is treated as landscape.
                FullscreenHelper.enterFullscreen(getPortraitMask(), getLandscapeMask(), isPortraitSource());
            }
        });

        // Inflated on every createMaskView call; it reaches the decor only in onPlayerChanged.
        endView = LayoutInflater.from(context).inflate(AppResources.LayoutIds.watch_control_vod_end, null);

        // 1. 投影;
        View viewProjection = maskView.findViewById(AppResources.ViewIds.btnProjection);

        // 2. 倍速;
        TextView viewSpeed = (TextView)maskView.findViewById(AppResources.ViewIds.tvSpeed);


        // 1. 投影按钮;
        viewProjection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Projection starts only when the decor is a ProjectionVodMask; otherwise the tap
                // has no effect, and projectId and onProjectionStarted are skipped as well.
                ControlLayer maskDecor = getDecor();
                if(maskDecor instanceof ProjectionVodMask) {
                    ((ProjectionVodMask) maskDecor).setProjectionActive(true);
                    projectId = DateUtils.formatChatTime("");
                    onProjectionStarted();
                }
            }
        });

        // 2. 倍速按钮;
        viewSpeed.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Without a listener the speed tap is ignored; the portrait mask has no speed bar
                // of its own.
                if(null==speedListener) {
                    return;
                }

                speedListener.onSpeedClick();
            }
        });

        bindShareButton(maskView.findViewById(AppResources.ViewIds.btnShare));
        return(maskView);
    }

    /**
     * Empty hook, run right after a projection is started from the portrait button.
     */
    protected void onProjectionStarted(){}

    /**
     * 竖屏视图;
     */
    @Override
    public int getLayoutId() {
        return AppResources.LayoutIds.watch_control_vod_portrait;
    }

    @Override
    public void onPlayerChanged(Player player) {
        super.onPlayerChanged(player);

        // A null player gets only the superclass handling; the decor is left as it was.
        if (player == null) {
            return;
        }

        // In portrait, swipe gestures are turned off and the decor is given endView as its custom
        // view.
        ControlLayer decor = getDecor();
        if(decor!=null){
            // 关闭滑动
            decor.setGestureEnabled(false);
            // 结束View
            decor.setCustomView(endView);
        }
    }

    @Override
    public void setDecorFactory(ControlLayerFactory factory) {
        super.setDecorFactory(factory);

        // Both masks get their decor from the same factory.
        landscapeMask.setDecorFactory(factory);
    }

    @Override
    public void setData(MediaSource source) {
        super.setData(source);
        // The source must be a WatchMediaSource or null, or this cast throws ClassCastException.
        mediaSource.postValue((WatchMediaSource)source);
    }

    /** 横屏控制层 **/
    protected final LandscapeSpeedMask landscapeMask = new LandscapeSpeedMask();
    /**
     * Landscape mask with a speed bar; its back button and toggleOrientation leave fullscreen
     * through the outer mask's getters.
     */
    private class LandscapeSpeedMask extends VodLandscapeMask implements ViewCompat.OnUnhandledKeyEventListenerCompat
    {
        private SpeedView speedView;    // 变速条
        @Override
        public View createMaskView(Context context)
        {
            View maskView = super.createMaskView(context);

            View btnBack = maskView.findViewById(AppResources.ViewIds.btnBack);

            View btnSpeed = maskView.findViewById(AppResources.ViewIds.tvSpeed);

            // 倍速条
            speedView = (SpeedView) maskView.findViewById(AppResources.ViewIds.speedView);
            speedView.setmListener(new SpeedView.SpeedListener() {
                @Override
                public void onSpeedSelected(float speed) {
                    // Without a player a selected speed is dropped.
                    if(null== getPlayer()){
                        return;
                    }
                    getPlayer().setSpeed(speed);
                }
            });

            // 1. 退出按钮
            btnBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleOrientation();
                }
            });

            // 2. 速度
            btnSpeed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(null== getPlayer()){
                        return;
                    }
                    // Opening the speed control loads the player's current speed into the bar.
                    speedView.setSpeed(getPlayer().getSpeed());
                }
            });

            // Registers a second observer on the shared LiveData, so the landscape share button
            // tracks the same source.
            WatchVodMask.this.bindShareButton(maskView.findViewById(AppResources.ViewIds.btnShare));
            return maskView;
        }

        @Override
        public int getLayoutId() {
            return AppResources.LayoutIds.watch_control_vod_landscape;
        }

        @Override
        public void onPlayerChanged(Player player) {
            super.onPlayerChanged(player);

            // Until the mask is ready, the decor's gestures are left unchanged.
            if(!isReady()) {
                return;
            }

            ControlLayer decor = getDecor();
            // 开启滑动
            if(decor!=null){
                decor.setGestureEnabled(true);
            }
        }

        @Override
        public boolean toggleOrientation() {
            // While locked, no fullscreen exit happens, but true is still returned.
            if(isLocked()){
                return true;
            }
            // Hidden first so the bar is not left open the next time landscape is entered.
            speedView.setVisibility(View.GONE); // 速度条隐藏
            // 退出全屏
            FullscreenHelper.exitFullscreen(WatchVodMask.this.getPortraitMask(), WatchVodMask.this.getLandscapeMask());
            return true;
        }

    }

    /**
     * Passed to FullscreenHelper as the landscape side of the fullscreen switch.
     */
    protected VodLandscapeMask getLandscapeMask() {
        return landscapeMask;
    }

    /**
     * The portrait side is this mask itself.
     */
    protected VodPortraitMask getPortraitMask() {
        return this;
    }

    public interface SpeedClickListener {
        public void onSpeedClick();
    }

}
