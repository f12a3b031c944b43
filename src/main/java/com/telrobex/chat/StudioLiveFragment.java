/*
 * Adds a room id and exemption text, passed through the arguments bundle, and a hook that runs
 * once the view is ready.
 */
package com.telrobex.chat;

import android.os.Bundle;
import android.view.View;

/**
 * 直播间的图文互动：GraphChatFragment 加上与折叠标题栏的联动。标题栏展开时，列表页的下沿
 * 在屏幕外，输入栏按标题栏剩余的高度上移，始终留在屏幕内。
 */
public class StudioLiveFragment extends GraphChatFragment {

    private boolean appBarLinked;

    public StudioLiveFragment() {
    }

    public StudioLiveFragment(int roomId) {
        Bundle bundle = new Bundle();
        bundle.putInt("roomId", roomId);
        setArguments(bundle);
    }

    public static StudioLiveFragment newInstance(int roomId, String exemption) {
        StudioLiveFragment fragment = new StudioLiveFragment(roomId);
        // Works because the roomId constructor always creates the arguments bundle first.
        fragment.getArguments().putString("exemption", exemption);
        return fragment;
    }

    @Override
    public void onViewReady(View view) {
        super.onViewReady(view);
        initView(view);
    }

    /**
     * 视图就绪后调用，子类在这里接上外层页面的视图。
     */
    public void initView(View contentView) {
    }

    public void setAppBarLinked(boolean linked) {
        this.appBarLinked = linked;
    }

    /**
     * @param totalScrollRange 标题栏可折叠的高度
     * @param verticalOffset   0 为完全展开，-totalScrollRange 为完全折叠
     */
    public void onAppBarOffsetChanged(int totalScrollRange, int verticalOffset, boolean moved) {
        // Before the view exists rootView is null and offsets do nothing. Turning linking off does
        // not undo the last shift.
        View editor = rootView == null ? null : rootView.findViewById(AppResources.ChatViewIds.edit_layout);
        if (appBarLinked && editor != null) {
            // With totalScrollRange 300, an offset of 0 lifts the bar by 300, an offset of -150 by
            // 150, and an offset of -300 not at all.
            editor.setTranslationY(-(totalScrollRange + verticalOffset));
        }
    }
}
