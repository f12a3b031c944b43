/*
 * Keeps the article page's state in public Plots that screens observe: detail, related stocks,
 * like result, collect result, recommendation, and month-stock rows. Every method except
 * updateStocks hands a repository Observable to its Plot through subscribeSingle. updateStocks
 * builds its list on the calling thread and sets it directly. recommendPlot is declared here but
 * filled by none of these methods.
 */
package com.telrobex.information.article;

import android.app.Application;

import androidx.annotation.NonNull;

import com.telrobex.information.model.InformationArticle;
import com.telrobex.information.model.MonthStockValue;
import com.telrobex.information.model.RelevantStock;
import com.telrobex.information.repository.ArticleRepository;
import com.telrobex.platform.architecture.Condition;
import com.telrobex.platform.architecture.Plot;
import com.telrobex.stock.model.QuotingSymbol;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewModel for the article page; each request runs on the Schedulers.io() scheduler and posts its
 * result to the matching Plot.
 */
public class InfomationArticleCondition extends Condition {
    /**
     * Each view model instance creates its own repository.
     */
    private final ArticleRepository repository = new ArticleRepository();
    public final Plot<InformationArticle> articlePlot = new Plot<>();
    public final Plot<String> likePlot = new Plot<>();
    public final Plot<List<RelevantStock>> stocksPlot = new Plot<>();
    public final Plot<Object> collectPlot = new Plot<>();
    public final Plot<List<MonthStockValue>> monthStockPlot = new Plot<>();
    public final Plot<InformationArticle.RecommendBean> recommendPlot = new Plot<>();

    public InfomationArticleCondition(@NonNull Application application) {
        super(application);
    }

    public void loadStocks(String articleId) {
        Observable<List<RelevantStock>> observable = repository.checkStocks(articleId).subscribeOn(Schedulers.io());
        stocksPlot.subscribeSingle(observable);
    }
    /**
     * One row per related stock, in the article's order, posted to monthStockPlot.
     */
    public void updateStocks(List<QuotingSymbol> symbols) {
        List<MonthStockValue> values = new ArrayList<>();
        // symbols must not be null; an empty list posts an empty list of rows.
        for (QuotingSymbol symbol : symbols) {
            MonthStockValue value = new MonthStockValue();
            value.stock = symbol;
            values.add(value);
        }
        // Set synchronously on the calling thread, unlike the repository-backed requests.
        monthStockPlot.setValue(values);
    }

    public void collect(String articleId) {
        Observable<Object> observable = repository.collectArticle(articleId).subscribeOn(Schedulers.io());
        collectPlot.subscribeSingle(observable);
    }

    public void loadArticle(String aid) {
        Observable<InformationArticle> observable = repository.getArticleDetail(aid)
                .subscribeOn(Schedulers.io());
        articlePlot.subscribeSingle(observable);
    }

    public void like(int articleId, int operator) {
        // articleId and operator go to the repository unchanged.
        Observable<String> observable = repository.likeArticle(articleId, operator).subscribeOn(Schedulers.io());
        likePlot.subscribeSingle(observable);
    }
}
