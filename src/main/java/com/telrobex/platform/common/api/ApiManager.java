/*
 * Holds one process-wide Retrofit instance built from an AppApiConfig. Every HTTP call goes
 * through an interceptor that picks either a registered alias config or the main config to
 * transform the request and response. init must run first: it initializes CacheTransformer, stores
 * the config and builds Retrofit. Until then createService throws IllegalStateException and
 * createErrorListener returns null. AppApiConfig also keeps error handlers keyed by exception
 * class, which the per-activity listeners from createErrorListener dispatch to.
 */
package com.telrobex.platform.common.api;

import android.content.Context;
import android.text.TextUtils;

import com.google.protobuf.ExtensionRegistryLite;
import com.telrobex.platform.architecture.Plot;
import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.common.api.config.BaseApiConfig;
import com.telrobex.platform.common.api.transformer.CacheTransformer;
import com.telrobex.platform.utils.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import app.callbacks.PlotErrorHandler;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.protobuf.ProtoConverterFactory;

/**
 * Api管理。
 */
@NBSInstrumented
public class ApiManager {

    /**
     * Both fields are written only by init and are replaced on each call. The static helpers read
     * them through the singleton.
     */
    private Retrofit retrofit;
    private AppApiConfig config;

    /**
     * Name of a request header that callers can set to select an alias config by name.
     * findAliasApi checks it before falling back to the request host.
     */
    public static final String REDIRECT_ALIAS_HEADER = "redirect-alias";

    protected static Retrofit buildRetrofit(AppApiConfig config) {
        Retrofit.Builder builder = new Retrofit.Builder();
        final OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        if (config != null) {
            clientBuilder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Interceptor.Chain chain) throws IOException {
                    Request origin = chain.request();
                    AliasApiConfig alias = config.findAliasApi(origin);
                    if (alias != null) {
                        // With an alias whose rewrite is enabled, the request goes through the
                        // main config's interceptRequest and then the alias's own. Without
                        // rewrite, only the alias sees it. Only the chosen config's
                        // interceptResponse sees the response.
                        Request request = alias.interceptRequest(alias.isRewriteEnabled() ? config.interceptRequest(origin) : origin);
                        return alias.interceptResponse(chain.proceed(request));
                    } else {
                        Request request = config.interceptRequest(origin);
                        return config.interceptResponse(chain.proceed(request));
                    }
                }
            });
            // These hooks run after the routing interceptor is added, so any interceptors a
            // subclass adds run after it. configureRetrofit also installs the converters and call
            // adapter.
            config.customizeClient(clientBuilder);
            config.configureRetrofit(builder);
            // With a null config no base URL is ever set, and Retrofit.Builder.build throws
            // because one is required.
            builder.baseUrl(config.getBaseUrl());
        }
        // The instrumentation's builderInit turns the configured builder into the client Retrofit
        // uses.
        builder.client(NBSOkHttp3Instrumentation.builderInit(clientBuilder));
        return builder.build();
    }

    private static final class SingletonHolder {
        /**
         * Created once, by class initialization, on the first getInstance call.
         */
        private static final ApiManager INSTANCE = new ApiManager();
    }

    public static ApiManager getInstance() {
        return ApiManager.SingletonHolder.INSTANCE;
    }

    public static <T> T createService(Class<T> service) {
        Retrofit retrofit = ApiManager.getInstance().retrofit;
        if (retrofit == null) {
            throw new IllegalStateException("ApiManager not initialized");
        }
        return retrofit.create(service);
    }

    public static Plot.ErrorHandler createErrorListener(BaseActivity activity) {
        Plot.ErrorHandler handler = null;
        AppApiConfig config = ApiManager.getInstance().config;
        if (config != null) {
            handler = config.createPlotErrorListener(new WeakReference<BaseActivity>(activity));
        }
        return handler;
    }

    public static void init(final ApiManager.AppApiConfig config) {
        // CacheTransformer receives the config before the manager stores it and builds Retrofit.
        CacheTransformer.init(config);
        ApiManager manager = ApiManager.getInstance();
        manager.config = config;
        manager.retrofit = ApiManager.buildRetrofit(config);
    }

    public static abstract class AppApiConfig extends BaseApiConfig implements CacheTransformer.CacheConfig {

        /**
         * The null key holds the fallback handler that is installed in the constructor. HashMap
         * accepts null as a key.
         */
        protected final Map<Class, PlotErrorHandler> exceptionHandlers = new HashMap<Class, PlotErrorHandler>(4);
        /**
         * Keyed by config name and by each alias. findAliasApi also looks up request hosts here,
         * so URL matching works only when a registered name equals the host. A later registration
         * under the same key replaces the earlier one.
         */
        protected final Map<String, AliasApiConfig> apiByAlias = new HashMap<String, AliasApiConfig>(4);
        protected final Context context;

        public AppApiConfig(final Context context) {
            this.context = context;
            // The default handler logs the activity's simple class name, or "NULL", with the
            // throwable. Its getHandledClasses returns null, so registerExceptionHandler would
            // skip it.
            exceptionHandlers.put(null, new PlotErrorHandler() {
                @Override
                public void onPlotError(BaseActivity activity, Plot plot, Throwable throwable) {
                    String tag = (activity != null ? activity.getClass().getSimpleName() : "NULL");
                    LogUtils.logDefault("[Exception in %s]%s ", tag, throwable.toString());
                }

                @Override
                public Class[] getHandledClasses() {
                    return null;
                }
            });
        }

        @Override
        public String getCacheDir() {
            // Gives "<context cache dir>/api".
            return String.format("%s/%s", context.getCacheDir().getPath(), "api");
        }

        @Override
        public int getVersion() {
            return 0x0000;
        }

        @Override
        public String getName() {
            return "api_main";
        }

        public AppApiConfig registerApi(AliasApiConfig config) {
            if (config != null) {
                apiByAlias.put(config.getName(), config);
                String[] aliases = config.getAliases();
                if (aliases != null && aliases.length > 0) {
                    for (String name : aliases) {
                        apiByAlias.put(name, config);
                    }
                }
            }
            return this;
        }

        public void registerExceptionHandler(PlotErrorHandler handler) {
            if (handler != null) {
                // The handler is stored under each class it lists and replaces any earlier handler
                // for that class. A null array registers nothing.
                Class[] classes = handler.getHandledClasses();
                if (classes != null) {
                    for (Class type : classes) {
                        exceptionHandlers.put(type, handler);
                    }
                }
            }
        }

        public void registerExceptionHandlers(PlotErrorHandler... handlers) {
            if (handlers == null) {
                return;
            }
            for (PlotErrorHandler handler : handlers) {
                registerExceptionHandler(handler);
            }
        }

        protected AliasApiConfig findAliasApi(Request request) {
            // A matching header wins. If the header is empty or unknown, the lookup falls back to
            // the request's host, and it returns null when neither matches.
            String alias = request.header(ApiManager.REDIRECT_ALIAS_HEADER);
            if (!TextUtils.isEmpty(alias)) {
                AliasApiConfig config = apiByAlias.get(alias);
                if (config != null) {
                    return config;
                }
            }
            HttpUrl url = request.url();
            return (url != null ? apiByAlias.get(url.host()) : null);
        }

        public void customizeClient(OkHttpClient.Builder client) {

        }

        public void configureRetrofit(Retrofit.Builder builder) {
            // Undeliverable RxJava errors are swallowed
            RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {

                }
            });
            // Retrofit tries converter factories in the order they are added. The protobuf
            // converter handles protobuf message types, and Gson takes the rest.
            builder.addConverterFactory(ProtoConverterFactory.createWithRegistry(ExtensionRegistryLite.newInstance()))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        }

        public Context getContext() {
            return context;
        }

        public Plot.ErrorHandler createPlotErrorListener(final WeakReference<BaseActivity> activityRef) {
            return new Plot.ErrorHandler() {
                @Override
                public void onError(Plot plot, Throwable throwable) {
                    // The activity is held weakly. Once it has been collected, errors are dropped
                    // without reaching any handler.
                    BaseActivity activity = activityRef.get();
                    if (activity != null) {
                        PlotErrorHandler handler;
                        Class type = throwable.getClass();
                        // Only an exact class match counts. For example, with a handler registered
                        // for IOException, a SocketTimeoutException still goes to the null-key
                        // default.
                        if (exceptionHandlers.containsKey(type)) {
                            handler = exceptionHandlers.get(type);
                        } else {
                            handler = exceptionHandlers.get(null);
                        }
                        if (handler != null) {
                            handler.onPlotError(activity, plot, throwable);
                        }
                    }
                }
            };
        }
    }

}
