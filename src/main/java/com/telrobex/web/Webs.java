/*
 * Wraps an Android WebView with its settings, a JavaScript bridge, page and chrome clients, file
 * uploads, fullscreen video and document downloads. The constructor registers the instance as a
 * lifecycle observer and calls initWebView. initWebView installs WebClient, ChromeClient, the
 * download listener and the "androidClient" interface; page events from these clients are posted
 * to mainHandler and forwarded to overridable hooks such as onPageLoaded. A static WebConfig, set
 * through setConfig and shared by every instance, supplies environment URLs and the bridge, and
 * can take over URL loading. The destroyed flag is set on ON_DESTROY and is checked both before
 * and inside posted tasks. Uploads keep the page's ValueCallback in filePathCallback until
 * onFileChosen answers it, from the picker or from onActivityResult.
 */
package com.telrobex.web;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.telrobex.platform.Runtime;
import com.telrobex.platform.common.Router;
import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.common.results.extensions.FileWrapper;
import com.telrobex.platform.common.results.extensions.ImageCompressor;
import com.telrobex.platform.common.results.extensions.MediaPicker;
import com.telrobex.platform.utils.ColorUtils;
import com.telrobex.platform.utils.DigestUtil;
import com.telrobex.platform.utils.FileUtils;
import com.telrobex.platform.utils.LogUtils;
import com.telrobex.web.repository.PdfRepository;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

@NBSInstrumented
public class Webs implements LifecycleObserver {

    /**
     * onActivityResult treats all three request codes the same way; the host activity must route
     * its results there for uploads to finish.
     */
    public static final int REQUEST_CODE_FILE_CHOOSER_1 = 12506;
    public static final int REQUEST_CODE_FILE_CHOOSER_2 = 12507;
    public static final int REQUEST_CODE_FILE_CHOOSER_3 = 12508;

    /**
     * Name under which this object is exposed to page JavaScript, so JavascriptInterface methods
     * are callable as, for example, androidClient.dispacthMsg(...).
     */
    public static final String JS_INTERFACE_NAME = "androidClient";

    /**
     * Static, so one config serves every Webs instance; when it is null, the URL helpers return
     * empty results and loading, bridge creation and progress use the built-in paths.
     */
    protected static WebConfig config;
    protected final PdfRepository downloadRepository = new PdfRepository();
    protected final WebView webView;
    protected JsHandler bridge;
    protected final Handler mainHandler = new Handler();
    /**
     * Pending upload callback from the page. It is held until onFileChosen delivers a value and
     * clears it, and the picker panel's dismiss listener checks whether it is set.
     */
    protected ValueCallback filePathCallback;
    /**
     * Set on ON_DESTROY; each posted task checks it again when it runs, because the event can
     * arrive after the task was queued.
     */
    private boolean destroyed;
    /**
     * Time of the last back navigation in milliseconds, used by onBackPressed to ignore presses
     * within 500 ms of it.
     */
    private long lastBackTime = 0;
    /**
     * One-shot flag: the next onBackPressed returns false and resets it.
     */
    private boolean skipBack;
    /**
     * View handed over by onShowCustomView while the page shows fullscreen content; cleared in
     * exitFullScreen.
     */
    private View customView;
    /**
     * First URL passed to loadUrl, kept so openDownloadedFile can tell whether a PDF is the page
     * this screen was opened with.
     */
    private String firstUrl = null;
    private boolean pageFinished;
    /**
     * Chooses which system UI flags exitFullScreen restores; true sets the light-status-bar flag,
     * which draws dark status bar icons.
     */
    private boolean lightStatusBar = true;

    public static void setConfig(WebConfig webConfig) {
        Webs.config = webConfig;
    }

    /**
     * Only a LifecycleOwner context gets lifecycle callbacks; for any other context, destroyed
     * stays false and the destroy and foreground hooks are never called.
     */
    public Webs(WebView webView) {

        this.webView = webView;

        Context context = webView.getContext();
        if (context instanceof LifecycleOwner) {
            Lifecycle lifecycle = ((LifecycleOwner) context).getLifecycle();
            // DESTROYED is the lowest Lifecycle.State, so isAtLeast returns true for every state
            // and this leaves destroyed false until ON_DESTROY arrives.
            this.destroyed = !lifecycle.getCurrentState().isAtLeast(Lifecycle.State.DESTROYED);
            lifecycle.addObserver(this);
        }

        initWebView();
    }

    /**
     * Posted after the custom view is removed, so the decor lays out and redraws once the removal
     * has taken effect.
     */
    private static void relayout(final FrameLayout layout) {
        layout.requestLayout();
        layout.invalidate();
    }

    public static String getConfigUrl(int index){
        if(config == null) {
            return "";
        }
        return config.getUrl(index);
    }

    public static String concatUrl(int index, String postfix) {
        String url = getConfigUrl(index);
        if(!TextUtils.isEmpty(url) && !TextUtils.isEmpty(postfix)) {
            return url.concat(postfix);
        }
        return postfix;
    }

    public static String concatBaseUrl(String postfix) {
        return concatUrl(0, postfix);
    }

    /**
     * Called from onShowCustomView after customView is set. It leaves an activity that already
     * requests landscape untouched; otherwise it switches to landscape immersive mode, lays the
     * custom view over the decor and hides the WebView beneath it.
     */
    private void enterFullScreen() {
        Context context = webView.getContext();
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            return;
        }
        final Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        View decorView = window.getDecorView();
        // Removing and re-adding an already attached custom view moves it to the end of the
        // decor's children, so it draws above them.
        if (decorView instanceof FrameLayout) {
            if (this.customView != null) {
                FrameLayout decor = (FrameLayout) decorView;
                decor.removeView(this.customView);
                decor.addView(this.customView);
            }
        }

        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        if (decorView instanceof FrameLayout) {
            FrameLayout decor = (FrameLayout) decorView;
            // The MATCH_PARENT add only runs when the view has no parent at this point, so the
            // view is not added twice.
            if (this.customView != null && this.customView.getParent() == null) {
                decor.addView(this.customView, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        webView.setVisibility(View.INVISIBLE);
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private void exitFullScreen() {
        Context context = webView.getContext();
        if (!(context instanceof Activity)) {
            return;
        }
        final Activity activity = (Activity) context;
        final Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        final View decorView = window.getDecorView();
        if (decorView instanceof FrameLayout) {
            FrameLayout decor = (FrameLayout) decorView;
            if (this.customView != null && this.customView.getParent() == decor) {
                decor.removeView(this.customView);
                decor.post(() -> relayout(decor));
            }
        }
        this.customView = null;
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // 恢复statusbar文字颜色
        if (lightStatusBar) {
            // Either branch replaces the immersive flags set on entry; the else branch keeps
            // content laid out under the status bar.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        if (activity.getActionBar() != null) {
            activity.getActionBar().show();
        }

        webView.setVisibility(View.VISIBLE);
        webView.postInvalidate();
    }

    /**
     * Passes false as hookBridge; what that flag changes is left to the config's interceptLoadUrl.
     */
    public boolean loadUrlWithoutHook(String url) {
        return loadUrl(url, false);
    }

    /**
     * The first call fixes firstUrl for the life of this object. With a config set, the config
     * alone decides and loads, and the base WebConfig returns true without loading anything.
     * Without a config, the URL is loaded directly and true is returned.
     */
    public boolean loadUrl(String url, boolean hookBridge) {

        if (firstUrl == null) {
            firstUrl = url;
        }

        if (config != null) {
            return config.interceptLoadUrl(this, url, hookBridge);
        }

        final WebView w = webView;
        // JSHookAop sees the URL before the load. A WebView is always a View, so the instrumented
        // load branch is the one taken.
        JSHookAop.loadUrl(w, url);
        if (w instanceof View) {
            NBSWebLoadInstrument.loadUrl(w, url);
        } else {
            w.loadUrl(url);
        }
        return true;
    }

    /**
     * Returns true for file-chooser request codes after handing onFileChosen the picked Uri. It
     * passes null instead when the result is not RESULT_OK or carries no Intent, which answers the
     * page's request with null.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_FILE_CHOOSER_1:
            case REQUEST_CODE_FILE_CHOOSER_2:
            case REQUEST_CODE_FILE_CHOOSER_3:
                onFileChosen(data == null || resultCode != Activity.RESULT_OK ? null : data.getData());
                return true;
            default:
                break;
        }
        return false;
    }

    /**
     * Returns true only when the WebView went back a page; false tells the caller to handle back
     * itself. Example: a press at t=1000 goes back and records 1000, a press at t=1300 is within
     * 500 ms and returns false, and a press at t=1600 goes back again if history remains.
     */
    public boolean onBackPressed() {

        long time = System.currentTimeMillis();
        if (webView == null || !webView.canGoBack() || this.skipBack || time - this.lastBackTime <= 500) {
            // Every false return also clears skipBack, so setSkipBack(true) affects a single
            // press.
            this.skipBack = false;
            return false;
        } else {
            webView.goBack();
            this.lastBackTime = time;
            return true;
        }
    }

    /**
     * Called from the constructor. Settings come first, then the bridge, the JavaScript interface,
     * the clients and the download listener, and config.onWebViewCreated last, so the config sees
     * a fully wired instance.
     */
    protected void initWebView() {

        WebSettings set = webView.getSettings();
        set.setDisplayZoomControls(false);//不显示webView缩放按钮
        set.setUseWideViewPort(true);//设置此属性，可任意比例缩放
        set.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        set.setDomStorageEnabled(true);
        set.setJavaScriptEnabled(true);
        set.setJavaScriptCanOpenWindowsAutomatically(true);

        //file 网页只有 android_asset 中的文档预览页（它们读取 content:// 的下载文件），不开放其他文件
        set.setAllowFileAccess(false);
        set.setAllowFileAccessFromFileURLs(true);
        set.setAllowUniversalAccessFromFileURLs(true);
        set.setAllowContentAccess(true);

        set.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        set.setSupportZoom(true);//支持缩放
        set.setBuiltInZoomControls(true);//启用内置缩放装置
        set.setCacheMode(WebSettings.LOAD_DEFAULT);// 允许缓存

        //允许使用html5的 localStorage
        set.setDomStorageEnabled(true);
        set.setGeolocationEnabled(true);
        // This later call replaces the LOAD_DEFAULT set above, so the final cache mode is
        // LOAD_NO_CACHE.
        set.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 文本设置不缩放
        set.setTextSize(WebSettings.TextSize.NORMAL);
        // Fixing text zoom at 100 keeps page text at its CSS size regardless of the system font
        // scale.
        set.setTextZoom(100);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Turns off forced darkening on Android 10 and later, so pages keep their own colours.
            set.setForceDark(WebSettings.FORCE_DARK_OFF);
        }

        // The config may supply its own JsHandler; setBridge can replace it later, and
        // dispatchMessage reads whichever bridge is current.
        bridge = config != null
                ? config.createBridge(this)
                : new JsHandler(this);

        WebView.setWebContentsDebuggingEnabled(true);

        webView.addJavascriptInterface(this, JS_INTERFACE_NAME);

        webView.setWebChromeClient(new ChromeClient());

        final WebView view = webView;
        final WebClient client = new WebClient();
        if (view instanceof WebView) {
            NBSWebLoadInstrument.setWebViewClient(view, client);
        } else {
            view.setWebViewClient(client);
        }

        // Download events are checked against destroyed before posting and again when run on the
        // main handler, then passed to handleDownload.
        webView.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(final String url, final String userAgent, final String contentDisposition, final String mimeType, final long contentLength) {

                if (destroyed) {
                    return;
                }

                mainHandler.post(new Runnable() {

                    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                    @Override
                    public void run() {
                        NBSRunnableInstrumentation.preRunMethod(this);

                        if (destroyed) {
                            NBSRunnableInstrumentation.sufRunMethod(this);
                            return;
                        }

                        handleDownload(url, userAgent, contentDisposition, mimeType, contentLength);
                        NBSRunnableInstrumentation.sufRunMethod(this);
                    }
                });
            }
        });

        if (config == null) {
            return;
        }
        config.onWebViewCreated(this);
    }

    /**
     * Word (.docx) and PDF MIME types are first offered to openDownloadedFile. If it declines, or
     * for any other type, a DownloadPanel shows the file name and formatted size, and its button
     * hands the URL to an external browsable activity. The context must be a BaseActivity for the
     * panel cast.
     */
    protected void handleDownload(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        LogUtils.logDefault("onDownloadStart url:%s", url);
        LogUtils.logDefault("onDownloadStart userAgent:%s", userAgent);
        LogUtils.logDefault("onDownloadStart contentDisposition:%s", contentDisposition);
        LogUtils.logDefault("onDownloadStart mimeType:%s", mimeType);
        LogUtils.logDefault("onDownloadStart contentLength:%s", contentLength);
        if (isDocumentMime(mimeType) && openDownloadedFile(this, url)) {
            return;
        }
        new DownloadPanel((BaseActivity) getContext())
                .setName(FileUtils.getFileName(url))
                .setSize(FileUtils.formatByteSize(contentLength))
                .setDownloadListener(new View.OnClickListener() {

                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        Context context = v.getContext();
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setData(Uri.parse(url));

                        // When no installed app resolves the URL, the click ends without starting
                        // anything.
                        if (intent.resolveActivity(context.getPackageManager()) == null) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            NBSActionInstrumentation.onClickEventExit();
                            return;
                        }
                        context.startActivity(intent);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                })
                .show();
    }

    /**
     * Only a BaseActivity context gets the panel. The panel's picture option runs MediaPicker, and
     * its capture option is handled by FileChooserClickListener with the same callback.
     */
    protected void showFileChooser(Context context, final ValueCallback callback, final String[] acceptTypes) {
        if (!(context instanceof BaseActivity)) {
            return;
        }
        final BaseActivity activity = (BaseActivity) context;
        final PicturesPanel panel = new PicturesPanel(activity);
        panel.setCanceledOnTouchOutside(false);
        panel.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                // The picture option stores the callback in filePathCallback. When it is still
                // null on dismiss, no pick is pending, so the page's request is answered with
                // null.
                if (filePathCallback != null) {
                    return;
                }
                callback.onReceiveValue(null);
            }
        });
        panel.setPicturesListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // Must be set before picking starts, because onFileChosen drops results while
                // filePathCallback is null.
                filePathCallback = callback;
                final MediaPicker picker = new MediaPicker();
                picker.setDelayMillis(300L);
                // Each picked file passes through resolveFile before observe hands it to
                // deliverResult.
                picker.setProcessor(file -> resolveFile(activity, picker, file));
                picker.pickMediaWithPermission(activity, acceptTypes).observe(activity, file -> deliverResult(file));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }

            // Images are recompressed into the picker's fetch directory through chooseFile; other
            // files are emitted unchanged.
            private ObservableSource<FileWrapper> resolveFile(BaseActivity activity, MediaPicker picker, FileWrapper file) {
                if (file.isImage(activity)) {
                    return chooseFile(activity, file, picker.getFetchDir(activity), false);
                }
                return Observable.fromCallable(() -> file);
            }

            // A missing file or Uri is delivered as null, which answers the upload with no file.
            private void deliverResult(FileWrapper file) {
                if (file == null || file.uri == null) {
                    onFileChosen(null);
                } else {
                    onFileChosen(file.uri);
                }
            }
        });

        panel.setCaptureListener(new FileChooserClickListener(Webs.this, callback, activity));
        panel.show();
    }

    /**
     * Creates an ImageCompressor using fetchDir as its cache directory and returns its observable
     * for the wrapped file.
     */
    final ObservableSource<FileWrapper> chooseFile(BaseActivity activity, FileWrapper file, String fetchDir, boolean forceDeliver) {
        final ImageCompressor compressor = new ImageCompressor();
        compressor.setCacheDir(fetchDir);
        return compressor.compressFile(activity, file.file, 100, forceDeliver);
    }

    /**
     * Forwards progress to the config on the calling thread; onProgressUpdated receives the same
     * value later through mainHandler.
     */
    protected void notifyProgress(WebView webView, int newProgress) {
        if (config == null) {
            return;
        }
        config.onProgress(webView, newProgress);
    }

    public void onViewportChanged(int anchor, boolean clearTabs) {

    }

    public void onForegroundChanged(boolean foreground) {
        if (config == null) {
            return;
        }
        config.onForegroundChanged(this, foreground);
    }

    /**
     * Skips empty scripts and a destroyed or missing WebView. The script goes through loadUrl on
     * the main thread, so it must be a form loadUrl accepts, such as a javascript: URL.
     */
    public void evaluateJs(final String script) {
        if (TextUtils.isEmpty(script) || isDestroyed() || webView == null) {
            return;
        }
        mainHandler.post(new Runnable() {

            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);

                // Checked again because onContextDestroy may run between posting and running.
                if (isDestroyed() || webView == null) {
                    NBSRunnableInstrumentation.sufRunMethod(this);
                    return;
                }

                JSHookAop.loadUrl(webView, script);
                if (webView instanceof View) {
                    NBSWebLoadInstrument.loadUrl(webView, script);
                } else {
                    webView.loadUrl(script);
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    public void removeJsInterface() {
        if (webView != null) {
            webView.removeJavascriptInterface(JS_INTERFACE_NAME);
        }
    }

    /**
     * Delivers one result to the pending callback, then clears it, so later results are ignored
     * until a new request stores a callback. A null uri is passed as null. Otherwise, when
     * ColorUtils.isLollipopOrLater holds, the Uri is wrapped in a one-element array, the Uri[]
     * form the onShowFileChooser callback takes.
     */
    public void onFileChosen(Uri uri) {
        if (filePathCallback == null) {
            return;
        }

        // 新版文件选择回调接收Uri数组
        Object data = uri;
        if (uri == null) {
            data = null;
        } else if (ColorUtils.isLollipopOrLater()) {
            data = new Uri[]{uri};
        }

        filePathCallback.onReceiveValue(data);
        filePathCallback = null;
    }

    public void setBridge(JsHandler bridge) {
        this.bridge = bridge;
    }

    public void setSkipBack(boolean skipBack) {
        this.skipBack = skipBack;
    }

    protected boolean isDestroyed() {
        return destroyed;
    }

    /**
     * True once any page has finished loading; this class does not reset it.
     */
    public boolean isPageFinished() {
        return pageFinished;
    }

    public void setLightStatusBar(boolean lightStatusBar) {
        this.lightStatusBar = lightStatusBar;
    }

    /**
     * Callable from page JavaScript through androidClient; empty here so subclasses can fill it.
     */
    @JavascriptInterface
    public void onRouteChanged(String url) {
    }

    /**
     * This and the following hooks are called by the clients on the main thread through
     * mainHandler, only while not destroyed.
     */
    protected void onPageLoaded(WebView view, String url) {
    }

    protected void onPageStart(WebView view, String url, Bitmap favicon) {
    }

    protected void onProgressUpdated(WebView view, int newProgress) {
    }

    protected void onLoadError(WebView view, int code, String description, String failingUrl) {

    }

    protected void onTitleReceived(WebView view, String title) {

    }

    /**
     * Called from WebClient's String variant of shouldOverrideUrlLoading. Returning loadUrl's
     * result, true on the built-in path, stops the WebView from loading the URL itself after
     * loadUrl has issued it.
     */
    protected boolean shouldOverrideUrl(WebView view, String url) {
        return loadUrl(url, true);
    }

    /**
     * Exact match for the .docx and PDF MIME types only; every other type goes straight to the
     * download panel in handleDownload.
     */
    protected boolean isDocumentMime(String mime) {
        return TextUtils.equals(mime, "application/vnd.openxmlformats-officedocument.wordprocessingml.document")
                || TextUtils.equals(mime, "application/pdf");
    }

    /**
     * Entry point for page JavaScript as androidClient.dispacthMsg. WebView calls such methods on
     * a background thread, so the message is posted to the main thread before it reaches the
     * bridge.
     */
    @JavascriptInterface
    public void dispacthMsg(String message) {

        if (TextUtils.isEmpty(message) || isDestroyed() || bridge == null) {
            return;
        }

        mainHandler.post(() -> dispatchMessage(message));
    }

    /**
     * Repeats the checks because the state can change between posting and running.
     */
    private void dispatchMessage(String message) {
        if(isDestroyed() || bridge == null || TextUtils.isEmpty(message)) return;
        bridge.onUrl(message);
    }

    public Context getContext() {
        return webView.getContext();
    }

    public JsHandler getBridge() {
        return bridge;
    }

    protected Pair<String, String> getPreviewViewer(String url) {

        String extension = url.toLowerCase();
        if (extension.contains(".doc")) {
            return new Pair<String, String>("file:///android_asset/word/viewer.html?file=", extension.contains(".docx") ? ".docx" : ".doc");
        }
        if (extension.contains(".pdf")) {
            return new Pair<String, String>("file:///android_asset/pdf/viewer.html?file=", ".pdf");
        }
        if (extension.contains(".xls")) {
            return new Pair<String, String>("file:///android_asset/excel/viewer.html?file=", extension.contains(".xlsx") ? ".xlsx" : ".xls");
        }
        if (extension.contains(".ppt")) {
            return new Pair<String, String>("file:///android_asset/ppt/viewer.html?file=", extension.contains(".pptx") ? ".pptx" : ".ppt");
        }
        return null;
    }

    /**
     * Subclasses return false to stop ON_START and ON_STOP from reaching onForegroundChanged.
     */
    public boolean shouldNotifyForeground() {
        return true;
    }

    public WebView getWebView() {
        return webView;
    }

    /**
     * Marks the instance destroyed, drops every queued main-handler task and stops loading; the
     * WebView itself is not destroyed here.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onContextDestroy() {
        this.destroyed = true;
        mainHandler.removeCallbacksAndMessages(null);

        WebView webView = this.webView;
        if (webView == null) {
            return;
        }
        webView.stopLoading();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onContextStart() {
        if (!shouldNotifyForeground()) {
            return;
        }
        onForegroundChanged(true);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onContextStop() {
        if (!shouldNotifyForeground()) {
            return;
        }
        onForegroundChanged(false);
    }

    /**
     * Returns true when the URL is taken over. URLs ending in .pdf or .PDF open the "/h5/pdf"
     * route; other previewable types are fetched and shown in an asset viewer. For those, true is
     * returned as soon as the fetch is subscribed, before it completes.
     */
    protected boolean openDownloadedFile(final Webs webs, final String inUrl) {
        if (TextUtils.isEmpty(inUrl)) {
            return false;
        }
        try {
            if (inUrl.endsWith(".pdf") || inUrl.endsWith(".PDF")) {
                Context context = webs.getContext();
                Router.newRequest("/h5/pdf")
                        .withString("url", inUrl)
                        .navigate(context);
                // When the PDF is the URL this screen first loaded, or nothing was loaded yet, the
                // host activity is finished, leaving only the routed PDF screen.
                if (TextUtils.isEmpty(firstUrl) || (TextUtils.equals(inUrl, firstUrl))) {
                    if (context instanceof Activity) {
                        Activity activity = (Activity) context;
                        if (!activity.isFinishing()) {
                            activity.finish();
                        }
                    }
                }
                return true;
            } else {
                Pair<String, String> previewer = getPreviewViewer(inUrl);
                if (previewer == null) {
                    return false;
                }
                final Pair<String, String> urlPair = previewer;
                // Runs the fetch on the io scheduler and loads the resulting URL into this WebView
                // on the main thread.
                Observable.just(urlPair)
                        .flatMap(new Function<Pair<String, String>, ObservableSource<String>>() {

                            @Override
                            public ObservableSource<String> apply(Pair<String, String> urlPair) throws Exception {
                                String cacheDir = webs.getContext().getExternalCacheDir().getAbsolutePath();
                                // The cache name is a digest of the URL plus the extension from
                                // getPreviewViewer, so each URL maps to one cached file, for
                                // example cacheDir/<digest>.docx.
                                String fileName = DigestUtil.digest(inUrl.getBytes());
                                final File file = new File(String.format("%s/%s%s", cacheDir, fileName, urlPair.second));

                                // A non-empty cached file is reused. Otherwise the repository
                                // downloads to a "_downloading" name, and the emitted file is
                                // renamed to the final name.
                                return (file.exists() && file.length() > 0
                                        ? Observable.just(file)
                                        : webs.downloadRepository.download(inUrl, new File(String.format("%s/%s_downloading%s", cacheDir, fileName, urlPair.second)))
                                        .map(new Function<File, File>() {

                                            @Override
                                            public File apply(File file2) throws Exception {
                                                file2.renameTo(file);
                                                file2.delete();
                                                return file;
                                            }
                                        })
                                ).map(new Function<File, String>() {

                                    @Override
                                    public String apply(File file) throws Exception {
                                        Uri uri = FileUtils.getUriForFile(webs.getContext(), file);
                                        // Appends the file's content Uri from FileUtils to the
                                        // viewer prefix, so the viewer receives it after "?file=".
                                        return String.format("%s%s", urlPair.first, uri.toString());
                                    }
                                });
                            }
                        })
                        .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends String>>() {
                            @Override
                            public ObservableSource<? extends String> apply(Throwable e) throws Exception {
                                // Any failure in the chain is logged and turned into an empty
                                // string, which is then passed to loadUrl like a normal result.
                                LogUtils.logDefault("DOWNLOAD ERROR:%s", e.toString());
                                return Observable.just("");
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<String>() {

                            @Override
                            public void accept(String s) throws Exception {

                                LogUtils.logDefault("DOWNLOAD FILE:%s", s);

                                final WebView webView = webs.getWebView();
                                JSHookAop.loadUrl(webView, s);
                                if (webView instanceof View) {
                                    NBSWebLoadInstrument.loadUrl(webView, s);
                                } else {
                                    webView.loadUrl(s);
                                }
                            }
                        });
                return true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Holds a per-environment URL table and overridable hooks; the Runtime singleton's current
     * environment selects the array on each call.
     */
    public static class WebConfig {
        protected final Map<Runtime.Environment, Pair<String, String>[]> urlMap = new HashMap<>();

        protected final Runtime runtime = Runtime.getInstance();

        /**
         * Replaces any array stored earlier for the same environment.
         */
        public void putUrls(Runtime.Environment environment, Pair<String, String>[] url) {
            urlMap.put(environment, url);
        }

        /**
         * Returns the second element of each pair for the current environment, keeping null slots
         * as null, or an empty array when none are registered.
         */
        protected String[] getUrlStrings() {
            Pair<String, String>[] urlPairs = urlMap.get(runtime.getEnvironment());
            if (urlPairs == null || urlPairs.length <= 0) {
                return new String[]{};
            }
            int len = urlPairs.length;
            String[] urls = new String[len];
            for (int i = 0; i < len; i++) {
                urls[i] = urlPairs[i] == null ? null : urlPairs[i].second;
            }
            return urls;
        }

        /**
         * Returns null when the environment has no array, the index is past its end, or the slot
         * is null. Otherwise both parts of the pair go to runtime.getHostDomain.
         */
        public String getUrl(int index) {
            Pair<String, String>[] urlPairs = urlMap.get(runtime.getEnvironment());
            if (urlPairs == null || urlPairs.length <= index) {
                return null;
            }
            Pair<String, String> pair = urlPairs[index];
            if(pair == null) {
                return null;
            }
            return runtime.getHostDomain(pair.first, pair.second);
        }

        public JsHandler createBridge(Webs webs) {
            return new JsHandler(webs);
        }

        protected void onProgress(WebView webView, int newProgress) {

        }

        /**
         * The default returns true without loading anything; overrides decide whether and how
         * Webs.loadUrl loads.
         */
        public boolean interceptLoadUrl(Webs webs, String url, boolean hookBridge) {
            return true;
        }

        public void onForegroundChanged(Webs webs, boolean foreground) {

        }

        public void onWebViewCreated(Webs webs) {

        }
    }

    /**
     * Forwards page events from the WebView to the Webs hooks through mainHandler.
     */
    @NBSInstrumented
    protected class WebClient extends NBSWebViewClient {

        @Override
        public void onPageFinished(final WebView view, final String url) {
            super.onPageFinished(view, url);

            // Set even after destroy, because it comes before the check below.
            pageFinished = true;

            if (destroyed) {
                return;
            }

            mainHandler.post(new Runnable() {

                public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                @Override
                public void run() {
                    NBSRunnableInstrumentation.preRunMethod(this);

                    if (destroyed) {
                        NBSRunnableInstrumentation.sufRunMethod(this);
                        return;
                    }

                    onPageLoaded(view, url);
                    NBSRunnableInstrumentation.sufRunMethod(this);
                }
            });
        }

        @Override
        public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            if (destroyed) {
                return;
            }

            mainHandler.post(new Runnable() {

                public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                @Override
                public void run() {
                    NBSRunnableInstrumentation.preRunMethod(this);

                    if (destroyed) {
                        NBSRunnableInstrumentation.sufRunMethod(this);
                        return;
                    }

                    onPageStart(view, url, favicon);
                    NBSRunnableInstrumentation.sufRunMethod(this);
                }
            });
        }

        @Override
        public void onReceivedError(final WebView view, final int code, final String description, final String failingUrl) {

            if (destroyed) {
                return;
            }

            mainHandler.post(new Runnable() {

                public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                @Override
                public void run() {
                    NBSRunnableInstrumentation.preRunMethod(this);

                    if (destroyed) {
                        NBSRunnableInstrumentation.sufRunMethod(this);
                        return;
                    }

                    onLoadError(view, code, description, failingUrl);
                    NBSRunnableInstrumentation.sufRunMethod(this);
                }
            });
        }

        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

            if (destroyed) {
                return false;
            }

            String url = request.getUrl().toString();
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (destroyed) {
                return false;
            }
            return shouldOverrideUrl(view, url);
        }
    }

    protected class ChromeClient extends WebChromeClient {

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            exitFullScreen();
        }

        /**
         * Single-accept-type chooser entry, wrapped into a one-element array for showFileChooser.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {

            if (destroyed) {
                return;
            }

            showFileChooser(Webs.this.getContext(), uploadMsg, new String[]{acceptType});
        }

        @Override
        public void onProgressChanged(final WebView view, final int newProgress) {

            if (destroyed) {
                return;
            }

            // The config is told at once; the subclass hook follows on the main handler.
            notifyProgress(view, newProgress);

            mainHandler.post(new Runnable() {

                public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                @Override
                public void run() {
                    NBSRunnableInstrumentation.preRunMethod(this);
                    onProgressUpdated(view, newProgress);
                    NBSRunnableInstrumentation.sufRunMethod(this);
                }
            });
        }

        @Override
        public void onReceivedTitle(final WebView view, final String title) {

            if (destroyed) {
                return;
            }

            mainHandler.post(new Runnable() {

                public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                @Override
                public void run() {
                    NBSRunnableInstrumentation.preRunMethod(this);

                    if (destroyed) {
                        NBSRunnableInstrumentation.sufRunMethod(this);
                        return;
                    }

                    onTitleReceived(view, title);
                    NBSRunnableInstrumentation.sufRunMethod(this);
                }
            });
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);

            customView = view;
            enterFullScreen();
        }

        /**
         * Returning true tells the WebView the app answers filePathCallback itself; the page's
         * accept types are passed on unchanged.
         */
        @Override
        @TargetApi(21)
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {

            if (destroyed) {
                return true;
            }

            String[] acceptTypes = fileChooserParams.getAcceptTypes();

            showFileChooser(Webs.this.getContext(), filePathCallback, acceptTypes);
            return true;
        }
    }
}
