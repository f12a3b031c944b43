/*
 * Routes app links, web URLs and other schemes to screens. handleUri is the entry point: it drops
 * a repeat of the same URL within 500 ms, applies the optional prefix whitelist, and either opens
 * the URL at once or requires sign-in first. openUrl sends app-scheme links to dispatchUri, wraps
 * http(s) links in an /h5 route and hands anything else to the system. dispatchUri handles special
 * paths itself and passes the rest to startUri, which starts a request on the router library whose
 * root handler and interceptors the constructor installs.
 */
package com.telrobex.langya.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.reflect.TypeToken;
import com.telrobex.langya.user.UserIntents;
import com.telrobex.langya.user.messages.MessageCondition;
import com.telrobex.langya.user.profile.LocalUser;
import com.telrobex.langya.wxapi.WeChatApi;
import com.telrobex.platform.architecture.ArchitectureUtil;
import com.telrobex.platform.common.Router;
import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.common.results.ActivityResultRequester;
import com.telrobex.platform.common.results.RxResult;
import com.telrobex.platform.common.widgets.notify.ToastUtils;
import com.telrobex.stock.quote.QuoteUtils;
import com.telrobex.stock.service.JzltUrlInterceptor;
import com.telrobex.stock_dz.LhjjLoginInterceptor;
import com.telrobex.web.Webs;
import com.dalrerio.xggj.R;
import com.sankuai.waimai.router.common.DefaultRootUriHandler;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.sankuai.waimai.router.core.OnCompleteListener;
import com.sankuai.waimai.router.core.UriCallback;
import com.sankuai.waimai.router.core.UriInterceptor;
import com.sankuai.waimai.router.core.UriRequest;

import com.telrobex.langya.user.profile.AppEvents.QuoteIndexEvent;
import com.telrobex.langya.user.profile.AppEvents.QuoteTabEvent;

import io.reactivex.functions.Consumer;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;


/**
 * 页面导航，处理各种协议
 */

public class UriNavigator implements Router.RouterDelegate {

    public static final String TAG = "LDXNavigator";

    public final String charset = "UTF-8";

    /**
     * getScheme returns this value, and it also decides which URLs count as in-app links that
     * always pass the whitelist.
     */
    public final String scheme = "ldxitp";
    public final String host = "app.example";
    public final String httpScheme = "http";
    public final String httpsScheme = "https";

    private final LocalUser userProfile = LocalUser.getInstance();

    /**
     * The last URL accepted by handleUri and when it was accepted; only handleUri uses them, to
     * drop rapid repeats.
     */
    private String lastUrl;
    private long lastHandleTime;
    /**
     * Prefixes added through addWhiteUrl; while the list is empty, every URL is allowed.
     */
    private final List<String> whiteList = new ArrayList<>();

    //===================================================================================
    //  路由拦截器
    //===================================================================================
    private final Router.OpenCallback[] routeHandlers = new Router.OpenCallback[2];

    public UriNavigator(Context context) {

        routeHandlers[0] = new JzltUrlInterceptor();
        routeHandlers[1] = new LhjjLoginInterceptor();

        DefaultRootUriHandler router = new DefaultRootUriHandler(context.getApplicationContext());

        router.setGlobalOnCompleteListener(new OnCompleteListener() {
            @Override
            public void onSuccess(@NonNull UriRequest result) { /* no-op */ }

            @Override
            public void onError(@NonNull UriRequest result, int code) {
                // Every error code gets the same toast, telling the user to update the app.
                ToastUtils.show(context, "当前版本不支持此功能，请更新APP后重试");
            }

        });

        if (routeHandlers.length > 0) {
            UriInterceptor[] interceptorList = new UriInterceptor[routeHandlers.length];
            for(int i = 0; i < routeHandlers.length; i ++){
                // The loop index is copied into a final local so that each anonymous interceptor
                // calls its own handler.
                final int index = i;
                interceptorList[i] = new UriInterceptor() {
                    @Override
                    public void intercept(@NonNull UriRequest rawResult, @NonNull UriCallback callback) {
                        routeHandlers[index].open(rawResult.getContext(), rawResult.getUri().toString(), new Router.ResultCallback() {
                            @Override
                            public void onResult(boolean result) {
                                // When the handler reports true, the request continues with onNext
                                // and is then completed with code 200; when it reports false,
                                // neither callback is called here.
                                if (result){
                                    callback.onNext();
                                    callback.onComplete(200);
                                }
                            }
                        });
                    }
                };
            }

            router.addInterceptors(interceptorList);
        }

        // DefaultUriRequest.start in this class routes through this root handler, so it must be
        // installed before any routing happens.
        com.sankuai.waimai.router.Router.init(router);
    }


    /**
     * Returns false for a dropped repeat or a URL outside the whitelist, and true once the URL is
     * passed on, even if openUrl later fails or sign-in is cancelled. Example: the same URL at
     * 1000 ms and at 1400 ms is dropped the second time, because 400 is under 500 and the drop
     * does not move lastHandleTime, but at 1600 ms it opens again.
     */
    @Override
    public boolean handleUri(Context context, String url, boolean login) {
        long newTime = System.currentTimeMillis();
        log("handleUri [%s]", url);
        //如果是500毫秒内重复的路由则拦截
        if (TextUtils.equals(url, lastUrl)
                && newTime - lastHandleTime < 500) {
            log("handleUri IGNORE:%s", url);
            return false;
        }
        // The time is recorded before the whitelist check, so a rejected URL also starts a 500 ms
        // window.
        lastUrl = url;
        lastHandleTime = newTime;
        //如果有配置白名单，拦截页面不在白名单内的
        checkWhiteList(context, url);
        if (!isWhiteListed(url)) {
            return false;
        }
        if (login || url.contains("needLogin=1")) {
            // Removes needLogin=1 together with its joining ampersand by trying the trailing-& and
            // leading-& forms first. Example: a?x=1&needLogin=1&y=2 becomes a?x=1&y=2, while
            // a?needLogin=1 becomes a? with the question mark kept.
            String simpleUrl = url.replace(String.format("%s&", "needLogin=1"), "")
                    .replace(String.format("&%s","needLogin=1"), "")
                    .replace("needLogin=1", "");
            requireLogin(context, () -> openUrl(context, simpleUrl));
        } else {
            openUrl(context, url);
        }
        return true;
    }

    @Override
    public void addWhiteUrl(String white) {
        whiteList.add(white);
    }

    /**
     * Shows the whitelist error toast for a disallowed URL and never blocks anything by itself.
     */
    protected void checkWhiteList(Context context, String url) {
        if (!isWhiteListed(url)) {
            ToastUtils.show(context, context.getString(R.string.app_white_url_error));
        }
    }

    private boolean isWhiteListed(String url) {
        // Empty URLs, an empty whitelist and app-scheme URLs always pass; otherwise a plain prefix
        // match against each entry decides.
        if (TextUtils.isEmpty(url) || whiteList.isEmpty() || url.startsWith(getScheme())) {
            return true;
        }
        for (String white : whiteList) {
            if (url.startsWith(white)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 解析各种获取url参数
     */
    @Nullable
    protected String getUrlParam(Uri uri, String urlKey) throws Exception {
        // Extracts the URL embedded in the urlKey query parameter. It returns null when uri is
        // null, when the key is absent, or when the value is empty in the encoded branch.
        String out;
        if(uri != null){
            String strUrl = uri.toString();
            if(Router.isEncodedUrl(strUrl)){
                //获取标准的url参数
                String value = uri.getQueryParameter(urlKey);
                log("getUrlAsUriParam2 %s [%s]", uri.toString(), value);
                if (!TextUtils.isEmpty(value)) {
                    // getQueryParameter has already decoded the value once, and URLDecoder decodes
                    // it again, which also turns + into a space. Example: url=%2Fp%3Fa%3D1&t=2
                    // yields /p?a=1, and the other key is then appended, giving /p?a=1&t=2.
                    StringBuilder url = new StringBuilder(URLDecoder.decode(value, charset));
                    Set<String> keys = uri.getQueryParameterNames();
                    if (keys != null && keys.size() > 1) {
                        //解析多个参数
                        if (!url.toString().contains("?")){
                            url.append("?");
                        }
                        for (String tkey : keys) {
                            String parm = uri.getQueryParameter(tkey);
                            log("getUrlAsUriParam2 [%s] %s ", tkey, parm);
                            if (!TextUtils.equals(tkey, urlKey)) {
                                if(!url.toString().endsWith("?")){
                                    url.append("&");
                                }
                                url.append(tkey);
                                url.append("=");
                                url.append(uri.getQueryParameter(tkey));
                            }
                        }
                    }
                    out = url.toString();
                    return out;
                }
            }else {
                //支持获取带&的url，不带编码
                String[] split = strUrl.split(String.format("%s=", urlKey));
                if(split != null && split.length > 1){
                    out = split[1];
                    log("getUrlAsUriParam3 %s", out);
                    // The first & becomes ? only when there is no ? at all. Example: url=/p&t=2
                    // yields /p?t=2, so the trailing pairs become the embedded URL's own query.
                    if(!TextUtils.isEmpty(out) && !out.contains("?") && out.contains("&")){
                        out = out.replaceFirst("&","?");
                    }
                    return out;
                }
            }
        }
        return null;
    }

    protected String parseUrlParam(Uri uri, String urlKey){
        return null;
    }

    /**
     * Empty logging hook; since it is protected and not final, a subclass can override it.
     */
    protected void log(String message, Object...args) {}

    /**
     * Marks a message read through the activity's MessageCondition view model, only with a valid
     * token and a BaseActivity context. Any exception is printed and swallowed, so routing
     * continues.
     */
    public void reportMessageRead(Context mContext, String messageId) {
        try {
            if (!userProfile.isTokenValid()) {
                return;
            }

            if (mContext instanceof BaseActivity) {
                ArchitectureUtil.getActivityViewModel((BaseActivity) mContext, MessageCondition.class).markMessageRead(messageId);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //===================================================================================
    //  直接跳转操作
    //===================================================================================
    @SuppressLint("UnsafeImplicitIntentLaunch")
    protected boolean openUrl(Context context, String url) {
        // Returns true once a route is dispatched or an outside activity is started, and false
        // when nothing can handle the URL or a step throws; handleUri ignores this result.
        try {
            if (url.startsWith(getScheme())) {
                //直接解析URL
                dispatchUri(context, Uri.parse(url));
                return true;
            } else
            if (url.startsWith("http") || url.startsWith("https")) {
                //跳转网址
                dispatchUri(context, Uri.parse(Router.newRequest("/h5")
                        .putParam("url", url).build()));
                return true;
            } else {
                //使用系统自带的应用打开url
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    //可以在识别的程序中打开
                    context.startActivity(intent);
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    //===================================================================================
    //  需要登录的跳转
    //===================================================================================
    protected void requireLogin(Context context, Runnable action) {
        // A valid token runs the action at once. From a FragmentActivity, sign-in is launched and
        // the action runs only if that result is OK. From any other context, nothing happens.
        if (LocalUser.getInstance().isTokenValid()) {
            action.run();
        } else
        if (context instanceof FragmentActivity) {
            ActivityResultRequester.launch((FragmentActivity) context, UserIntents.createSignInIntent(context), null)
                    .subscribe(new Consumer<RxResult>() {
                        @Override
                        public void accept(RxResult rxResult) throws Exception {
                        if (rxResult.isOK) {
                            action.run();
                        }
                        }
                    });
        }
    }

    @Override
    public String getScheme() {
        return scheme;
    }

    @Override
    public String getHost() {
        return host;
    }


    //===================================================================================
    //  路由跳转到指定的界面
    //===================================================================================

    /**
     * 路由跳转
     */
    public void startUri(Context context, Uri uri) {
        // Builds a request from the URI's path alone, so scheme and host do not affect the target,
        // and copies each query parameter in as a string extra. Example: path /user/info with id=7
        // starts /user/info with extra id=7. Null context or uri does nothing.
        if (context != null
                && uri != null) {
            String scheme = uri.getScheme();
            String path = uri.getPath();
            Set<String> keys = uri.getQueryParameterNames();
            log("startUri scheme:%s path:%s keys:%s", scheme, path, keys);
            DefaultUriRequest builder = new DefaultUriRequest(context, path);
            if (keys != null && !keys.isEmpty()) {
                for (String key : keys) {
                    String value = uri.getQueryParameter(key);
                    builder.putExtra(key, value);
                }
            }

            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof Activity)) {
                builder.setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            builder.start();
        }
    }

    /**
     * 路由分发
     */
    public void dispatchUri(Context context, Uri uri) throws Exception {
        if (uri == null) {
            return;
        }

        String path = uri.getPath();
        // The message is reported as read before the path is checked, so this happens even when
        // the path is empty and nothing opens.
        String messageId = uri.getQueryParameter("messageId");
        if (!TextUtils.isEmpty(messageId)) {
           reportMessageRead(context, messageId);
        }

        if (TextUtils.isEmpty(path)) {
            return;
        }
        // Web routes check the embedded url parameter against the whitelist again, since an
        // app-scheme outer link always passed handleUri's check. A missing url counts as allowed:
        // /h5 and /h5/fullscreen then stop in startWeb, while /dzh_h5 and /h5yr start with a null
        // url extra.
        if (path.equals("/h5") || path.equals("/h5/fullscreen")
                || path.equals("/dzh_h5") || path.equals("/h5yr")) {
            String webUrl = getUrlParam(uri, "url");
            if (!isWhiteListed(webUrl)) {
                checkWhiteList(context, webUrl);
                return;
            }
            // /h5 shows the action bar and /h5/fullscreen hides it; startWeb may still send either
            // one to /h5/pdf.
            if (path.equals("/h5")) {
                startWeb(context, true, webUrl);
            } else if (path.equals("/h5/fullscreen")) {
                startWeb(context, false, webUrl);
            } else {
                // The other two web paths keep their own route and get only the url extra, without
                // any title parsing.
                new DefaultUriRequest(context, path)
                        .putExtra("url", webUrl)
                        .start();
            }
        } else if(path.equals("/stock") || path.equals("/stock/index")){
            // Both stock paths open the quote page for the symbol parameter, which is null when
            // absent.
            QuoteUtils.navigateToQuote(context, uri.getQueryParameter("symbol"));
        } else if(path.startsWith("/wechat")){
            handleWechatUri(context,uri);
        } else if(path.startsWith("/stock/lhb")){//龙虎榜
            // These stock paths ignore the query and open a fixed page. Webs.concatUrl builds it,
            // it is URL-encoded, and it is then sent through the /dzh_h5 route. UTF-8 is always
            // supported, so the catch only prints.
            try {
                Router.newRequest("/dzh_h5")
                        .putParam("url", URLEncoder.encode(Webs.concatUrl(3, "/lhbldx/index.html#/"),"UTF-8"))
                        .navigate(context);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else if(path.startsWith("/stock/ztfx")){
            try {
                Router.newRequest("/dzh_h5")
                        .putParam("url", URLEncoder.encode(Webs.concatUrl(3, "/ztfxldx/index.html#/cal?DZHSPECIAL=1"),"UTF-8"))
                        .navigate(context);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else if(path.startsWith("/stock/ztts")){
            try {
                Router.newRequest("/dzh_h5")
                        .putParam("url", URLEncoder.encode(Webs.concatUrl(7, "/htmlweb/ztts/index.php?themeStyleVs=1&DZHSPECIAL=1"),"UTF-8"))
                        .navigate(context);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else if(path.startsWith("/stock/yzqy")){
            // 不做处理
        } else if(path.startsWith("/stock/quotation/leading")){//板块龙头
            // This branch must come before the general /stock/quotation prefix, which would also
            // match; both events are posted sticky with index 1.
            EventBus.getDefault().postSticky(new QuoteTabEvent(1));
            EventBus.getDefault().postSticky(new QuoteIndexEvent(1, 1));

        } else if(path.startsWith("/stock/quotation")){//行情
            // The index defaults to 0 when it is missing or not an integer. Example: index=2 posts
            // a sticky QuoteIndexEvent(1, 2), while the tab event here is posted non-sticky.
            String tabStr = uri.getQueryParameter("index");
            int tabIndex = 0;
            if(tabStr != null){
                try {
                    tabIndex = Integer.parseInt(tabStr);
                }catch (NumberFormatException e){}
            }
            EventBus.getDefault().post(new QuoteTabEvent(1));
            EventBus.getDefault().postSticky(new QuoteIndexEvent(1, tabIndex));

        }else if(path.startsWith("/pictureTextLiveRoom")){
            // The room opens as an H5 page only when the runtime config value is exactly 1; a
            // missing value or any other number routes the original URI instead. A missing
            // businessId puts the text null into the page URL.
            String roomId = uri.getQueryParameter("businessId");
            String h5Url = "/ldx/live-room/index?roomId=";
            Integer showTextPictures = com.telrobex.platform.Runtime.getInstance().getConfigValue(
                    "showTextPicturesH5_1.8.5", new TypeToken<Integer>() {});
            if (showTextPictures != null && showTextPictures == 1){
                startWeb(context,true,Webs.concatBaseUrl(h5Url +roomId));
            }else {
                startUri(context, uri);
            }
        }else if("/live-iteration/live-iteration".equals(path)){
            startUri(context, uri);
        } else {
            //其他界面使用路由库跳转
            startUri(context, uri);
        }

    }

    /**
     * 跳转网页
     */
    public void startWeb(Context context, boolean isActionbar, String url) {
        // Empty or null URLs are ignored without opening anything.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            log("=====startWeb: %s", url);
            String title = null;
            // Everything after the first fixed_title= becomes the title, and the text before it,
            // less one trailing ? or &, becomes the URL. Example: /a?x=1&fixed_title=News gives
            // URL /a?x=1 and title News. When nothing follows the marker, split returns one part,
            // so the URL stays unchanged with no title.
            if(url.contains("fixed_title=")){
                String[] split = url.split("fixed_title=");
                if(split != null && split.length > 1){
                    if(split[0].endsWith("?") || split[0].endsWith("&")){
                        url = split[0].substring(0, split[0].length() - 1);
                    }else {
                        url = split[0];
                    }
                    title = split[1];
                }
            } else {
                title = Uri.parse(url).getQueryParameter("title");
            }
            log("=====startWeb url: %s  title:%s", url, title);
            String path = "/h5/fullscreen";
            // A URL ending in .pdf or .PDF always goes to /h5/pdf, whatever isActionbar says; the
            // title removal above can expose that ending.
            if(url.endsWith(".pdf") || url.endsWith(".PDF")){
                path = "/h5/pdf";
            }else if(isActionbar){
                path = "/h5";
            }

            new DefaultUriRequest(context, path)
                    .putExtra("url", url)
                    .putExtra("title", title)
                    .start();

        } catch (Exception e) {
            log("=====startWeb error:%s", e.toString());
            // Failures are rethrown unchecked, so they leave dispatchUri; openUrl catches them and
            // returns false.
            throw new RuntimeException(e);
        }

    }

    public void handleWechatUri(Context context, Uri uri){
        // Only the miniprogram segment is handled, and any other /wechat path does nothing. The
        // id, target, query and sence parameters are passed on as given, and each is null when
        // absent.
        String lastPathSegment = uri.getLastPathSegment();
        if(!TextUtils.isEmpty(lastPathSegment)){
            switch (lastPathSegment){
                case "miniprogram":

                    String id = uri.getQueryParameter("id");
                    //小程序的路径
                    String target = uri.getQueryParameter("target");
                    //小程序参数
                    String queryParam = uri.getQueryParameter("query");
                    //小程序的目标场景
                    String sence = uri.getQueryParameter("sence");
                    WeChatApi.launchMiniProgramQuery(context, id, target, queryParam, sence);
                    break;
            }
        }
    }
}
