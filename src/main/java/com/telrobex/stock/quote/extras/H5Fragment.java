/*
 * Hosts a web page whose address is the originUrl argument with the current stock code appended,
 * and reloads it when the activity-wide symbol changes. onViewReady must run first: it fetches the
 * shared StockTimeCondition, shows a loading state and creates the web wrapper. onCurrent starts
 * observing the symbol and onBackward stops. On each change the URL is themed for night mode and
 * loaded unless nothing changed; the wrapper's callbacks then clear the loading state or show an
 * error.
 */
package com.telrobex.stock.quote.extras;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.telrobex.platform.architecture.ArchitectureUtil;
import com.telrobex.platform.common.base.BaseFragment;
import com.telrobex.platform.common.widgets.ContainerLayout;
import com.telrobex.stock.model.Symbol;
import com.telrobex.stock.quote.R;
import com.telrobex.stock.quote.charts.StockTimeCondition;
import com.telrobex.web.WebException;
import com.telrobex.web.Webs;

public class H5Fragment extends BaseFragment
{
	protected StockTimeCondition timeCondition;

	protected ContainerLayout container;
	protected WebView webView;
	protected Webs webs;

	/**
	 * The themed URL of the last load, without the stock code; compared with the new URL to skip
	 * repeat loads.
	 */
	protected String lastUrl;
	protected Symbol currentSymbol;

	private final String themeParam = "theme=black";

	/**
	 * Asks the pool for a fragment keyed by the name's hash and falls back to a new instance;
	 * either way the title and originUrl are set again.
	 */
	public static H5Fragment create(FragmentFactory pool, String uniqueName, String originUrl)
	{
		Fragment candidate = null;
		if(pool != null && !TextUtils.isEmpty(uniqueName)){
			candidate = pool.create(uniqueName.hashCode());
		}

		H5Fragment fragment =  candidate != null ? (H5Fragment) candidate : new H5Fragment();
		fragment.setTitle(uniqueName);
		fragment.putArgument("originUrl",originUrl);

		return fragment;
	}

	@Override
	protected int getLayoutId()
	{
		return R.layout.stock_quote_fragment_h5;
	}

	@Override
	public void onBackward()
	{
		// Undoes the observation begun in onCurrent, so symbol changes no longer trigger loads.
		timeCondition.removeSymbolObserver(symbolObserver);
	}

	@Override
	protected void onViewReady(View view)
	{
		super.onViewReady(view);
		logDebug("++++++++onCreate:%s", getOriginUrl());
		//ViewModel初始化
		timeCondition = ArchitectureUtil.getActivityViewModel(activity, StockTimeCondition.class);

		container = view.findViewById(R.id.viewContainer);
		container.setTransitionEnabled(false);
		container.setStateBackgroundColor(R.color.colorForeground);
		container.showLoading();

		//WebView初始化
		webView = view.findViewById(R.id.webView);
		webs = createWebs(webView);
	}

	@Override
	public void onCurrent()
	{
		logDebug("++++++++onCurrent");
		// Registers with this fragment as the lifecycle owner; it depends on timeCondition having
		// been set in onViewReady.
		timeCondition.observeSymbol(this, symbolObserver);
	}

	protected final Observer<Symbol> symbolObserver = new Observer<Symbol>()
	{
		@Override
		public void onChanged(Symbol symbol)
		{
			logDebug("Load%s++++++++onSymbolChanged:%s -> %s lastUrl:%s", new Object[]{
					container.isStateHidden(),
					(currentSymbol != null ? currentSymbol.toString() :"NULL"),
					(symbol != null ? symbol.toString() :"NULL"),
					lastUrl
			});

			String originUrl = getOriginUrl();
			if(symbol == null || TextUtils.isEmpty(originUrl)){
				return;
			}

			//拼接参数
			String newUrl = appendNightTheme(originUrl);
			// A load is skipped only when no state view is showing and both the symbol and the
			// themed URL are unchanged. While loading or error is shown, the same symbol loads
			// again.
			if(container.isStateHidden() && symbol.isEqual(currentSymbol) && TextUtils.equals(lastUrl, newUrl)){
				//状态隐藏且没有变化时不触发加载。
				return;
			}

			logDebug("++++++++onUrlLoading: %s   ->   %s", lastUrl, newUrl);
			loadUrl(newUrl, symbol);
			//修改地址
			lastUrl = newUrl;
			currentSymbol = symbol;
		}
	};

	//拼接后缀
	protected String appendNightTheme(String url){
		// Example: in night mode "page?c=" becomes "page?theme=black&c=" and "page" becomes
		// "page?theme=black". A URL that already contains the parameter is returned unchanged.
		if(activity != null && activity.isNight() && !TextUtils.isEmpty(url) && !url.contains(themeParam)){//是否夜间模式
			if(url.contains("?")){
				url = url.replace("?", String.format("?%s&", themeParam));
			}else{
				url = String.format("%s?%s", url, themeParam);
			}
		}
		return url;
	}

	protected Webs createWebs(WebView webView)
	{
		return new H5Web(webView);
	}

	protected String getOriginUrl(){
		Bundle arguments = getArguments();
		return arguments != null ? arguments.getString("originUrl") : null;
	}

	//带Symbol参数加载
	protected void loadUrl(String originUrl, Symbol symbol){
		// The code is appended as is, so the URL must end where the code belongs; for example
		// "page?theme=black&c=" with code ABC loads "page?theme=black&c=ABC".
		webs.loadUrlWithoutHook(String.format("%s%s", originUrl, symbol.getCode()));
	}

	public class H5Web extends Webs
	{
		public H5Web(WebView webView)
		{
			super(webView);
		}

		@Override
		protected void onPageLoaded(WebView view, String url)
		{
			super.onPageLoaded(view, url);
			container.removeStateView();
		}

		@Override
		protected void onLoadError(WebView view, int errorCode, String description, String failingUrl)
		{
			super.onLoadError(view, errorCode, description, failingUrl);
			// Wraps the failing URL, code and description so the container can show them in its
			// error state.
			container.showErrorWith(new WebException(failingUrl, errorCode, description));
		}
	}

	//调试日志，此版本不输出
	public void logDebug(String message, Object...args){
	}
}
