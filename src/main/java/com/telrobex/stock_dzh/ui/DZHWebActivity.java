/*
 * Web screen for the router path /dzh_h5 that installs its own web delegate to set titles and
 * redirect some navigation. After a load with no preset title, the delegate shows the URL, or the
 * stockName query value on pages under the stockPaths prefixes. A navigation whose main query has
 * themeStyleVs=2 is reopened as a new /dzh_h5 screen with themeStyleVs=1 added, and paths carrying
 * certain markers go to a SymbolHandler service. Lifecycle, touch and key overrides wrap the base
 * behaviour with monitoring instrumentation.
 */
package com.telrobex.stock_dzh.ui;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.webkit.WebView;


import com.telrobex.platform.common.Router;
import com.telrobex.web.SymbolHandler;
import com.telrobex.web.WebActivity;
import com.telrobex.web.Webs;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sankuai.waimai.router.annotation.RouterUri;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

@NBSInstrumented
@RouterUri(path = "/dzh_h5")
public class DZHWebActivity extends WebActivity {

    /**
     * Prefixes tested with startsWith in getStockName.
     */
    private List<String> stockPaths = Arrays.asList(Webs.concatUrl(2, "/sdgd.php?tag=sdltgd"), Webs.concatUrl(2, "/sdgd.php?tag=sdgd"));

    /**
     * Binds the custom delegate to the base class's webView so the overrides below apply.
     */
    @Override
    protected Webs createWebs() {
        return new WebDZHDelegate(webView);
    }

    private class WebDZHDelegate extends WebDelegate {

        public WebDZHDelegate(WebView webView) {
            super(webView);
        }


        /**
         * Returns the first query value whose key equals param, or null. java.net.URI gives the
         * query already decoded; pairs that do not split into exactly two parts, such as a=b=c or
         * stockName=, never match, and a URL that URI rejects gives null.
         */
        private String getQueryParam(String url, String param) {
            try {
                URI uri = new URI(url);
                String queryString = uri.getQuery();
                if (queryString != null) {
                    String[] params = queryString.split("&");
                    for (String p : params) {
                        String[] keyValue = p.split("=");
                        if (keyValue.length == 2 && keyValue[0].equals(param)) {
                            return keyValue[1];
                        }
                    }
                }
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Only fills a blank title: the loaded URL is set first as a fallback, then replaced by
         * stockName when the current page is under stockPaths and carries it.
         */
        @Override
        protected void onPageLoaded(WebView view, String url) {
            if (titleView != null && TextUtils.isEmpty(title)) {
                titleView.setText(url);
                String stockName = getStockName(view.getUrl());
                if (stockName != null) {
                    titleView.setText(stockName);
                }
            }
        }

        /**
         * The theme check runs first, so a themed URL that also matches the paths below is
         * reopened, not sent to the symbol handler; true means the URL was handled here.
         */
        @Override
        protected boolean shouldOverrideUrl(WebView webView, String url) {
            Uri uri = Uri.parse(url);
            String path = uri.getPath();
            if (isThemeStyle2(url)){
                String newUrl =  buildThemeUrl(url);
                try {
                    // The rewritten URL is percent-encoded as the url extra; the URL still counts
                    // as handled if encoding fails.
                    Router.newRequest("/dzh_h5").putExtra("url", URLEncoder.encode(newUrl, "UTF-8")).start(DZHWebActivity.this);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                return true;
            }
            if (path != null && (path.contains("lhb/@min") || path.contains("lhbldx/@min") || path.contains("dzh_browser_url"))) {
                // The handler is fetched by the key dzh_web_service on each match and gets the
                // full URL.
                SymbolHandler symbolHandler = com.sankuai.waimai.router.Router.getService(SymbolHandler.class, "dzh_web_service");
                symbolHandler.openSymbol(DZHWebActivity.this, url);
                return true;
            }
            return false;
        }

        /**
         * Puts themeStyleVs=1 in the fragment's query when a fragment exists, otherwise in the
         * main query; in the fragment case the part before '#' is kept as is, and the fragment
         * comes back decoded from Uri.getFragment.
         */
        public String buildThemeUrl(String originalUrl) {
            // 分离URL的基础部分（#号之前）和fragment部分（#号之后）
            String baseUrl = originalUrl.contains("#") ? originalUrl.substring(0, originalUrl.indexOf("#")) : originalUrl;
            String fragment = Uri.parse(originalUrl).getFragment();

            // 如果没有fragment，直接返回添加了themeStyleVs=1的原URL
            if (fragment == null) {
                return addDefaultTheme(originalUrl);
            }

            // 分离路径和查询参数
            String[] parts = fragment.split("\\?", 2);
            String path = parts[0];
            String query = parts.length > 1 ? parts[1] : "";

            // 解析现有参数
            Map<String, String> params = new HashMap<>();
            if (!query.isEmpty()) {
                for (String param : query.split("&")) {
                    // Splitting on the first '=' keeps '=' inside values; a bare key maps to an
                    // empty value, and a repeated key keeps its last value.
                    String[] kv = param.split("=", 2);
                    params.put(kv[0], kv.length > 1 ? kv[1] : "");
                }
            }

            // 缺少themeStyleVs参数时添加
            if (!params.containsKey("themeStyleVs")) {
                // An existing value, including 2, is left unchanged.
                params.put("themeStyleVs", "1");
            }

            // 重新构建查询字符串
            StringBuilder newQuery = new StringBuilder();
            // HashMap order is unspecified, so #/detail?id=5 may become
            // #/detail?themeStyleVs=1&id=5 or keep id=5 first.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (newQuery.length() > 0) {
                    newQuery.append("&");
                }
                newQuery.append(entry.getKey()).append("=").append(entry.getValue());
            }

            // 构建新的fragment
            String newFragment = path;
            if (newQuery.length() > 0) {
                newFragment += "?" + newQuery.toString();
            }

            // 重新组合最终URL
            return baseUrl + "#" + newFragment;
        }

        public String getStockName(String url) {
            for (String stockPath : stockPaths) {
                if (url.startsWith(stockPath)) {
                    return getQueryParam(url, "stockName");
                }
            }
            return null;
        }

        /**
         * Reads only the query before '#' and needs the exact value 2; a missing parameter or an
         * exception gives false.
         */
        public boolean isThemeStyle2(String urlString) {
            try {
                Uri url = Uri.parse(urlString);
                return "2".equals(url.getQueryParameter("themeStyleVs"));
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        /**
         * 设置查询参数themeStyleVs=1
         */
        public String addDefaultTheme(String originalUrl) {
            return appendThemeParam(originalUrl, "1");
        }

        /**
         * Keys come from getQueryParameterNames and values from getQueryParameter, which returns
         * each key's first decoded value, so repeated keys collapse to one; buildUpon carries the
         * fragment over. For example ?a=1&themeStyleVs=2 becomes a=1 and themeStyleVs=1 in HashMap
         * order.
         */
        public String appendThemeParam(String urlString, String themeValue) {
            String result = urlString;
            try {
                // 解析URL
                Uri url = Uri.parse(urlString);

                // 获取所有现有查询参数
                Set<String> queryKeys = url.getQueryParameterNames();
                Map<String, String> params = new HashMap<>();
                for (String key : queryKeys) {
                    params.put(key, url.getQueryParameter(key));
                }

                // 添加或更新themeStyleVs参数
                params.put("themeStyleVs", themeValue);

                // 重新构建URL
                Uri.Builder builder = url.buildUpon()
                        .clearQuery(); // 清除所有查询参数后重新添加

                for (Map.Entry<String, String> entry : params.entrySet()) {
                    builder.appendQueryParameter(entry.getKey(), entry.getValue());
                }

                result = builder.build().toString();
            } catch (Exception e) {
                // 解析失败时返回原URL
            }
            return result;
        }
    }

    /**
     * Reports the touch to instrumentation, then returns the base dispatch result.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    /**
     * Brackets the base call between begin and end instrumentation calls, as onRestart, onResume
     * and onStart do.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(DZHWebActivity.this);
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(DZHWebActivity.this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(DZHWebActivity.this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(DZHWebActivity.this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // Stop is reported once, before the base call, with no end call.
        NBSAppInstrumentation.activityStop(DZHWebActivity.this);
        super.onStop();
    }
}
