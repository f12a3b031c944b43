/*
 * Decides which URL a module link should lead to. The link's "mid" query parameter is checked
 * against the judge endpoint. A successful judgment keeps the original url. A failed one uses the
 * response's desc, or null when no data came back. A link without mid is built directly with no
 * network call, and any error becomes ModuleAuth.build(null).
 */
package com.telrobex.langya.main.repository;

import android.net.Uri;
import android.text.TextUtils;

import com.telrobex.langya.main.model.ModuleAuth;
import com.telrobex.platform.common.api.ApiManager;
import com.telrobex.platform.common.api.HttpResult;

import io.reactivex.ObservableSource;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

public class ModuleAuthRepository {

    private ModuleAuthApi api = ApiManager.createService(ModuleAuthApi.class);

    public Observable<ModuleAuth> fetchModuleAuth(final String url) {
        // A null or empty url is filtered out, so the Observable completes without emitting any
        // ModuleAuth.
        return Observable.just(!TextUtils.isEmpty(url))
                .filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean isUrl) throws Exception {
                        return isUrl;
                    }
                })
                .flatMap(new Function<Boolean, ObservableSource<? extends ModuleAuth>>() {
                    @Override
                    public ObservableSource<? extends ModuleAuth> apply(Boolean isUrl) throws Exception {
                        // The module id is read from the url's query string. For example,
                        // "...?mid=7" sends id "7" to the judge endpoint.
                        String mid = Uri.parse(url).getQueryParameter("mid");
                        if (TextUtils.isEmpty(mid)) {
                            return Observable.just(ModuleAuth.build(url));
                        }
                        return api.judge(mid)
                                .map(new Function<HttpResult<ModuleAuth>, ModuleAuth>() {
                                    @Override
                                    public ModuleAuth apply(HttpResult<ModuleAuth> result) throws Exception {
                                        String newUrl = null;
                                        // On success the original url is kept. Otherwise data.desc
                                        // is used as the replacement target, and it stays null
                                        // when no data came back.
                                        if (result.isSuccess()) {
                                            newUrl = url;
                                        } else if (result.data != null) {
                                            newUrl = result.data.desc;
                                        }
                                        return ModuleAuth.build(newUrl);
                                    }
                                });
                    }
                })
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends ModuleAuth>>() {
                    @Override
                    public ObservableSource<? extends ModuleAuth> apply(Throwable throwable) throws Exception {
                        // Request or parse failures still emit an item, one built from a null url,
                        // rather than an error.
                        return Observable.just(ModuleAuth.build(null));
                    }
                });
    }
}
