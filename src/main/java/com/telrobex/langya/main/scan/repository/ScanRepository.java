/*
 * Builds a ScanApi through ApiManager and passes each call's HttpResult stream through
 * DataTransformer, so callers get an Observable<Object> rather than the HttpResult envelope.
 */
package com.telrobex.langya.main.scan.repository;

import com.telrobex.platform.common.api.ApiManager;
import com.telrobex.platform.common.api.transformer.DataTransformer;

import io.reactivex.Observable;

public class ScanRepository {

    /**
     * Created when the repository is constructed and reused for every call on that instance.
     */
    ScanApi api = ApiManager.createService(ScanApi.class);

    public Observable<Object> scanQrCode(String uuid) {
        return api.scanQrCode(uuid).compose(new DataTransformer<Object>());
    }

    public Observable<Object> confirmQrLogin(String uuid, String isConfirm) {
        return api.confirmQrLogin(uuid, isConfirm).compose(new DataTransformer<Object>());
    }

}
