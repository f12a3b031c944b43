package pelvador.com.vss.utils.rxutils;

import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observable;

import io.reactivex.functions.Function;

import pelvador.com.vss.data.ResponseJe;
import pelvador.com.vss.utils.exception.ApiException;

public class ResponseTransformer {
    /**
     * Unwraps a ResponseJe envelope so that downstream receives only the data on success.
     */
    public static <T> ObservableTransformer<ResponseJe<T>, T> handleResult() {
        ObservableTransformer<ResponseJe<T>, T> transformer = new ObservableTransformer<ResponseJe<T>, T>() {

            @Override
            public ObservableSource<T> apply(Observable<ResponseJe<T>> observable) {
                return observable.flatMap(new ResponseFunction<T>());
            }
        };

        return transformer;
    }

    private static class ResponseFunction<T> implements Function<ResponseJe<T>, ObservableSource<T>> {

        @Override
        public ObservableSource<T> apply(ResponseJe<T> response) {
            final int code = response.getCode();
            final String msg = response.getMsg();

            // Only code 200 counts as success; any other code becomes an ApiException with msg as
            // both messages.
            if (code == 200) {
                // Observable.just rejects null, so a success response with null data emits an empty
                // string instead, which reaches the String-typed callers' onSuccess; callers of other
                // data types still get an error.
                T data = response.getData();
                return Observable.just(data != null ? data : (T) "");
            } else {
                return Observable.error(new ApiException(code, msg, msg));
            }

        }
    }
}
