/*
 * Hosts SolvePlateFragment over the whole content area. It first gives the shared activity-scoped
 * SolvePlateCondition the room id from the businessId extra, so the fragment finds the room
 * already set when it obtains the same condition. A flag records whether the activity is between
 * onResume and onPause.
 */
package com.telrobex.chat.solve;

import android.os.Bundle;

import com.telrobex.platform.architecture.ArchitectureUtil;
import com.telrobex.platform.common.base.BaseActivity;

/**
 * 图文直播间（/pictureTextLiveRoom?businessId=房间号）：把房间交给页面共用的 SolvePlateCondition，
 * 再放入 SolvePlateFragment。
 */
public class SolvePlateActivity extends BaseActivity {

    /**
     * Kept so that onBackPressed can ask the fragment whether leaving is allowed.
     */
    private SolvePlateFragment fragment;

    /**
     * True only between onResume and onPause.
     */
    private boolean ready;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SolvePlateCondition condition = ArchitectureUtil.getActivityViewModel(this, SolvePlateCondition.class);
        // Only the room id is given; the other three arguments are null.
        condition.setChatroom(getIntent().getStringExtra("businessId"), null, null, null);
        fragment = new SolvePlateFragment();
        // replace on android.R.id.content places the fragment in the window's content root without
        // a layout file.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ready = true;
    }

    @Override
    protected void onPause() {
        // Cleared before super.onPause, so the flag is already false while the pause completes.
        ready = false;
        super.onPause();
    }

    /**
     * 页面在前台时才加载历史和更多消息。
     */
    public boolean isReady() {
        return ready;
    }

    /**
     * The condition reloads the chats itself when the filter changes; the page has no filter view of
     * its own to update.
     */
    public void onFilterModeChanged() {
    }

    @Override
    public void onBackPressed() {
        // The editor first closes its open panel; only then does Back leave the room.
        if (fragment.canExit()) {
            super.onBackPressed();
        }
    }
}
