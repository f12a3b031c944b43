/*
 * Flattens the view hierarchies under the given root views into their leaf views, depth first and
 * in child order. It calls onViewCollected for each leaf so that subclasses can act on it during
 * the walk.
 */
package com.networkbench.agent.impl.view;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.networkbench.agent.impl.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class ViewTreeParser {
    private static final String TAG = "NBSAgent.NBSViewsParser";
    private List<View> views;
    private List<WindowManager.LayoutParams> layoutParams;

    public ViewTreeParser(List<View> views, List<WindowManager.LayoutParams> layoutParams) {
        this.views = views;
        this.layoutParams = layoutParams;
    }

    private List<View> getVisibleViews() {
        List<View> visibleViews = new ArrayList<View>();
        // Only each leaf's own visibility flag is checked, so a visible leaf inside a hidden
        // parent still passes.
        for (View monitoredView : getAllViews()) {
            if (monitoredView != null && monitoredView.getVisibility() == View.VISIBLE) {
                visibleViews.add(monitoredView);
            }
        }
        return visibleViews;
    }

    protected List<View> getAllViews() {

        List<View> allViews = new ArrayList<View>();
        for (View view : views) {
            List<View> viewList = collectViews(view);
            allViews.addAll(viewList);
        }
        return allViews;
    }

    private Bitmap createBitmap(int width, int height) {

        // ARGB_8888 uses four bytes per pixel, so a 1080 by 1920 bitmap takes about 8.3 MB.
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }

    private List<View> collectViews(View currentView) {
        List<View> list = new ArrayList<View>();

        if (currentView == null) {
            Logger.debug(TAG, "parser error, currentView == null");
            return list;
        }


        // ViewGroups themselves never appear in the result, only their descendants. An empty group
        // contributes nothing, and a null child is logged and skipped.
        if (currentView instanceof ViewGroup) {

            ViewGroup viewGroup = (ViewGroup) currentView;
            int childCount = viewGroup.getChildCount();
            //递归遍历View树
            for (int i = 0; i < childCount; i++) {
                list.addAll(collectViews(viewGroup.getChildAt(i)));
            }

        } else {
            list.add(currentView);
            onViewCollected(currentView);
        }

        return list;

    }


    /**
     * An empty hook, run once per leaf as it is found, before that leaf's later siblings are
     * visited.
     */
    protected void onViewCollected(View currentView) {

    }
}
