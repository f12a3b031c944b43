/*
 * Shows an article's HTML in a WebView and, after the page has loaded, its share row, related
 * stocks and recommendations. The article and zoom percent arrive through fragment arguments, and
 * onViewReady loads the page. When loading finishes, GeneralWebs calls the host listener and
 * showRelevantStocks. That method either sends a comma-joined code string to loadStocks, whose
 * result in relevantCallback then triggers updateStocks, or calls updateStocks at once. The month
 * data from monthStockPlot then reaches refreshStockList, which pairs it with the relevant stocks
 * and fills the recycler.
 */
package com.telrobex.information.article;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrobex.information.ResourceIds;
import com.telrobex.information.article.view.DrawLineChart;
import com.telrobex.information.article.view.OptionalView;
import com.telrobex.information.article.view.RecommendView;
import com.telrobex.information.model.InformationArticle;
import com.telrobex.information.model.MonthStockValue;
import com.telrobex.information.model.RelevantStock;
import com.telrobex.platform.architecture.ArchitectureUtil;
import com.telrobex.platform.architecture.Character;
import com.telrobex.platform.common.api.exception.CodeException;
import com.telrobex.platform.common.base.BaseFragment;
import com.telrobex.platform.common.widgets.recycler.RecyclerAdapter;
import com.telrobex.platform.common.widgets.recycler.RecyclerHolder;
import com.telrobex.platform.common.widgets.recycler.RecyclerItem;
import com.telrobex.stock.model.QuotingSymbol;
import com.telrobex.stock.quote.optional.OptionalCondition;

import java.util.ArrayList;
import java.util.List;

import com.sankuai.waimai.router.Router;

public class InformationGeneralArticleFragment extends BaseFragment {

    private WebView webView;
    private GeneralWebs webs;
    private RecyclerView recyclerView;
    private RecyclerAdapter stockAdapter = new RecyclerAdapter();
    private InformationArticle article;
    private ArticleListener listener;
    private InfomationArticleCondition condition;
    private OptionalCondition optionalCondition;

    private RecommendView recommendView;
    private ConstraintLayout wechatLayout;
    private ImageView zoneShareView;
    private ImageView wechatShareView;

    /**
     * Text zoom percent, not an index; the value passed to newInstance replaces this default in
     * onViewReady.
     */
    private int articleFontSize = 100;
    //是否点击查看
    private boolean showAllStocks;
    private TextView moreStockText;
    /**
     * Both lists start empty, so refreshStockList works before any response arrives; each callback
     * replaces its list wholesale.
     */
    private List<MonthStockValue> monthValues = new ArrayList<>();
    private List<RelevantStock> relevantStocks = new ArrayList<>();

    /**
     * Fetched from the router in onViewReady; showRelevantStocks uses it to decide whether quotes
     * are requested first.
     */
    private ArticleShareHelper shareService;

    /**
     * An error with code 201 still moves on to updateStocks, as a success does, while an empty or
     * null list stops the chain without requesting month data.
     */
    private Character<List<RelevantStock>> relevantCallback = new Character<List<RelevantStock>>() {
        @Override
        public void onErrorReceived(Throwable error) {
            super.onErrorReceived(error);
            if (error instanceof CodeException) {
                if (((CodeException) error).getCode() == 201) {
                    condition.updateStocks(article.stock);
                }
            }
        }

        @Override
        public void onValueReceived(List<RelevantStock> value) {
            if (value == null || value.isEmpty()) {
                return;
            }
            relevantStocks = value;
            condition.updateStocks(article.stock);
        }
    };

    private Character<List<MonthStockValue>> monthCallback = new Character<List<MonthStockValue>>() {
        @Override
        public void onErrorReceived(Throwable error) {
            error.printStackTrace();
        }

        @Override
        public void onValueReceived(List<MonthStockValue> value) {
            monthValues = value;
            refreshStockList();
        }
    };

    /**
     * Joins the codes with commas and no trailing comma, so stocks with codes A, B and C give
     * "A,B,C"; needs a non-empty article.stock, which showRelevantStocks checks.
     */
    private void requestStockQuotes() {
        String get = "";
        for (int i = 0; i < article.stock.size(); i++) {
            QuotingSymbol symbol = article.stock.get(i);
            if (i == article.stock.size() - 1) {
                get = get + symbol.code;
            } else {
                get = get + symbol.code + ",";
            }
        }
        condition.loadStocks(get);
    }

    /**
     * The article and font size are kept in the arguments, so a fragment recreated by the system
     * still has them.
     */
    public static InformationGeneralArticleFragment newInstance(InformationArticle article, int fontSize) {
        InformationGeneralArticleFragment fragment = new InformationGeneralArticleFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("article", article);
        arguments.putInt("fontSize", fontSize);
        fragment.setArguments(arguments);
        return fragment;
    }

    private void refreshStockList() {
        // The "more" label appears only past three entries and shows the full count, so five
        // values give the text built from "5".
        if (monthValues.size() > 3) {
            moreStockText.setVisibility(View.VISIBLE);
            moreStockText.setText(activity
                    .getResources()
                    .getString(ResourceIds.StringRes2.informationStockMore,
                            String.valueOf(monthValues.size())));
        }
        List<RecyclerItem> items = new ArrayList<>();
        for (int i = 0; i < monthValues.size(); i++) {
            // Indices 0 to 2 are always listed; with five values, three items show collapsed and
            // all five show once showAllStocks is set.
            if (i > 2 && !showAllStocks) {
                continue;
            }
            MonthStockValue monthValue = monthValues.get(i);
            // Pairing is by index and is checked against the ticker. Entries beyond the end of
            // relevantStocks are left unmarked; r == 1 marks the stock as optional.
            if (i < relevantStocks.size()) {
                if (relevantStocks.get(i).ticket.equals(monthValue.stock.code)) {
                    monthValue.optional = relevantStocks.get(i).r == 1;
                }
            }
            items.add(new StockItem2(monthValue));
        }
        stockAdapter.setItems(items);
    }


    /**
     * Recycler item that binds one MonthStockValue to the month-stock row layout.
     */
    class StockItem2 extends RecyclerItem<MonthStockValue> {

        public StockItem2(MonthStockValue value) {
            super(value);
        }

        @Override
        public int getLayoutId() {
            return ResourceIds.LayoutRes2.information_item_month_stock;
        }

        @Override
        protected RecyclerHolder createHolder(View view) {
            return new StockHolder(view);
        }

        class StockHolder extends RecyclerHolder<InformationGeneralArticleFragment.StockItem2> {

            TextView priceView;
            TextView codeView;
            TextView nameView;
            TextView varyView;
            OptionalView optionalView;
            DrawLineChart chartView;

            public StockHolder(@NonNull View itemView) {
                super(itemView);

                nameView = itemView.findViewById(ResourceIds.IdRes.tvName);
                codeView = itemView.findViewById(ResourceIds.IdRes.tvCode);
                priceView = itemView.findViewById(ResourceIds.IdRes.tvPrice);
                varyView = itemView.findViewById(ResourceIds.IdRes.tvVary);
                optionalView = itemView.findViewById(ResourceIds.IdRes.viewOptional);
                chartView = itemView.findViewById(ResourceIds.IdRes.drawLineChat);
            }

            /**
             * Text fields come from the value's stock, and the optional marker comes from the flag
             * set earlier in refreshStockList.
             */
            @Override
            public void bind(int position, InformationGeneralArticleFragment.StockItem2 item) {
                super.bind(position, item);
                MonthStockValue value = item.getData();
                nameView.setText(value.stock.getName());
                codeView.setText(value.stock.getCode());
                priceView.setText(value.stock.getPrice());
                varyView.setText(value.stock.getVaryPercent());
                optionalView.setOptionalStyle(value.optional);
            }
        }
    }

    /**
     * The related-stock section is revealed only when the article carries stocks; shareService
     * must already be set by onViewReady.
     */
    void showRelevantStocks() {
        if (article == null || article.stock == null || article.stock.isEmpty()) {
            return;
        }
        rootView.findViewById(ResourceIds.IdRes.relevantView).setVisibility(View.VISIBLE);
        if (shareService.isShareAvailable()) {
            requestStockQuotes();
        } else {
            condition.updateStocks(article.stock);
        }
    }

    @Override
    protected int getLayoutId() {
        return ResourceIds.LayoutRes2.information_fragment_general_article;
    }

    @Override
    protected void onViewReady(View root) {
        super.onViewReady(root);
        // Requires arguments built by newInstance; without an "article" entry the loadHtml call
        // below fails.
        article = (InformationArticle) getArguments().getSerializable("article");
        articleFontSize = getArguments().getInt("fontSize");
        optionalCondition = ArchitectureUtil.getFragmentViewModel(this, OptionalCondition.class);
        condition = ArchitectureUtil.getFragmentViewModel(this, InfomationArticleCondition.class);

        webView = root.findViewById(ResourceIds.IdRes.web_articles);
        webs = new GeneralWebs(webView);
        // The zoom is applied before the page is loaded, so the first render already uses the
        // saved size.
        webs.setTextZoom(articleFontSize);
        webs.loadHtml(article.articleLink);

        moreStockText = root.findViewById(ResourceIds.IdRes.tvStockMore);
        moreStockText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAllStocks = !showAllStocks;
                refreshStockList();
            }
        });
        recyclerView = root.findViewById(ResourceIds.IdRes.rv_stocks);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(stockAdapter);

        // observeForever has no lifecycle, so these callbacks are removed in onDestroyView.
        condition.monthStockPlot.observeForever(monthCallback);
        condition.stocksPlot.observeForever(relevantCallback);

        shareService = Router.getService(
                ArticleShareHelper.class,
                "service_article_sharing"
        );

        recommendView = root.findViewById(ResourceIds.IdRes.view_recommend);
        // A second lookup of the same router service, held in a final local for the two click
        // handlers; both pass articleLink as the link rather than shareInfo.link.
        final ArticleShareHelper shareHelper = Router.getService(ArticleShareHelper.class, "service_article_sharing");

        wechatLayout = root.findViewById(ResourceIds.IdRes.view_wechat);
        wechatShareView = root.findViewById(ResourceIds.IdRes.iv_share_chat);
        wechatShareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareHelper.shareArticle(activity, 2, "ArticleShare", article.id, article.shareInfo.title, article.shareInfo.desc, article.shareInfo.imgUrl, article.articleLink, null, null);
            }
        });
        zoneShareView = root.findViewById(ResourceIds.IdRes.iv_share_zone);

        zoneShareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareHelper.shareArticle(activity, 5, "ArticleShare", article.id, article.shareInfo.title, article.shareInfo.desc, article.shareInfo.imgUrl, article.articleLink, null, null);
            }
        });
    }

    class GeneralWebs extends ArticleWebs {

        public GeneralWebs(WebView webView) {
            super(webView);
        }

        @Override
        protected void onPageLoaded(WebView view, String url) {
            // Nothing after page load runs unless a listener is set; the activity sets it when the
            // article arrives.
            if (listener != null) {
                listener.onFinish();

                wechatLayout.setVisibility(View.VISIBLE);

                showRelevantStocks();


                // The recommendation view is hidden when the list is null or empty; otherwise it
                // is given the list.
                if (article.recommend == null || article.recommend.isEmpty()) {
                    recommendView.setVisibility(View.GONE);
                } else {
                    recommendView.setData(article.recommend);
                }
            }
        }

        @Override
        protected void onPageStart(WebView view, String url, Bitmap favicon) {
            super.onPageStart(view, url, favicon);
            if (listener != null) {
                listener.onPageStart();
            }
        }

        @Override
        protected void onLoadError(WebView webView, int errorCode, String description, String failingUrl) {
            super.onLoadError(webView, errorCode, description, failingUrl);
            if (listener != null) {
                listener.onError();
            }
        }
    }


    /**
     * Removes the forever observers before super so no callback reaches views that are being torn
     * down.
     */
    @Override
    public void onDestroyView() {
        if (condition != null) {
            condition.monthStockPlot.removeObserver(monthCallback);
            condition.stocksPlot.removeObserver(relevantCallback);
        }
        super.onDestroyView();
    }

    /**
     * The WebView is destroyed only here, after the view has gone, and only if the helper and its
     * view exist.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webs != null && webs.getWebView() != null) {
            webs.getWebView().destroy();
        }
    }

    /**
     * Sends an audioPause action to the page through its JavaScript bridge whenever the fragment
     * pauses.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (webs != null && webs.getWebView() != null) {
            webs.evaluateJs("javascript:lyJsBridge.dispacthMsg('{\"action\":\"audioPause\"}')");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webs != null) {
            webs.getWebView();
        }
    }

    /**
     * Host callbacks driven by GeneralWebs; none of them fires until setArticleCallback has been
     * called.
     */
    public interface ArticleListener {
        void onPageStart();

        void onError();

        void onFinish();
    }

    public void setArticleCallback(ArticleListener callback) {
        listener = callback;
    }

    /**
     * Takes a percent such as 110, not an index, and needs webs, which is created in onViewReady.
     */
    public void setFontSize(int size) {
        webs.setTextZoom(size);
    }
}
