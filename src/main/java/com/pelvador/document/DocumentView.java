/*
 * Hosts a web page that renders a shared document or whiteboard, and drives it by building
 * JavaScript calls from Java arguments and evaluating them in the page. Each command method goes
 * through executeJS, and string arguments are escaped by jsString first. init must be called
 * before createBoard or createDocument, because they need its stored cid and opts. onSizeChanged
 * fits the view to the aspect ratio that init read from opts and sends the fitted size to the page
 * in dp. Page load events and the page's calls into DoodleJS go out to registered EventListeners
 * through notifyListener.
 */
package com.pelvador.document;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 画板操作界面
 */
@NBSInstrumented
public class DocumentView extends WebView implements IDocument {
    /**
     * Event codes passed to EventListener.onEvent, each with a message: a fixed text for page load
     * and load failure, the cid for a loaded doc, and the raw page data for the two doodle events.
     */
    public static final int EVENT_PAGE_LOADED = 1;
    public static final int EVENT_DOC_LOADED = 2;
    public static final int EVENT_DOODLE = 4;
    public static final int EVENT_LOADED_FAILED = 5;
    public static final int EVENT_DOODLE_BACK = 6;
    public static final String DOC_BOARD = "board";
    public static final String DOC_DOCUMENT = "document";

    public static String backgroundColor = "#ffffff";
    /**
     * Read when each view is constructed and again on every retry in MyWebViewClient, so setHost
     * affects views created afterwards and later retries.
     */
    private static String HOST = "https://static.docsdk.example/jssdk/doc-sdk/dist/release/mobile1.1.9.html";
    private static final String TAG = "DocumentView";
    private static final String JSNAME = "doodlesdk";
    private WebSettings mSettings;
    /**
     * Fitted size in pixels worked out by onSizeChanged; it stays 0 until the first layout with a
     * positive size.
     */
    private int mWidth = 0, mHeight = 0;
    private double initWidth = 0, initHeight = 0;
    private Mode mMode = Mode.DOCUMENT;
    private DrawType mType = DrawType.PATH;
    private DrawAction mAction = DrawAction.ADD;
    private boolean mEditable = false;
    private boolean mCacheable = false;
    private boolean mReady = false;
    /**
     * One retry budget shared by onPageStarted and shouldOverrideUrlLoading; it only counts down
     * and is never reset.
     */
    private int mRetryTimes = 5;
    private Context mContext;
    private String cid = "", docId = "", opts = "", type = DOC_DOCUMENT;
    /**
     * A copy-on-write set ignores duplicate listeners and lets a listener add or remove listeners
     * from inside onEvent without breaking the loop in notifyListener.
     */
    private final CopyOnWriteArraySet<EventListener> listeners = new CopyOnWriteArraySet<>();

    public DocumentView(Context context) {
        super(context);
        initConfig(context);
    }

    public DocumentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initConfig(context);
    }

    public DocumentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initConfig(context);
    }

    public static void setHost(String host) {
        // A null or empty host is ignored, so the previous value stays.
        if (!TextUtils.isEmpty(host)) {
            HOST = host;
        }
    }

    private static String jsString(String value) {
        // Turns any value into a quoted JSON string literal, and null into the text null in
        // quotes. U+2028 and U+2029 are escaped as well, since JSON allows them raw but older
        // JavaScript treats them as line breaks inside a string literal.
        return JSONObject.quote(String.valueOf(value))
                .replace("\u2028", "\\u2028")
                .replace("\u2029", "\\u2029");
    }

    /**
     * Reads basic.width and basic.height from the init options as the page's native size for
     * aspect fitting. Missing fields, or a missing "basic", give NaN.
     */
    private void computeScaling(String json) {
        try {
            JSONObject object = new JSONObject(json);
            JSONObject tmp = object.optJSONObject("basic");
            if (tmp == null) tmp = new JSONObject();
            initWidth = tmp.optDouble("width");
            initHeight = tmp.optDouble("height");
        } catch (JSONException e) {
            // On malformed JSON the earlier initWidth and initHeight are kept.
            e.printStackTrace();
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void executeJS(String js) {
        js = "javascript:" + js;
        Log.i(TAG, js);
        // The result of the script is ignored; commands are sent without waiting and nothing
        // reports whether they succeeded.
        evaluateJavascript(js, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
            }
        });
    }

    private void initConfig(Context context) {
        mContext = context;
        mSettings = getSettings();
        mSettings.setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            mSettings.setMediaPlaybackRequiresUserGesture(false);
        }
        // The page reaches DoodleJS through the global name in JSNAME.
        addJavascriptInterface(new DoodleJS(), JSNAME);
        setWebViewClient(new MyWebViewClient());
        String tmp = HOST;
        JSHookAop.loadUrl(this, tmp);
        NBSWebLoadInstrument.loadUrl(this, tmp);
        addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(final View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Reacts only when the height changes while the left and right edges stay put.
                if (top != oldTop && right == oldRight && left == oldLeft && bottom != oldBottom) {//高度变化
                    ViewGroup parent = (ViewGroup) getParent();
                    // If the parent already matches the fitted width or height, the view is left
                    // alone, which stops a loop of layout requests.
                    if (parent.getWidth() == mWidth || parent.getHeight() == mHeight) {//如果父类已经做了调整则不需要再调整
                        return;
                    }
                    getLayoutParams().width = LayoutParams.MATCH_PARENT;
                    getLayoutParams().height = LayoutParams.MATCH_PARENT;
                    // Posted so that the layout params are not reapplied while a layout pass is
                    // still running. Going back to MATCH_PARENT makes the next onSizeChanged fit
                    // the full space again.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            setLayoutParams(getLayoutParams());
                        }
                    });
                }
            }
        });
    }

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void clear() {
        if (!mEditable) {
            return;
        }
        executeJS("clear()");
    }

    @Override
    public void createBoard(String history) {
        // Checks that init has run. An empty cid gets past this check; only a null cid or empty
        // opts throws.
        if (cid == null || TextUtils.isEmpty(opts)) {
            throw new IllegalStateException("please init document first !");
        }
        type = DOC_BOARD;
        executeJS("createBoard(" + jsString(cid) + "," + jsString(opts) + ")");
        // The board reuses whatever docId an earlier createDocument stored, which is empty if none
        // ran.
        executeJS("passThrough(" + jsString(history) + "," + jsString(docId) + ")");
        // Before the first layout mWidth and mHeight are 0, so setSize does nothing and the page
        // gets its size later from onSizeChanged.
        setSize(px2dp(mContext, mWidth), px2dp(mContext, mHeight));
    }

    @Override
    public void createDocument(String history, String docId) {
        // docId is stored before the check, so it changes even when the call then throws.
        this.docId = docId;
        if (cid == null || TextUtils.isEmpty(opts)) {
            throw new IllegalStateException("please document init first !");
        }
        type = DOC_DOCUMENT;
        executeJS("createDocument(" + jsString(cid) + "," + jsString(opts) + ")");
        executeJS("passThrough(" + jsString(history) + "," + jsString(docId) + ")");
        setSize(px2dp(mContext, mWidth), px2dp(mContext, mHeight));
    }

    @Override
    public void destroy() {
        // Listeners are cleared first, so DoodleJS runnables still queued find no one to notify
        // after destroy.
        listeners.clear();
        super.destroy();
    }

    @Override
    public void doodle(String json) {
        executeJS("setData(" + jsString(json) + ")");
    }

    public String getCid() {
        return cid;
    }

    public String getDocId() {
        return docId;
    }

    public String getType() {
        return type;
    }

    public int getmHeight() {
        return mHeight;
    }

    public int getmWidth() {
        return mWidth;
    }

    @Override
    public void gotoSlide(int index) {
        // The navigation and drawing commands below send nothing while the view is not editable.
        if (!mEditable) {
            return;
        }
        executeJS("gotoPage(" + index + ")");
    }

    @Override
    public void gotoStep(int step) {
        if (!mEditable) {
            return;
        }
        executeJS("gotoStep(" + step + ")");
    }

    @Override
    public void init(String cid, String opts) {
        this.cid = cid;
        this.opts = opts;
        // Only stores values on the Java side; nothing goes to the page until createBoard or
        // createDocument.
        this.computeScaling(this.opts);
    }

    public boolean isCacheable() {
        return mCacheable;
    }

    public boolean isEditable() {
        return mEditable;
    }

    public boolean isReady() {
        return mReady;
    }

    @Override
    public void nextSlide() {
        if (!mEditable) {
            return;
        }
        executeJS("nextPage()");
    }

    @Override
    public void nextStep() {
        if (!mEditable) {
            return;
        }
        executeJS("nextStep()");
    }

    public void notifyListener(int event, String msg) {
        // Runs on the caller's thread. DoodleJS posts to the UI thread before calling it, and the
        // page callbacks run there already.
        for (EventListener listener : listeners) {
            listener.onEvent(event, msg);
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Unlike the layout listener, this resets size at once, so the next onSizeChanged refits
        // to the new orientation.
        getLayoutParams().width = LayoutParams.MATCH_PARENT;
        getLayoutParams().height = LayoutParams.MATCH_PARENT;
        setLayoutParams(getLayoutParams());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: w=1000, h=500, native size 800x600. 2.0 is above 1.333, so the height is kept
        // and mWidth=500*800/600=666. The posted resize to 666x500 calls this method again, and
        // the equality check then skips it.
        if (w != mWidth || h != mHeight) {
            if (w > 0 && h > 0) {
                // If init never ran, 0/0 gives NaN and both tests fail, so the else branch uses
                // the whole w by h. Missing basic fields give the same result.
                if (1.0f * w / h > 1.0 * initWidth / initHeight) {//以高为准
                    mHeight = h;
                    mWidth = (int) (h * initWidth / initHeight);
                } else if (1.0f * w / h < 1.0 * initWidth / initHeight) {//以宽为准
                    mWidth = w;
                    mHeight = (int) (w * initHeight / initWidth);
                } else {
                    mWidth = w;
                    mHeight = h;
                }
                setSize(px2dp(mContext, mWidth), px2dp(mContext, mHeight));
                // Layout params are applied on a later message so the size is not changed during
                // the current size callback.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        getLayoutParams().width = mWidth;
                        getLayoutParams().height = mHeight;
                        setLayoutParams(getLayoutParams());
                    }
                });
            }
        }
    }

    @Override
    public void preSlide() {
        if (!mEditable) {
            return;
        }
        executeJS("prevPage()");
    }

    @Override
    public void preStep() {
        if (!mEditable) {
            return;
        }
        executeJS("prevStep()");
    }

    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void setAction(DrawAction action) {
        if (!mEditable) {
            return;
        }
        mAction = action;
        // ADD starts drawing with the current draw type, MODIFY sends -1 and DELETE switches to
        // the eraser; the page decides what these codes mean.
        switch (action) {
            case ADD:
                executeJS("confirm(" + mType.getCode() + ")");
                break;
            case MODIFY:
                executeJS("confirm(-1)");
                break;
            case DELETE:
                executeJS("eraser()");
                break;
        }
    }

    @Override
    public void setAllPageData(String data) {
        executeJS("setAllPageData(" + jsString(data) + ")");
    }

    @Override
    public void setDoc(String url, String cid) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        executeJS("setDoc(" + jsString(url) + "," + jsString(cid) + ")");
        // Sends the stored action and draw type again so the newly loaded doc uses them, which
        // happens only if the view is editable.
        setAction(mAction);
        setDrawType(mType);
        // Fires as soon as the script is queued, not when the page reports that the doc is shown.
        notifyListener(EVENT_DOC_LOADED, cid);
    }

    @Override
    public void setDrawOption(String stroke, int width) {
        if (!mEditable) {
            return;
        }
        try {
            JSONObject param = new JSONObject();
            param.put("stroke", stroke);
            param.put("strokeWidth", width);
            // The JSON is sent as an object literal, unquoted, so the page gets an object and not
            // a string.
            executeJS("onOptionSettingHandler(" + param.toString() + ")");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setDrawType(DrawType type) {
        if (!mEditable) {
            return;
        }
        mType = type;
        executeJS("confirm(" + type.getCode() + ")");
    }

    @Override
    public void setEditable(boolean editable) {
        mEditable = editable;
        // Sent whatever the editable state is, so the page always follows the Java flag.
        executeJS("editable(" + mEditable + ")");
    }

    @Override
    public void setIsVod(boolean is) {
        executeJS("setIsVod(" + is + ")");
    }

    @Override
    public void setMode(Mode mode) {
        mMode = mode;
    }

    @Override
    public void setSize(int width, int height) {
        // Width and height are in dp; a non-positive size is dropped.
        if (width > 0 && height > 0) {
            executeJS("resize(" + width + "," + height + ")");
        }
    }

    @Override
    public void setWhiteboardColor(int color) {
        if (!mEditable) {
            return;
        }
        // mMode starts as DOCUMENT and changes only through setMode, so this needs
        // setMode(WHITEBOARD) first.
        if (mMode != Mode.WHITEBOARD) {
            return;
        }
        // The int goes out as decimal text inside quotes, so opaque white 0xFFFFFFFF becomes '-1'.
        String code = "setBackgroundColor('" + color + "')";
        executeJS(code);
    }

    @Override
    public void uploadImage(String path) {
    }

    @Override
    public void vodAllCids() {
        executeJS("vodAllCids()");
    }

    @Override
    public void vodAllWatchStatus() {
        executeJS("vodAllWatchStatus()");
    }

    @Override
    public void vodData(String json) {
        executeJS("vodData(" + jsString(json) + ")");
    }

    @Override
    public void vodTime(double time) {
        executeJS("vodTime(" + time + ")");
    }

    @Deprecated
    @Override
    public void setCacheable(boolean enable) {
    }

    public static int px2dp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds half up; for example, at density 2.0 a width of 667 px gives 333.5 + 0.5, which
        // is cast to 334 dp.
        return (int) (pxValue / scale + 0.5f);
    }

    @NBSInstrumented
    class MyWebViewClient extends NBSWebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Marks the page as ready for isReady; it is never set back to false.
            mReady = true;
            notifyListener(EVENT_PAGE_LOADED, "界面加载完成");
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            final String tmp = "/jssdk/doc-sdk/dist/";
            // Any start outside the SDK path reloads HOST while retries remain. After that, every
            // such start sends EVENT_LOADED_FAILED.
            if (!url.contains(tmp)) {
                if (mRetryTimes > 0) {
                    JSHookAop.loadUrl(view, HOST);
                    view.loadUrl(HOST);
                    mRetryTimes--;
                } else {
                    notifyListener(EVENT_LOADED_FAILED, "加载失败,请重试");
                }
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any SSL error stops the load.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            final String tmp = "/jssdk/doc-sdk/dist/";
            if (!url.contains(tmp)) {
                if (mRetryTimes > 0) {
                    JSHookAop.loadUrl(view, HOST);
                    view.loadUrl(HOST);
                    mRetryTimes--;
                } else {
                    notifyListener(EVENT_LOADED_FAILED, "加载失败,请重试");
                }
                // Returning true keeps the WebView from opening a URL outside the SDK path; only
                // URLs inside the path load normally.
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    class DoodleJS {
        @JavascriptInterface
        public void toServer(final String data) {
            if (TextUtils.isEmpty(data)) {
                return;
            }
            post(new Runnable() {
                @Override
                public void run() {
                    notifyListener(EVENT_DOODLE_BACK, data);
                }
            });
        }

        @JavascriptInterface
        public void toServerEvent(final String data) {
            if (TextUtils.isEmpty(data)) {
                return;
            }
            post(new Runnable() {
                @Override
                public void run() {
                    notifyListener(EVENT_DOODLE, data);
                }
            });
        }
    }

    public interface EventListener {
        void onEvent(int event, String msg);
    }
}
