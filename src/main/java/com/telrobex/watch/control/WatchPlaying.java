/*
 * Gives an activity one lazily created player and one ProjectionVodMask control layer, and
 * releases that player when the activity is destroyed. The constructor registers the instance as a
 * lifecycle observer, so constructing it is enough to set up the cleanup.
 */
package com.telrobex.watch.control;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.telrobex.media.MediaManager;
import com.telrobex.media.Player;
import com.telrobex.media.control.ControlLayer;
import com.telrobex.media.control.ControlLayerFactory;
import com.telrobex.platform.common.base.BaseActivity;

public class WatchPlaying implements ControlLayerFactory, LifecycleObserver {

    protected Player player;
    protected BaseActivity activity;
    protected ControlLayer mask;
    protected Lifecycle lifecycle;

    public WatchPlaying(BaseActivity activity) {
        this.activity = activity;
        observeLifecycle(activity);
    }

    @Override
    public Player getPlayer() {
        // The player is built and create() is called on the first request only; later calls return
        // the same player.
        if (player == null) {
            MediaManager manager = MediaManager.getInstance();
            player = manager.getPlayerFactory().create();
            player.create();
        }
        return player;
    }

    @Override
    public com.telrobex.media.control.ControlLayer createLayer(Context context, Player player) {
        // The mask is built from the activity on the first call; every later call returns it,
        // whatever context or player is passed.
        if (mask == null) {
            mask = new ProjectionVodMask(activity);
        }
        return mask;
    }

    public void observeLifecycle(LifecycleOwner owner) {
        if (owner == null) return;
        lifecycle = owner.getLifecycle();
        if (lifecycle != null) lifecycle.addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (this.player != null) {
            this.player.release();
        }
        // The player is released before the observer is removed; a null lifecycle skips the
        // removal.
        if (lifecycle == null) return;
        lifecycle.removeObserver(this);
    }
}
