/*
 * Once a token arrives, builds the index request from the stored settings and the first symbol,
 * sends it, and maps the reply with IndexResponseMapper.
 */
package com.telrobex.stock.repository.yourui;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.telrobex.stock.index.CustomIndexSource;
import com.telrobex.stock.repository.model.IndexRequest;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import org.json.JSONObject;

class IndexTokenFunction implements Function<String, ObservableSource<? extends CustomIndexSource>> {

    final IndexSourceFunction sourceFunction;
    final YRSymbol[] dSymbols;

    IndexTokenFunction(IndexSourceFunction sourceFunction, YRSymbol[] dSymbols) {
        this.sourceFunction = sourceFunction;
        this.dSymbols = dSymbols;
    }

    @Override
    public ObservableSource<? extends CustomIndexSource> apply(String token) throws Exception {

        // Only the first symbol is sent; the arrays built by toYRSymbols hold exactly one.
        String code = dSymbols[0].getExchangeCode();
        // 将 weight 与 period 转换为接口参数
        int copyRight = sourceFunction.weight == 1? 2 : sourceFunction.weight == 2? 3 : 1;
        // Worked values: weight 1 gives 2, weight 2 gives 3, and any other weight gives 1; period
        // 4 gives 11, 3 gives 7, 2 gives 6, and anything else gives 5.
        int period = sourceFunction.period == 4? 11 : sourceFunction.period == 3? 7 : sourceFunction.period == 2? 6 : 5;

        // An unlisted name falls back to 91, but IndexResponseMapper then yields an empty source
        // for it.
        int functionType = TextUtils.equals("QXQJ", sourceFunction.name)? 89 :
                TextUtils.equals("ZLXF", sourceFunction.name)? 88 :
                TextUtils.equals("ZJBY", sourceFunction.name)? 90 :
                TextUtils.equals("ZLJC", sourceFunction.name)? 96 :
                TextUtils.equals("QDXF", sourceFunction.name)? 95 :
                TextUtils.equals("ZLZS", sourceFunction.name)? 93 :
                        91;

        // Passing this to the mapper lets it read the name, count and repository back off
        // sourceFunction.
        return sourceFunction.repository.api.getIndexExpCal(token, new IndexRequest(sourceFunction.name, functionType, new JSONObject(), code, sourceFunction.count, copyRight, period))
                .compose(new YRHttpResultTransformer<JsonObject>())
                .map(new IndexResponseMapper(this));
    }
}
