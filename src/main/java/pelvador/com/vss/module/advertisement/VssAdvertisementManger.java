/*
 * Uploads a WeChat QR code image with a status and alert type for the current room, through one
 * lazily created shared instance. getInstance builds that object with double-checked locking.
 * wechatShow checks its inputs, packs the file, token, room, app id and flags into a multipart
 * form, and posts it through ApiFactory, reporting the outcome to the CallBack.
 */
package pelvador.com.vss.module.advertisement;

import android.text.TextUtils;
import android.util.Log;

import java.io.File;

import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pelvador.com.vss.CallBack;
import pelvador.com.vss.VssSdk;
import pelvador.com.vss.api.ApiFactory;
import pelvador.com.vss.utils.rxutils.BasePresenter;
import pelvador.com.vss.utils.rxutils.ResponseTransformer;
import pelvador.com.vss.utils.schedulers.SchedulerProvider;

public class VssAdvertisementManger extends BasePresenter {

    private static String TAG = "VssAdvertisementManger";

    public static VssAdvertisementManger getInstance() {
        // Only logs when room data is absent; the instance is still created and returned, so
        // callers get an instance either way.
        if (roomInfo == null) {
            Log.e(TAG, "room data error");
        }
        // The second null check inside the lock stops two threads from each creating an instance,
        // and it relies on the field being volatile.
        if (instance == null) {
            synchronized (VssAdvertisementManger.class) {
                if (instance == null) {
                    instance = new VssAdvertisementManger();
                }
            }
        }
        return instance;
    }

    private static volatile VssAdvertisementManger instance;


    /**
     * 上下架微信二维码
     */
    public void wechatShow(File file, String status, String alertType, final CallBack callBack) {
        if (file == null) {
            callBack.onError(-1, "file is  null");
            return;
        }
        // Stops before any request is built when there is no token, reporting code -1 if a
        // callback was given.
        if (TextUtils.isEmpty(vssToken)) {
            if (callBack != null) {
                callBack.onError(-1, "vssToken 不能为空");
            }
            return;
        }
        // 创建 RequestBody，用于封装构建RequestBody
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/"), file);
        // All form values go in as given, so status and alertType are not checked here, and from
        // is always android_app.
        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), fileBody)
                .addFormDataPart("vss_token", vssToken)
                .addFormDataPart("room_id", roomId)
                .addFormDataPart("app_id", VssSdk.getInstance().getAppId())
                .addFormDataPart("from", "android_app")
                .addFormDataPart("status", status)
                .addFormDataPart("alert_type", alertType)
                .build();

        // The response is unwrapped by handleResult and then moved onto the provider's schedulers
        // before the subscription is handed to addSubscribe; errors go to dealError together with
        // this class's TAG.
        addSubscribe(ApiFactory.getApiSingleton().advWechatShow(multipartBody)
                .compose(ResponseTransformer.<String>handleResult())
                .compose(SchedulerProvider.<String>getInstance().<String>applySchedulers())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        if (callBack != null) {
                            callBack.onSuccess(s);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dealError(throwable, callBack, TAG);
                    }
                }));

    }

}
