/*
 * Sends the active-device report and fetches the Pem through the Retrofit service that ApiManager
 * creates when the repository is constructed. reportActive logs, posts the report, passes the raw
 * result through MessageTransformer and maps it to its success flag. fetchPem passes the wrapped
 * result through DataTransformer to yield the Pem itself.
 */
package com.telrobex.marketing.report;

import com.telrobex.marketing.MarketingLog;
import com.telrobex.platform.common.api.ApiManager;
import com.telrobex.platform.common.api.BaseApiResult;
import com.telrobex.platform.common.api.transformer.DataTransformer;
import com.telrobex.platform.common.api.transformer.MessageTransformer;

import io.reactivex.Observable;

import io.reactivex.functions.Function;

public class ReportingRepository {

    private ReportingApi api = ApiManager.createService(ReportingApi.class);

    public Observable<Boolean> reportActive(Reporting reporting) {
        MarketingLog.log("activeReporting ---------");
        // The status value goes out as the iscache form field; argument order follows the
        // interface: device, oaid, then iscache.
        return api.uploadImeiInfo(
                reporting.device, reporting.oaid, reporting.status)
                .compose(new MessageTransformer())
                .map(new Function<BaseApiResult, Boolean>() {
                    @Override
                    public Boolean apply(BaseApiResult result) throws
                            Exception {
                        return result.isSuccess();
                    }
                });
    }

    public Observable<Pem> fetchPem(String channel) {
        return api.fetchMsa()
                .compose(new DataTransformer<Pem>());
    }
}
