/*
 * Shows a web page in a full-screen activity reached through the router path /h5/fullscreen.
 * onCreate wraps the layout's WebView in a Webs helper, then parseIntent loads the "url" extra
 * after URL-decoding it as UTF-8. onNewIntent repeats the parsing, so a reused instance loads the
 * new page. Back presses and activity results go to Webs first, and the "isStop" extra makes the
 * activity finish itself once it stops. The NBS calls in the lifecycle, touch and key methods wrap
 * the superclass calls they surround.
 */
package com.telrobex.langya.common.web;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.utils.IntentParamUtils;
import com.telrobex.platform.utils.StatusBarUtils2;
import com.telrobex.web.Webs;
import com.dalrerio.xggj.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.sankuai.waimai.router.annotation.RouterUri;

import java.net.URLDecoder;

/**
 * <p>
 *     The URL must be encoded.
 * </p>
 */
@NBSInstrumented
@RouterUri(path = "/h5/fullscreen")
public class FullScreenWebActivity extends BaseActivity {

    /**
     * Set in onCreate and used by onStop to post the delayed finish.
     */
    protected WebView webView;

    protected Webs webs;

    /**
     * Read again from the "isStop" extra on every intent, defaulting to false, so a later intent
     * without it turns auto-finish off.
     */
    protected boolean stopOnExit;

    private void parseIntent(Intent intent) {
        String url = IntentParamUtils.getStringParam(intent, "url");
        // stopOnExit is updated before the webs check, so it changes even when no page can be
        // loaded.
        stopOnExit = IntentParamUtils.getBooleanParam(intent, "isStop", false);
        if (webs == null) return;
        // An empty or missing url keeps the current page. A malformed escape such as a stray "%"
        // makes decode throw; the exception is only printed, and nothing is loaded.
        if (!TextUtils.isEmpty(url)) {
            try {
                webs.loadUrl(URLDecoder.decode(url, "UTF-8"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Guards against results arriving before onCreate has built webs.
        if (webs == null) return;
        webs.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Webs gets the first chance to handle the back press. The activity only closes when Webs
        // returns false or does not exist.
        if (webs != null && webs.onBackPressed()) return;
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_activity_web_full);

        StatusBarUtils2.setFullScreen(this, true);

        webView = findViewById(R.id.view_web);
        webs = new Webs(webView);
        webs.setProgressEnabled(false);

        // Webs must exist before this call, otherwise parseIntent returns early and the initial
        // url is never loaded.
        parseIntent(getIntent());
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        parseIntent(intent);
    }

    @Override
    protected void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
        // With stopOnExit false, the activity stays alive in the background after it stops.
        if (!stopOnExit) return;
        // finish is posted to the WebView's message queue rather than called directly, so it runs
        // after onStop has returned.
        webView.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                finish();
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }
}
