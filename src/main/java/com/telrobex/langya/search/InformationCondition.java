/*
 * Requests pages of essay search results from the repository unchanged. When a loaded page reaches
 * onResultLoaded, it converts each essay's title and content to plain text and builds highlighted
 * display versions of both.
 */
package com.telrobex.langya.search;

import android.app.Application;

import androidx.annotation.NonNull;

import com.telrobex.langya.search.model.Essay;
import com.telrobex.langya.search.model.SPaging;
import com.telrobex.platform.utils.LogUtils;

import io.reactivex.Observable;

public class InformationCondition extends SearchCondition<Essay> {

    public InformationCondition(@NonNull Application application) {
        super(application);
    }

    @Override
    protected Observable<SPaging<Essay>> requestPage(String keyword, int page) {
        return repository.searchEssays(keyword, page);
    }

    @Override
    protected void onResultLoaded(SPaging<Essay> sPaging) {
        // An empty page is left as it is.
        if (sPaging.isEmpty()) return;

        for (Essay essay : sPaging.list) {
            // The content is logged before and after conversion, so the effect of toPlainText
            // shows in the default log.
            LogUtils.logDefault("traversePaging 前:%s", essay.content);
            // Each field is replaced by its plain-text form before highlighting. The stored text
            // and its highlighted display version therefore come from the same text.
            essay.content = toPlainText(essay.content);
            essay.displayContent = toSpanned(highlightKeyword(essay.content));
            essay.title = toPlainText(essay.title);
            essay.displayTitle = toSpanned(highlightKeyword(essay.title));
            LogUtils.logDefault("traversePaging 后:%s", essay.content);
        }
    }
}
