/*
 * Answers the watch module from UserPreferences and the statistics Tracker, opens the share panel
 * for a BaseActivity, and builds the lock notice view. The user id and the token are read from the
 * stored preferences on each call, not from LocalUser.
 */
package com.telrobex.langya.service;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dalrerio.xggj.R;
import com.telrobex.langya.common.operation.society.Sharing;
import com.telrobex.langya.common.persistence.UserPreferences;
import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.statistics.PropertyBuilder;
import com.telrobex.statistics.Tracker;
import com.telrobex.watch.WatchService;

/**
 * The watch module's service (service_watch): the signed-in viewer, play reports, sharing a live
 * or a recording, and the notice over a video that is not bought.
 */
public class WatchServiceImpl implements WatchService {

    @Override
    public String getUserId() {
        return UserPreferences.getInstance().getUserId();
    }

    @Override
    public String getToken() {
        return UserPreferences.getInstance().getToken();
    }

    @Override
    public void reportPlay(Context context, String videoId, String videoName, String videoType, String videoSource, String videoDuration) {
        // One "video_play_event" is sent per call, with the five video fields built into
        // properties and passed in their string form, under "video_play" and "watch_page".
        Tracker.getInstance().trackEvent("video_play_event",
                PropertyBuilder.newBuilder()
                        .putString("video_id", videoId)
                        .putString("video_name", videoName)
                        .putString("video_type", videoType)
                        .putString("video_source", videoSource)
                        .putString("video_duration", videoDuration)
                        .getProperties().toString(), "video_play", "watch_page");
    }

    @Override
    public void share(Context context, String id, String title, String content, String cover, String link) {
        // The share panel needs a BaseActivity; any other context shares nothing and gives no
        // feedback.
        if (!(context instanceof BaseActivity)) {
            return;
        }
        Sharing.PlatformsPanel.create((BaseActivity) context)
                .setContent(Sharing.buildContent(context, title, content, cover, link))
                .show();
    }

    /**
     * The notice shows the server's message for the locked video; buying is not done here, so the
     * video stays locked until the watch data says otherwise.
     */
    @Override
    public View createLockView(Context context, String data, UnlockCallback callback) {
        // Inflated with no parent, so the layout root's own parameters are not applied until the
        // caller adds the view somewhere.
        View view = LayoutInflater.from(context).inflate(R.layout.watch_view_lock, null);
        ((TextView) view.findViewById(R.id.textLock)).setText(data);
        return view;
    }
}
