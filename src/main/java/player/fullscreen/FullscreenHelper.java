/*
 * Moves video playback between an inline mask and a fullscreen mask on the hosting activity.
 * enterFullscreen sets the orientation and hides the system bars. It then reuses or adds a tagged
 * black ControlView over the activity content and gives it the fullscreen mask and the inline
 * player. exitFullscreen restores portrait and system UI and hands the player and play state back
 * to the inline mask's ControlView. It then detaches and removes the tagged overlay. The shared
 * tag constant is how exit finds the view that enter created.
 */
package player.fullscreen;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.telrobex.media.control.BasicMask;
import com.telrobex.media.control.ControlView;

public class FullscreenHelper {

    /**
     * Both methods look up the overlay by this tag, so it must stay identical for exit to remove
     * what enter added.
     */
    public static final String CONTROL_VIEW_TAG = "CONTROL_FULL";

    /**
     * 退出全屏
     */
    public static void exitFullscreen(BasicMask normalMask, BasicMask fullscreenMask) {

        try {

            // A context that is not an Activity throws here, before anything has changed, and the
            // catch below swallows the exception.
            Activity activity = (Activity) fullscreenMask.getContext();

            //设置竖屏播放
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            //恢复非全屏显示
            Window window = activity.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            window.setAttributes(params);
            // Replaces the immersive flags set on entry with layout-stable only, so the navigation
            // bar shows again.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

            //恢复播放控制
            ControlView norCV = normalMask.getControlView();
            // Only an inline mask that has a ControlView takes back the player and the play state.
            // The overlay is removed either way.
            if (norCV != null) {
                norCV.setPlayer(fullscreenMask.getPlayer());
                normalMask.setPlayState(fullscreenMask.getPlayState());
            }

            ViewGroup parent = activity.findViewById(android.R.id.content);
            ControlView controlView = parent.findViewWithTag(CONTROL_VIEW_TAG);
            if (controlView != null) {
                // Detaching the mask before removal leaves the discarded overlay with no reference
                // to the fullscreen mask.
                controlView.setMask(null);
                parent.removeView(controlView);
            }

        } catch (Exception e) {
            // Failures are printed and swallowed, so any steps already applied, such as the
            // orientation change, stay applied.
            e.printStackTrace();
        }
    }

    /**
     * 开启全屏
     */
    public static void enterFullscreen(BasicMask normalMask, BasicMask fullscreenMask, boolean isPortrait) {

        try {

            // The activity comes from the inline mask here, while exit reads it from the
            // fullscreen mask. Both masks must share one activity.
            Activity activity = (Activity) normalMask.getContext();

            //设置全屏播放方向
            activity.setRequestedOrientation(isPortrait ?
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT :
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

            //隐藏非全屏显示部分
            Window window = activity.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            window.setAttributes(params);
            // Hides the navigation bar. Sticky immersive mode lets a swipe reveal it briefly
            // before it hides again.
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

            ViewGroup parent = activity.findViewById(android.R.id.content);
            ControlView controlView = parent.findViewWithTag(CONTROL_VIEW_TAG);
            // An overlay left over from an earlier enter is reused rather than stacked. Only a
            // newly created one gets the tag, the black background and full-size layout.
            if (controlView == null) {
                controlView = new ControlView(activity);
                controlView.setTag(CONTROL_VIEW_TAG);
                controlView.setBackgroundColor(Color.BLACK);
                // The black overlay covers the content.
                parent.addView(controlView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            // The overlay drives the inline mask's existing player, so no second player is
            // created. The copied play state keeps the fullscreen controls in step with playback.
            controlView.setMask(fullscreenMask);
            controlView.setPlayer(normalMask.getPlayer());
            fullscreenMask.setPlayState(normalMask.getPlayState());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
