/*
 * Screen routed at /h5 that hosts a WebView, loads the intent's url extra and follows the page's
 * title and colour. onCreate builds the toolbar and back button, then calls createWebs, which
 * subclasses can override to supply their own Webs, and then loadIntent; onNewIntent reuses
 * loadIntent so a reused activity loads the new url. The inner WebDelegate receives page
 * callbacks. It fills in the title unless the intent supplied one, and it records the page colour
 * and dark flag, then posts applyColors to the toolbar. Back presses go to Webs first, activity
 * results are forwarded to it, and onDestroy tears down the WebView before the base class is
 * destroyed.
 */
package com.telrobex.web;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.utils.ColorUtils;
import com.telrobex.platform.utils.IntentParamUtils;
import com.telrobex.platform.utils.StatusBarUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.net.URLDecoder;

@NBSInstrumented
@com.sankuai.waimai.router.annotation.RouterUri(path = "/h5")
public class WebActivity extends BaseActivity {

    protected Toolbar toolbar;

    protected TextView titleView;
    protected String title;

    protected ImageButton backButton;

    protected WebView webView;
    protected Webs webs;

    /**
     * onCreate replaces normalColor with the colorForeground resource. selectedColor starts as
     * white and changes only through onViewportChanged.
     */
    protected int normalColor = Color.WHITE;
    protected int selectedColor = Color.WHITE;
    protected boolean darkMode = false;

    /**
     * Called once from onCreate after webView is found; overriding it swaps in a different Webs
     * for the same view.
     */
    protected Webs createWebs() {
        return new WebDelegate(webView);
    }

    /**
     * The toolbar and title are marked selected only when the page colour differs from the base
     * colour, which lets selector resources switch. For example, if colorForeground were white and
     * a page reported white, hasSelected would be false. The status bar is given the same colour
     * as the toolbar.
     */
    protected void applyColors() {
        boolean hasSelected = selectedColor != normalColor;
        StatusBarUtils.setStatusBarColorLightIcons(getActivity(), selectedColor, !darkMode);
        toolbar.setBackgroundColor(selectedColor);
        toolbar.setSelected(hasSelected);
        titleView.setSelected(hasSelected);
    }

    /**
     * A single shared instance, so a queued run can be removed before a new one is posted.
     */
    private final Runnable statusRunnable = new Runnable() {
        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

        @Override
        public void run() {
            NBSRunnableInstrumentation.preRunMethod(this);
            applyColors();
            NBSRunnableInstrumentation.sufRunMethod(this);
        }
    };

    public class WebDelegate extends Webs {

        public WebDelegate(WebView view) {
            super(view);
        }

        @Override
        protected void onTitleReceived(WebView view, String title) {

            // 如果传入 title 不为空，则认为无需使用 网页 title
            if (titleView != null && TextUtils.isEmpty(WebActivity.this.title)) {
                titleView.setText(title);
            }
        }

        @Override
        protected void onPageLoaded(WebView view, String url) {

        }

        @Override
        public void onViewportChanged(int color, boolean dark) {

            // 颜色不变时无需任何操作
            if (selectedColor == color && darkMode == dark) {
                return;
            }

            // 延迟设置颜色
            selectedColor = color;
            darkMode = dark;

            // Removing the queued run first means a burst of colour changes is applied once, with
            // the latest values. Posting to the toolbar runs applyColors on the UI thread.
            toolbar.removeCallbacks(statusRunnable);
            toolbar.post(statusRunnable);
        }

        @Override
        protected boolean shouldOverrideUrl(WebView view, String url) {
            // Returns whatever Webs decides.
            return super.shouldOverrideUrl(view, url);
        }
    }

    private void loadIntent(Intent intent) {
        if (webs == null) {
            return;
        }
        try {
            String url = IntentParamUtils.getStringParam(intent, "url");
            if (!TextUtils.isEmpty(url)) {
                String title = IntentParamUtils.getStringParam(intent, "title");
                this.title = title;
                if (!TextUtils.isEmpty(title)) {
                    titleView.setText(title);
                }
                webs.loadUrlWithoutHook(URLDecoder.decode(url, "UTF-8"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_activity_web);
        // Read before any page colour arrives, so applyColors compares against the themed colour
        // rather than the white default.
        normalColor = ColorUtils.getColor(getActivity(), R.color.colorForeground);

        toolbar = (Toolbar) findViewById(R.id.view_tool);
        setupActionBarWithTool(toolbar);

        titleView = (TextView) findViewById(R.id.text_title);

        backButton = (ImageButton) findViewById(R.id.btn_finish);
        backButton.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Must be set before createWebs, because the default WebDelegate wraps this view.
        webView = (WebView) findViewById(R.id.view_web);
        webs = createWebs();
        loadIntent(getIntent());
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Stops loading, detaches the clients, removes the view from its parent, clears history,
     * cache, form data and SSL choices, removes the JS interface through Webs and destroys the
     * view. webView is then set to null, so a second call does nothing.
     */
    private void releaseWebView() {
        if (webView != null) {
            webView.stopLoading();
            if (!(webView instanceof WebView)) {
                webView.setWebViewClient(null);
            } else {
                NBSWebLoadInstrument.setWebViewClient(webView ,null);
            }
            webView.setWebChromeClient(null);

            ViewParent parent = webView.getParent();
            if (parent != null) {
                ViewGroup view = (ViewGroup) parent;
                view.removeView(webView);
            }
            webView.removeAllViews();
            webView.clearHistory();
            webView.clearCache(true);
            webView.clearFormData();
            webView.clearSslPreferences();

            if (webs != null) {
                // Done before destroy, while the view still exists.
                webs.removeJsInterface();
            }
            webView.destroy();
            webView = null;
        }
    }

    @Override
    protected void onDestroy() {
        releaseWebView();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results that arrive before webs exists are seen only by the base class.
        if (webs == null) {
            return;
        }
        webs.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        loadIntent(intent);
    }

    @Override
    public void onBackPressed() {
        // If Webs reports the press as handled, the activity stays open; otherwise the default
        // back behaviour runs.
        if (webs != null && webs.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Touch, key and lifecycle overrides below only wrap the base calls with instrumentation.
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

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }
}
