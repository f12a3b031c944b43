/*
 * Fetches the oaid, vaid and aaid identifiers through MdidSdkHelper and delivers them to a
 * callback as a map. requestOaid asks a SecretLoader for a secret, runs MdidSdkHelper.InitCert
 * with it on the main thread, then calls tryGetIds. A fallback posted on the main-thread Handler
 * calls tryGetIds without the certificate if the loader is slower than timeoutMs. Once InitCert
 * has succeeded, later requests on the same instance go straight to tryGetIds. tryGetIds sets the
 * SDK's global timeout on its first run and installs a listener that builds the map.
 */
package com.telrobex.marketing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.bun.miitmdid.pojo.IdSupplierImpl;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.Principal;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

//通过联盟SDK 获取统一标识 "oaid","vaid","aaid"
public class OaidHelper {

    private SecretLoader secretLoader;
    /**
     * Set on the main thread from InitCert's result; while it is false, each requestOaid goes
     * through the secret loader again.
     */
    private boolean certInitialized = false;
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Serves both as the fallback delay in requestOaid and as the value given once to
     * setGlobalTimeout.
     */
    private int timeoutMs = 5000;//ms

    public OaidHelper(SecretLoader secretLoader, int timeoutMs) {
        this.secretLoader = secretLoader;
        this.timeoutMs = timeoutMs;
    }

    public static boolean debugEnabled = false;
    public static void log(String format, Object...args)
    {
        // All logging is skipped unless debugEnabled is set, which MarketingSdk.setDebugMode
        // controls.
        if (!debugEnabled) return;
        Log.d("M-S-A", String.format(format, args));
    }

    public static String describeCertificate(String certText) {
        // getBytes uses the platform default charset, and input that does not parse as X.509
        // yields the format-error string.
        InputStream inputStream = new ByteArrayInputStream(certText.getBytes());
        CertificateFactory certificateFactory = null;
        X509Certificate x509Certificate = null;
        try {
            certificateFactory = CertificateFactory.getInstance("X.509");
            x509Certificate = (X509Certificate) certificateFactory.generateCertificate(inputStream);
        } catch (CertificateException e) {
            return "[Cert Format Error]";
        }
        // Dates are formatted in the device's default time zone.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        //获取证书主体信息
        Principal principal = x509Certificate.getSubjectX500Principal();
        String result = "Cert: \n" +
                "SubjectName: " + principal.getName() + "\n" +
                "Not Before: " + df.format(x509Certificate.getNotBefore()) + "\n" +
                "Not After: " + df.format(x509Certificate.getNotAfter());
        try {
            // checkValidity compares the validity window with the current time; expired and
            // not-yet-valid certificates get their own suffix tags.
            x509Certificate.checkValidity();
        } catch (CertificateExpiredException e) {
            return result + "\n[Expired]";
        } catch (CertificateNotYetValidException e) {
            return result + "\n[NotYetValid]";
        }
        return result + "\n[Valid]";
    }

    public static void loadNativeLibrary() {
        try {
            // Failures, a missing library among them, are logged, not rethrown.
            System.loadLibrary("msaoaidsec");
        } catch (Exception | UnsatisfiedLinkError e) {
            log("loadLibrary error:%s", e.toString());
        }
    }

    private String nullToEmpty(String input) {
        return TextUtils.isEmpty(input) ? "" : input;
    }

    private void tryGetIds(String desc,  Context context, ResultCallback<Map<String, String>> callback) {
        log("tryGetIDs from:%s", desc);
        try {
            if (timeoutMs > 0) {
                MdidSdkHelper.setGlobalTimeout(timeoutMs);//超时，且只需调用一次
                // Setting -1 makes the SDK timeout be set once per instance. Because requestOaid
                // reuses this field as its fallback delay, a later request on the same instance
                // posts that fallback with a negative delay, which Handler treats as zero.
                timeoutMs = -1;
            }
        } catch (Error e) {
            log("tryGetIDs error1:%s", e.toString());
        }
        try {
            IIdentifierListener identifierListener = new IIdentifierListener() {

                @Override
                public void onSupport(IdSupplier idSupplier) {
                    // With a null supplier the callback still runs, with an empty map.
                    Map<String, String> oaidIds = new HashMap<>();
                    if (idSupplier != null) {
                        oaidIds.put("oaid", nullToEmpty(idSupplier.getOAID()));
                        oaidIds.put("vaid", nullToEmpty(idSupplier.getVAID()));
                        oaidIds.put("aaid", nullToEmpty(idSupplier.getAAID()));

                        log("tryGetIDs onSupport isSupported:%s isLimited:%s ids:%s", idSupplier.isSupported(), idSupplier.isLimited(), oaidIds);
                    }
                    // 将结果回调
                    callback.onResult(oaidIds);
                }
            };
            int code = MdidSdkHelper.InitSdk(context, debugEnabled, identifierListener);
            log("tryGetIDs code:%s", code);
            // For any return code other than 1008610, the listener is called at once with a
            // locally built IdSupplierImpl, so the callback fires without waiting for the SDK.
            if (code != 1008610) {
                // 获取空的Oaid结果
                IdSupplier emptySupplier = new IdSupplierImpl();
                identifierListener.onSupport(emptySupplier);
            }
        } catch (Error e) {
            log("tryGetIDs error2:%s", e.toString());
        }
    }

    public void requestOaid(final Context context, final ResultCallback<Map<String, String>> callback)
    {
        String resultDesc = String.format("request isCertInit:%s mLoader:%s ", certInitialized, secretLoader != null);

        log(resultDesc);

        // The certificate step runs only while no InitCert has succeeded and a loader exists.
        // Otherwise, or if the step throws an Error, the default path at the end runs.
        if (!certInitialized && secretLoader != null) {
            try {
                final Runnable timeoutTask = new Runnable() {
                    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
                    @Override
                    public void run() {
                        NBSRunnableInstrumentation.preRunMethod(this);
                        tryGetIds("timeout", context, callback);
                      NBSRunnableInstrumentation.sufRunMethod(this);
                    }
                };
                // If the loader does not answer within timeoutMs, this fallback runs tryGetIds
                // without a certificate.
                mainHandler.postDelayed(timeoutTask, timeoutMs);

                secretLoader.load(new ResultCallback<String>() {
                    @Override
                    public void onResult(String secret) {
                        log("request onResult:%s", secret);
                        // removeCallbacks cancels the fallback only if it has not run yet.
                        // InitCert and tryGetIds are then posted to the main thread, whichever
                        // thread the loader answered on.
                        mainHandler.removeCallbacks(timeoutTask);

                        mainHandler.post(new Runnable() {
                            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
                            @Override
                            public void run() {
                                NBSRunnableInstrumentation.preRunMethod(this);
                                certInitialized = MdidSdkHelper.InitCert(context, secret);
                                log("request InitCert:%s", certInitialized);
                                tryGetIds(String.format("init[%s]", certInitialized), context, callback);
                              NBSRunnableInstrumentation.sufRunMethod(this);
                            }
                        });
                    }
                });
                // Returning here keeps the default tryGetIds below from also running; the result
                // comes from the fallback or the posted task.
                return;
            } catch (Error e) {
                log("request error:%s", e.toString());
                resultDesc += e.toString();
            }
        }
        tryGetIds(String.format("default[%s]", resultDesc), context, callback);
    }

    public interface ResultCallback<T> {
        void onResult(T data);
    }

    public interface SecretLoader {
        void load(ResultCallback<String> callback);
    }
}
