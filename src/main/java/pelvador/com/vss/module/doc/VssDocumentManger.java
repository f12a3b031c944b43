/*
 * Uploads, deletes and lists room documents through a lazily created singleton that shares the
 * presenter's vssToken, roomId and roomInfo state. Before an upload is sent, the file must be
 * non-null and a token must be set. The extension from getExtensionName must also be in the
 * PelvadorSDK documentExt list, and the size must not exceed documentMaxSize. Each request goes
 * through the ApiFactory API, is unwrapped with ResponseTransformer and runs on the
 * SchedulerProvider schedulers. Errors are routed to dealError with the callback and TAG.
 */
package pelvador.com.vss.module.doc;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelvador.framework.PelvadorSDK;

import java.io.File;
import java.util.HashMap;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import io.reactivex.functions.Consumer;

import pelvador.com.vss.CallBack;
import pelvador.com.vss.VssSdk;
import pelvador.com.vss.api.ApiFactory;
import pelvador.com.vss.api.HttpManager;
import pelvador.com.vss.data.ResponseDocListInfo;
import pelvador.com.vss.utils.rxutils.BasePresenter;
import pelvador.com.vss.utils.rxutils.ResponseTransformer;
import pelvador.com.vss.utils.schedulers.SchedulerProvider;

public class VssDocumentManger extends BasePresenter {
    private static String TAG = "VssDocumentManger";
    private static volatile VssDocumentManger instance = null;


    /**
     * Creates the instance once, with double-checked locking on this class. A missing roomInfo is
     * only logged and does not stop creation.
     */
    public static VssDocumentManger getInstance() {
        if(roomInfo==null){
            Log.e(TAG,"room data error");
        }
        if (instance == null) {
            synchronized (VssDocumentManger.class) {
                if (instance == null) {
                    instance = new VssDocumentManger();
                }
            }
        }
        return instance;
    }


    /**
     * 文件上传
     *
     * @param file
     * @param callback
     */
    public void docUpload(File file, final CallBack<String> callback) {
        if (file == null) {
            callback.onError(-1, "file is  null");
            return;
        }
        if (TextUtils.isEmpty(vssToken)) {
            if (callback != null) {
                callback.onError(-1, "vssToken 不能为空");
            }
            return;
        }
        // The extension is the text after the last dot (for example, pdf for report.v2.pdf), and
        // it must be contained in documentExt.
        if(!PelvadorSDK.getInstance().documentExt.contains(getExtensionName(file.getName()))){
            if (callback != null) {
                callback.onError(-1,"document type error");
            }
            return;
        }
        // The limit is in bytes. The message shows it in megabytes by integer division; for
        // example, 20971520 bytes reads as 20M.
        if(file.length()>PelvadorSDK.getInstance().documentMaxSize){
            callback.onError(-1,"The maximum file size is  "+PelvadorSDK.getInstance().documentMaxSize/1024/1024+"M");
            return;     
        }
        // Every document is sent as application/octet-stream under the form field document,
        // together with vss_token, room_id, app_id and from.
        String imageType = "application/octet-stream";
        RequestBody body = RequestBody.create(MediaType.parse(imageType), file);
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("document", file.getName(), body)
                .addFormDataPart("vss_token", vssToken)
                .addFormDataPart("room_id", roomId)
                .addFormDataPart("app_id", VssSdk.getInstance().getAppId())
                .addFormDataPart("from", "android_app")
                .build();
        addSubscribe(ApiFactory.getApiSingleton()
                .documentUpload(requestBody)
                .compose(ResponseTransformer.<String>handleResult())
                .compose(SchedulerProvider.<String>getInstance().<String>applySchedulers())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String response) {
                        if (callback != null) {
                            // A successful reply must contain document_id in the parsed JSON, and
                            // that id is what onSuccess receives. If it is missing, onError gets
                            // code -1.
                            JSONObject jsonObject = (JSONObject) JSON.parse(response);
                            if (jsonObject.containsKey("document_id")) {
                                callback.onSuccess(jsonObject.getString("document_id"));
                            } else {
                                callback.onError(-1, "请求结果解析错误");
                            }

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        dealError(throwable, callback, TAG);
                    }
                }));

    }


    /**
     * 文件删除
     *
     * @param paas_document_id
     * @param callback
     */
    public void documentDelete(String paas_document_id, final CallBack callback) {
        // Deletes by paas_document_id. The response body is ignored, and onSuccess receives null.
        HashMap<String, String> map = getDefaultParam(vssToken, roomId, 3);
        map.put("paas_document_id", paas_document_id);
        addSubscribe(ApiFactory.getApiSingleton()
                .documentDelete(HttpManager.getRequestBody(map))
                .compose(ResponseTransformer.<String>handleResult())
                .compose(SchedulerProvider.<String>getInstance().<String>applySchedulers())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String response) {
                        callback.onSuccess(null);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        dealError(throwable, callback, TAG);
                    }
                }));
    }


    /**
     * 文件列表
     *
     * @param account_id
     * @param file_name
     * @param callback
     */
    public void documentLists(String account_id, String file_name, final CallBack callback) {
        // account_id is always sent, while file_name is sent only when non-empty. The parsed
        // ResponseDocListInfo is passed to onSuccess as is.
        HashMap<String, String> map = getDefaultParam(vssToken, roomId, 4);
        map.put("account_id", account_id);
        if(!TextUtils.isEmpty(file_name)){
            map.put("file_name", file_name);
        }
        addSubscribe(ApiFactory.getApiSingleton()
                .documentLists(HttpManager.getRequestBody(map))
                .compose(ResponseTransformer.<ResponseDocListInfo>handleResult())
                .compose(SchedulerProvider.<ResponseDocListInfo>getInstance().<ResponseDocListInfo>applySchedulers())
                .subscribe(new Consumer<ResponseDocListInfo>() {
                    @Override
                    public void accept(ResponseDocListInfo response) {
                        if (callback != null) {
                            callback.onSuccess(response);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        dealError(throwable, callback, TAG);
                    }
                }));
    }

    /**
     * Returns the text after the last dot. It returns "" for a null or empty name, a name without
     * a dot, or a name ending in a dot. For example, "a.tar.gz" gives "gz" and "notes." gives "".
     */
    public static String getExtensionName(String filename) {
        if ((filename != null) && (filename.length() > 0)) {
            int dot = filename.lastIndexOf('.');
            if ((dot >-1) && (dot < (filename.length() - 1))) {
                return filename.substring(dot + 1);
            }
        }
        return "";
    }

}
