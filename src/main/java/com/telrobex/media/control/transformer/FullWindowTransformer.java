/*
 * Shows the secondary mask full screen by adding a tagged ControlView over the Activity's content
 * view, and removes it again. onAttach finds or creates that view, gives it the secondary mask and
 * the primary's player, then requests landscape and sets fullscreen window flags. onDetach
 * requests portrait and clears those flags. It then hands the secondary's player back to the
 * primary's ControlView and removes the tagged view. The Activity comes from setActivity or, on
 * the first attach, from the primary mask's context. Any exception is printed and the remaining
 * steps of that path are skipped.
 */
package com.telrobex.media.control.transformer;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.telrobex.media.control.ControlView;

/**
 * 全窗口转换器
 */
public class FullWindowTransformer extends ControlTransformer {

    /**
     * Host whose content view receives the overlay; once set, onAttach never replaces it with the
     * primary's context.
     */
    protected Activity activity;

    @Override
    protected void onDetach() {
        try {
            if (null == this.activity) {
                return;
            }
            this.exitFullWindow(this.activity);

            ControlView.ControlMask primary = this.getPrimary();
            ControlView controlView = primary.getControlView();
            if (null != controlView) {
                // The player comes from the secondary mask, the one the overlay view was given.
                controlView.setPlayer(this.getSecondary().getPlayer());
            }

            ViewGroup rootView = this.activity.findViewById(android.R.id.content);
            ControlView fullWindowControlView =
                    (ControlView) rootView.findViewWithTag(this.getMaskTag());
            // When no tagged view is found, only the orientation, window flags and player are
            // changed.
            if (null != fullWindowControlView) {
                fullWindowControlView.setMask(null);
                rootView.removeView(fullWindowControlView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onAttach() {
        try {
            ControlView.ControlMask primary = this.getPrimary();

            Context context = primary.getContext();
            if (context instanceof Activity && this.activity == null) {
                this.activity = (Activity) context;
            }

            if (null == this.activity) {
                return;
            }

            ViewGroup rootView = this.activity.findViewById(android.R.id.content);
            ControlView fullWindowControlView =
                    rootView.findViewWithTag(this.getMaskTag());
            // Reusing an existing tagged view keeps repeated attaches from stacking overlays; a
            // new view fills the whole content view.
            if (null == fullWindowControlView) {
                fullWindowControlView = new ControlView(this.activity);
                fullWindowControlView.setTag(getMaskTag());
                rootView.addView(fullWindowControlView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }

            fullWindowControlView.setMask(this.getSecondary());
            fullWindowControlView.setPlayer(primary.getPlayer());
            this.enterFullWindow(this.activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * 退出全窗口模式
     */
    protected void exitFullWindow(Activity activity) {
        // Always requests portrait, whatever orientation was in effect before entering.
        this.setOrientation(activity, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        window.setAttributes(params);
    }

    /**
     * 进入全窗口模式
     */
    protected void enterFullWindow(Activity activity) {
        this.setOrientation(activity, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // 隐藏StatusBar
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        window.setAttributes(params);
    }

    private void setOrientation(Activity activity, int orientation) {
        if (null == activity) {
            return;
        }
        activity.setRequestedOrientation(orientation);
    }

    /**
     * findViewWithTag compares tags with equals, so this string identifies the overlay; a subclass
     * returning another tag gets a separate overlay view.
     */
    protected String getMaskTag() {
        return "ControlView.Mask.FullWindowTransformer";
    }
}
