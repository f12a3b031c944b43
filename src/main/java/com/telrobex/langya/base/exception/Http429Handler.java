/*
 * Given a failed request's URL, shows an error message on the screen that owns that URL. The
 * constructor maps screen classes to a rule holding a message and a list of path fragments.
 * handleError first tests the rule of the current activity's exact class. It then walks the
 * activity's fragments, where dispatchToFragment tests each visible BaseFragment and recurses into
 * its children only when that fragment had no match. Each match is shown on the UI thread.
 */
package com.telrobex.langya.base.exception;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.telrobex.information.OptionalNewsFragment;
import com.telrobex.langya.main.VIPFragment;
import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.common.base.BaseFragment;
import com.telrobex.platform.common.widgets.notify.ToastUtils;
import com.telrobex.stock.helper.StockApiPaths;
import com.telrobex.stock.quote.ETFActivity;
import com.telrobex.stock.quote.StockActivity;
import com.telrobex.stock.quote.market.QLHJFragment;
import com.telrobex.stock.quote.optional.OptionalsFragment;
import com.telrobex.stock.service.JZLTFragment;
import com.telrobex.stock.service.ltmx.LTMXFragment;

import app.callbacks.TextCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Http429Handler {

    /**
     * Pairs a message with the URL path fragments that trigger it. A null or empty urls list
     * matches nothing.
     */
    public static class Http429Rule {

        public String message;

        public List<String> urls;

        public Http429Rule(String message, List<String> urls)
        {
            this.message = message;
            this.urls = urls;
        }
    }

    /**
     * Keys are compared by exact runtime class, so a subclass of a registered screen gets no rule
     * of its own.
     */
    public final Map<Class, Http429Rule> handlerRules = new HashMap<>(16);

    public Http429Handler()
    {
        final StockApiPaths.Companion paths = StockApiPaths.Companion;
        handlerRules.put(VIPFragment.class, new Http429Handler.Http429Rule("HTTP429报错VIP", paths.getVipSelfSelectPaths()));
        handlerRules.put(OptionalNewsFragment.class, new Http429Handler.Http429Rule("HTTP429报错首页和资讯的自选tab", paths.getSelfSelectGroupPaths()));
        handlerRules.put(LTMXFragment.class, new Http429Handler.Http429Rule("HTTP429报错LTMX", paths.getLtmxPoolPaths()));
        handlerRules.put(QLHJFragment.class, new Http429Handler.Http429Rule("HTTP429报错擒龙环境", paths.getIndicatorQuotePaths()));
        handlerRules.put(StockActivity.class, new Http429Handler.Http429Rule("HTTP429报错个股详情页", paths.getIndicatorAllPaths()));
        handlerRules.put(ETFActivity.class, new Http429Handler.Http429Rule("HTTP429报错ETF详情页", paths.getIndicatorBasicPaths()));
        handlerRules.put(OptionalsFragment.class, new Http429Handler.Http429Rule("HTTP429报错自选", paths.getSelfSelectAllPaths()));
        handlerRules.put(JZLTFragment.class, new Http429Handler.Http429Rule("HTTP429报错价值龙头", paths.getPoolListPaths()));
    }

    /**
     * An invisible fragment is skipped together with all of its children. A fragment whose rule
     * matched stops the descent, so its children are not checked.
     */
    private void dispatchToFragment(final BaseActivity activity, final BaseFragment fragment, final String url)
    {
        if (!fragment.isVisibleToUser()) {
            return;
        }
        // handlerRules.get returns null for unregistered classes, which matchRule treats as no
        // match.
        Http429Rule rule = matchRule(url, handlerRules.get(fragment.getClass()));
        if (rule != null) {
            TextCallback textCallback = null;
            if (fragment instanceof TextCallback) {
                textCallback = (TextCallback) fragment;
            }
            showErrorOnUi(activity, textCallback, rule.message);
        }
        else {
            /**
             * 在子碎片里递归寻找
             */
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            if (childFragmentManager != null) {
                List<Fragment> fragmentList = childFragmentManager.getFragments();
                if (fragmentList != null && fragmentList.size() > 0) {
                    for (Fragment childFragment : fragmentList) {
                        if (childFragment instanceof BaseFragment) {
                            dispatchToFragment(activity, (BaseFragment) childFragment, url);
                        }
                    }
                }
            }
        }
    }

    private Http429Rule matchRule(String url, Http429Rule rule)
    {
        if (rule != null && rule.urls != null && !rule.urls.isEmpty()) {
            for (String path : rule.urls) {
                // Empty paths are skipped because String.contains("") is true for every URL, which
                // would make the rule match everything.
                if (!TextUtils.isEmpty(path) && url.contains(path)) {
                    return rule;
                }
            }
        }
        return null;
    }

    /**
     * Posts to the UI thread so that it can be called from a network thread. A screen that
     * implements TextCallback receives the rule's message; otherwise a toast appears.
     */
    private void showErrorOnUi(final BaseActivity activity, final TextCallback exceptionViewHandler, final String message)
    {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (exceptionViewHandler != null) {
                    exceptionViewHandler.onMessage(message);
                }
                else {
                    showToast(activity, message);
                }
            }
        });
    }

    /**
     * Returns early for a null activity, an activity that is not current, or an empty URL. A match
     * on the activity does not stop the fragment walk, so the activity and a fragment can both
     * display a message.
     */
    public void handleError(BaseActivity activity, String url)
    {
        if (activity == null || !activity.isCurrent() || TextUtils.isEmpty(url)) {
            return;
        }
        Http429Rule rule = matchRule(url, handlerRules.get(activity.getClass()));
        if (rule != null) {
            TextCallback textCallback = null;
            if (activity instanceof TextCallback) {
                textCallback = (TextCallback) activity;
            }
            showErrorOnUi(activity, textCallback, rule.message);
        }
        //外部Activity中Fragment
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (fragmentManager != null) {
            List<Fragment> fragmentList = fragmentManager.getFragments();
            if (fragmentList != null && fragmentList.size() > 0) {
                for (Fragment fragment : fragmentList) {
                    if (fragment instanceof BaseFragment) {
                        dispatchToFragment(activity, (BaseFragment) fragment, url);
                    }
                }
            }
        }
    }

    /**
     * The toast text is fixed, and the message argument is not displayed.
     */
    public void showToast(Context activity, String message)
    {
        ToastUtils.show(activity, "前方拥堵，请稍后重试");
    }
}
