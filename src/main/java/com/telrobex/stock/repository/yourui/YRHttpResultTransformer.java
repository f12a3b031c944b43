/*
 * Unwraps a YRHttpResult into its data payload, treating any code other than 200 as a failure.
 */
package com.telrobex.stock.repository.yourui;

import com.telrobex.platform.common.api.exception.CodeException;
import com.telrobex.platform.common.api.transformer.CacheTransformer;
import com.telrobex.stock.database.QuoteDatabase;
import com.telrobex.stock.repository.yourui.model.YRHttpResult;

public class YRHttpResultTransformer<T> extends CacheTransformer<YRHttpResult<T>, T> {

    @Override
    protected T fetchData(YRHttpResult<T> response) throws Exception {
        if (response.code != 200) {
            // Tokens are wiped before the throw because the throw ends the method; the success
            // flag is never consulted.
            QuoteDatabase.getInstance().yourUiTokenDao().deleteAll();
            throw new CodeException(response.code, response.message);
        }

        return response.data;
    }

}
