/*
 * Shows a web page inside a toolbar-framed screen reachable at the "/h5yr" route, and turns two
 * JavaScript bridge calls into native navigation. onCreate inflates the layout and wires the close
 * button. It installs a chrome client that copies the page title into the toolbar, registers the
 * "jumpStock" and "webPushNative" handlers, and then loads the intent's "url" extra. Both handlers
 * parse JSON sent by the page and post their route start to the UI thread. Every other override
 * only wraps the superclass call in instrumentation hooks.
 */
package com.github.lzyzsd.jsbridge;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.github.lzyzsd.library.R;
import com.telrobex.platform.common.Router;
import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.utils.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import org.json.JSONObject;

@NBSInstrumented
@RouterUri(path = "/h5yr")
public class H5yrActivity extends BaseActivity {

    /**
     * View fields stay null until onCreate has called setContentView and looked each view up.
     */
    protected Toolbar viewTool;
    protected ImageButton btnFinish;
    protected TextView textTitle;
    protected BridgeWebView viewWeb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This begin hook runs before super.onCreate and is paired with activityCreateEndIns as
        // the last step of this method.
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.h5yr_activity_h5yr);

        // Assigns the toolbar field and installs it as the action bar in a single expression.
        setupActionBarWithTool(viewTool = findViewById(R.id.viewTool));
        textTitle = findViewById(R.id.textTitle);

        btnFinish = findViewById(R.id.btnFinish);
        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view);
                // finish does not end this method, so the click tracking calls after it still run.
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        viewWeb = findViewById(R.id.viewWeb);
        // The chrome client is set before any URL is loaded, so the title of the first page also
        // reaches textTitle.
        viewWeb.setWebChromeClient(new ActualWebViewClient());
        viewWeb.setDefaultHandler(new DefaultHandler());
        // DOM storage is switched on before the first load so it applies to the initial page.
        viewWeb.getSettings().setDomStorageEnabled(true);
        // Expects a payload like {"stockcode":"600000","market":"sh"}. The route symbol is market
        // followed by code, here "sh600000". If a key is missing, getString throws, the catch
        // below takes it, and no navigation happens; the callback is never invoked on either path.
        viewWeb.registerHandler("jumpStock", new BridgeHandler() {
            @Override
            public void handler(String value, CallBackFunction callback) {
                try {
                    // code and market are final so the Runnable below can capture them.
                    JSONObject param = new JSONObject(value);
                    final String code=param.getString("stockcode");
                    final String market=param.getString("market");
                    runOnUiThread(new Runnable() {
                        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                        @Override
                        public void run() {
                            NBSRunnableInstrumentation.preRunMethod(this);
                            Router.newRequest("/stock")
                                    .putExtra("symbol", String.format("%s%s", market, code))
                                    .start(getActivity());
                            NBSRunnableInstrumentation.sufRunMethod(this);
                        }
                    });
                } catch (Exception ex){
                }
            }
        });
        // Expects {"param":{"url":...}} and logs the raw payload before parsing it.
        viewWeb.registerHandler("webPushNative", new BridgeHandler() {
            @Override
            public void handler(String value, CallBackFunction callback) {
                LogUtils.logDefault("webPushNative %s",value);
                try {
                    JSONObject jsonObject = new JSONObject(value);
                    JSONObject jsonObject1 = jsonObject.getJSONObject("param");
                    String urlPdf = jsonObject1.getString("url");
                    // keep only the part after the first '='
                    if (urlPdf.contains("=")) {
                        // For example, "view?file=a.pdf" becomes "a.pdf", and "a=b=c" becomes
                        // "b=c".
                        urlPdf = urlPdf.substring(urlPdf.indexOf('=') + 1);
                    }
                    // urlPdf is reassigned above, so this final copy is what the Runnable
                    // captures.
                    final String urlPdf1 = urlPdf;
                    // Input such as "x=" trims to an empty string and returns before any route is
                    // started.
                    if (TextUtils.isEmpty(urlPdf)) {
                        return;
                    }
                    runOnUiThread(new Runnable() {
                        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                        @Override
                        public void run() {
                            NBSRunnableInstrumentation.preRunMethod(this);
                            // Opens the trimmed value through the "/h5" route with getActivity as
                            // the context.
                            Router.newRequest("/h5").putExtra("url", urlPdf1).start(getActivity());
                            NBSRunnableInstrumentation.sufRunMethod(this);
                        }
                    });
                } catch (Exception ex){
                }
            }
        });

        WebView webView = viewWeb;
        // Yields null when the launching intent carries no "url" extra.
        String url = getIntent().getStringExtra("url");
        // This hook receives the URL before the actual load below.
        JSHookAop.loadUrl(webView, url);
        if (!(webView instanceof View)) {
            webView.loadUrl(url);
        } else {
            NBSWebLoadInstrument.loadUrl(webView, url);
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Records the gesture first and leaves the superclass dispatch result unchanged.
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
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

    /**
     * Despite its name it extends WebChromeClient and overrides only the title callback.
     */
    protected class ActualWebViewClient extends WebChromeClient{

        @Override
        public void onReceivedTitle(WebView webView, final String title) {
            // post queues setText on the view's own thread, whatever thread delivered the title.
            textTitle.post(new Runnable() {
                public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                @Override
                public void run() {
                    NBSRunnableInstrumentation.preRunMethod(this);
                    textTitle.setText(title);
                    NBSRunnableInstrumentation.sufRunMethod(this);
                }
            });
        }
    }
}
