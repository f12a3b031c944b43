/*
 * Pushes HttpResult values through DataTransformer and reads the outcome with RxJava's test
 * observer. Codes 200 and 1 pass their data on. Code 20002 ends the stream with a CodeException
 * that carries the code and the result's message.
 */
package com.telrobex.platform.common.api.transformer;

import static org.junit.Assert.assertEquals;

import com.telrobex.platform.common.api.HttpResult;
import com.telrobex.platform.common.api.exception.CodeException;

import org.junit.Test;

import io.reactivex.Observable;

public class DataTransformerTest {

    /**
     * Fills only the three fields the transformer reads.
     */
    private static <T> HttpResult<T> result(int code, String message, T data) {
        HttpResult<T> result = new HttpResult<>();
        result.code = code;
        result.message = message;
        result.data = data;
        return result;
    }

    @Test
    public void successCodesGiveTheDataAndOtherCodesFailWithCodeAndMessage() {
        // Both results must come through, in order, with their data unwrapped.
        Observable.just(result(200, null, "a"), result(1, null, "b"))
                .compose(new DataTransformer<>())
                .test()
                .assertValues("a", "b");

        Throwable error = Observable.just(result(20002, "请重新登录", "c"))
                .compose(new DataTransformer<>())
                .test()
                .assertNoValues()
                .errors().get(0);
        assertEquals(20002, ((CodeException) error).getCode());
        assertEquals("请重新登录", error.getMessage());
    }
}
