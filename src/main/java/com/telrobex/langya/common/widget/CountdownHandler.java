/*
 * Drives VerifyButton's countdown through messages on the looper of the thread that constructs it.
 * Message 999 shows the remaining seconds and reposts itself one second later until the count
 * reaches zero, then posts 998, which shows the finish text and re-enables the button. The handler
 * reads and writes the button's package-private fields directly, so both classes share the
 * countdown state.
 */
package com.telrobex.langya.common.widget;

import android.os.Handler;
import android.os.Message;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

@NBSInstrumented
class CountdownHandler extends Handler  {

    public transient NBSRunnableInspect nbsHandler;
    final VerifyButton verifyButton;

    CountdownHandler(final VerifyButton verifyButton) {
        super();
        this.nbsHandler = new NBSRunnableInspect();
        this.verifyButton = verifyButton;
    }

    @Override
    public void handleMessage(Message msg) {
        NBSRunnableInstrumentation.preRunMethod(this);
        // 999 ticks the countdown once per second, 998 ends it
        switch (msg.what) {
            case 999:
                // The text is set before the decrement, so the value shown is the one checked.
                // Starting at 3 shows 3, 2 and 1 one second apart. The next tick sees 0 and posts
                // 998, so the finish text appears about one second after 1.
                if (verifyButton.remainingSeconds > 0) {
                    verifyButton.handler.sendEmptyMessageDelayed(999, 1000);
                    verifyButton.setText(verifyButton.prefix + String.format(verifyButton.countdownFormat, verifyButton.remainingSeconds));
                    verifyButton.remainingSeconds--;
                } else {
                    verifyButton.handler.sendEmptyMessage(998);
                }
                break;
            case 998:
                verifyButton.setText(verifyButton.finishText);
                // Only counting and the count are cleared here. remainingSeconds is left at 0
                // rather than defaultSeconds, and each start call sets it again.
                verifyButton.remainingSeconds = 0;
                verifyButton.setEnabled(true);
                verifyButton.counting = false;
                break;
            default:
                break;
        }
        NBSRunnableInstrumentation.sufRunMethod(this);
    }


}
