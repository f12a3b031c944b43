/*
 * Builds one process-wide HTTP stack and exposes the Retrofit-generated VssApiRx service. The
 * private constructor runs initOkHttp and then initRetrofit, so the static okHttpClient is set
 * before Retrofit is built on it. getInstance creates that single instance lazily with
 * double-checked locking. getRequestBody is a separate static helper that turns a string map into
 * a form body.
 */
package pelvador.com.vss.api;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.fastjson.FastJsonConverterFactory;

@NBSInstrumented
public class HttpManager {
    public static Retrofit retrofit;
    /**
     * Volatile, so a thread that sees a non-null instance in the unlocked check also sees its
     * fully constructed fields.
     */
    private static volatile HttpManager instance;
    private static OkHttpClient okHttpClient = null;
    private VssApiRx apiService;

    private HttpManager() {
        //初始化okhttp
        initOkHttp();
        //初始化Retrofit
        initRetrofit();
    }

    public static HttpManager getInstance() {
        if (instance == null) {
            //双重锁定,只有在instance为null时,才创建实例
            synchronized (HttpManager.class) {
                // Checked again inside the lock because another thread may have created the
                // instance while this one waited.
                if (instance == null) {
                    instance = new HttpManager();
                }
            }
        }
        return instance;
    }

    public static FormBody getRequestBody(Map<String, String> params) {
        // A null or empty map yields null rather than an empty form body; otherwise pairs are
        // added in the map's iteration order.
        if (params != null && params.size() > 0) {
            FormBody requestBody = null;
            final FormBody.Builder formNames = new FormBody.Builder();
            for (String key : params.keySet()) {
                String ret = params.get(key);
                formNames.add(key, ret);
            }
            requestBody = formNames.build();
            return requestBody;
        }
        return null;
    }

    //初始化OKHttpClient,设置超时时间,设置打印日志
    private void initOkHttp() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        builder.addInterceptor(loggingInterceptor);
        // connectTimeout returns the same builder, so EBuilder and builder are one object carrying
        // the logging interceptor and a 5-second connect timeout.
        OkHttpClient.Builder EBuilder = builder.connectTimeout(5, TimeUnit.SECONDS);

        // EBuilder is a non-null OkHttpClient.Builder, so this test is false and the client is
        // built through the instrumentation helper.
        if (!(EBuilder instanceof OkHttpClient.Builder)) {
            okHttpClient = EBuilder.build();
        } else {
            okHttpClient = NBSOkHttp3Instrumentation.builderInit(EBuilder);
        }

    }

    private void initRetrofit() {
        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(VssApiConstant.API_HOST + VssApiConstant.API_AREA)
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        apiService = retrofit.create(VssApiRx.class);
    }

    // 获取VssApiRx，接口服务
    public VssApiRx getApiService() {
        return apiService;
    }
}
