/*
 * A click listener that tells single from double clicks by timing. A first click starts a thread
 * that sleeps 350 ms, then calls onSingleClick only if no later click came; a second click inside
 * that window calls onDoubleClick at once. The shared fields are touched only under the listener's
 * lock, and onSingleClick runs on the background thread.
 */
package com.telrobex.chat;

import android.content.Context;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public class DoubleClicker implements View.OnClickListener {
    private static final int CLICK_INTERVAL_MS = 350;
    private Context context;
    /**
     * True means no first click is waiting. The flag is shared with a background thread and is
     * guarded by this object's lock.
     */
    private boolean clickPending = true;
    /** Counts clicks so a waiting thread can tell whether its first click is still the latest. */
    private int clickSeq;

    public DoubleClicker(Context context) {
        this.context = context;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(final View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        final int seq;
        final boolean first;
        // Example: click 1 finds clickPending true, so it is a first click, sets the flag false
        // and takes seq 1; click 2 at 200 ms finds it false, sets it back to true, takes seq 2 and
        // fires onDoubleClick.
        synchronized (this) {
            first = clickPending;
            clickPending = !first;
            seq = ++clickSeq;
        }
        if (first) {
            Thread thread = new Thread(){
                @Override
                public void run() {
                    try {
                        Thread.sleep(CLICK_INTERVAL_MS);
                        boolean fire;
                        synchronized (DoubleClicker.this) {
                            // In that example the waking thread sees clickPending true and
                            // clickSeq 2, so no single click fires; it fires only when its own
                            // click is still the latest and still waiting.
                            fire = !clickPending && seq == clickSeq;
                            if (fire) {
                                clickPending = true;
                            }
                        }
                        if (fire) {
                            onSingleClick(v);
                        }
                    } catch (InterruptedException e) {
                    }
                }
            };
            thread.start();
        } else {
            onDoubleClick(v);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        NBSActionInstrumentation.onClickEventExit();
    }

    public void onDoubleClick(View v) {

    }

    public void onSingleClick(View v) {

    }
}
