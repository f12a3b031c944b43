/*
 * Shows the VIP web page in a WebView. onViewReady creates the web helper and loads the page,
 * onCurrent and onBackward tell the helper about foreground changes, and the parent calls
 * loadVipPage to reload.
 */
package com.telrobex.langya.main;

import android.view.View;
import android.webkit.WebView;

import com.telrobex.platform.common.base.BaseFragment;
import com.telrobex.web.Webs;
import com.dalrerio.xggj.R;

public class VipH5Fragment extends BaseFragment {

    private WebView webView;
    private Webs webs;

    @Override
    public void onBackward() {
        super.onBackward();
        webs.onForegroundChanged(false);
    }

    @Override
    protected void onViewReady(View view) {
        super.onViewReady(view);

        webView = view.findViewById(R.id.webView);

        webs = new WebManager(webView);

        loadVipPage();
    }

    @Override
    public void onCurrent() {
        super.onCurrent();
        webs.onForegroundChanged(true);
    }

    public void loadVipPage(){
        // webs is set only in onViewReady, so calls made before that do nothing.
        if (webs!=null){
            webs.loadUrlWithoutHook(Webs.concatBaseUrl("/ldx/vip"));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_main_fragment_vip_h5;
    }


    private class WebManager extends Webs {

        public WebManager(WebView webView) {
            super(webView);
        }

        @Override
        public boolean shouldNotifyForeground() {
            return false;
        }
    }
}
