/*
 * Live-stream mask built on BasicMask that adds a play switch button. Clicks call togglePlayback,
 * and the button's selected state follows the player: selected on start, cleared on stop or play
 * over, and synced to isPlaying when the player changes.
 */
package com.telrobex.media.control;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;

import com.telrobex.media.Player;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public abstract class LiveAbstractMask extends BasicMask {

    protected ImageButton switchButton;

    @Override
    public View createMaskView(Context context) {
        View view = super.createMaskView(context);
        // The layout from super must contain a btnSwitch ImageButton; the cast and listener setup
        // rely on it.
        switchButton = (ImageButton) view.findViewById(R.id.btnSwitch);
        switchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                togglePlayback();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        return view;
    }

    @Override
    public void onPlayOver() {
        super.onPlayOver();
        // Each state update is skipped when isReady() reports false.
        if (!isReady()) {
            return;
        }
        switchButton.setSelected(false);
    }

    @Override
    public void onPlayStart() {
        super.onPlayStart();
        if (!isReady()) {
            return;
        }
        switchButton.setSelected(true);
    }

    @Override
    public void onPlayerChanged(Player player) {
        super.onPlayerChanged(player);
        if (!isReady()) {
            return;
        }
        // A null player leaves the button's selected state unchanged.
        if (player == null) {
            return;
        }
        switchButton.setSelected(player.isPlaying());
    }

    @Override
    public void onPlayStop(boolean user) {
        super.onPlayStop(user);
        if (!isReady()) {
            return;
        }
        switchButton.setSelected(false);
    }

}
