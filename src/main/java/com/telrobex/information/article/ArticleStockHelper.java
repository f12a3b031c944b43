/*
 * Declares stock-news operations for the information module. It fetches stock news as an RxJava
 * Observable scoped to a fragment, or loads it with a boolean callback. It also opens or binds an
 * InfoUi article, builds and updates the optional icon, and exposes a Boolean loading state to a
 * lifecycle-bound Observer.
 */
package com.telrobex.information.article;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.telrobex.information.model.InfoUi;
import com.telrobex.information.model.StockNewsInfo;
import com.telrobex.platform.common.base.BaseFragment;

import io.reactivex.Observable;

import java.util.List;

public interface ArticleStockHelper {

    Observable<List<StockNewsInfo>> fetchStockNews(BaseFragment fragment);

    void loadStockNews(Context context, BooleanCallback callback);

    void openArticle(InfoUi info, Context activity);

    void setOptionalIcon(AppCompatImageView imageView, boolean isOptionalIn);

    AppCompatImageView createOptionalIcon(Context context);

    /**
     * Carries one boolean result and is used by loadStockNews.
     */
    interface BooleanCallback {
        void onResult(boolean value);
    }

    void bindArticle(InfoUi info, Context activity);

    void observeLoading(LifecycleOwner owner, Observer<Boolean> observer);

}
