/*
 * Handler bound to the looper of the thread that creates it, which is the UI thread when
 * HintView.init builds it. HintView uses it to raise the soft keyboard shortly after its edit
 * field takes focus; it reacts only to message 998.
 */
package com.telrobex.langya.common.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.inputmethod.InputMethodManager;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

@NBSInstrumented
class HintHandler extends Handler {

    public transient NBSRunnableInspect nbsHandler;
    final Context context;
    final HintView hintView;

    HintHandler(final HintView edit, final Context context) {
        nbsHandler = new NBSRunnableInspect();
        this.hintView = edit;
        this.context = context;
    }

    @Override
    public void handleMessage(Message msg) {
        NBSRunnableInstrumentation.preRunMethod(this);
        // 998 matches the message sent from HintView.animateHintIn. There, editText has already
        // requested focus before the message is sent, so showSoftInput targets a focused field.
        if (msg.what == 998) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(hintView.editText, 0);
        }
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
