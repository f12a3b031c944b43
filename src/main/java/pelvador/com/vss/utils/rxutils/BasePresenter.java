/*
 * Base presenter that tracks Rx subscriptions in one shared CompositeDisposable, turns request
 * failures into CallBack.onError calls and builds the default request parameter maps. Every field
 * is static, so the container, token, room info and room id are shared by all instances and
 * subclasses. Calling unSubscribe on any instance therefore disposes every subscription that any
 * of them added through addSubscribe. addSubscribe creates the container lazily, so it works again
 * after unSubscribe.
 */
package pelvador.com.vss.utils.rxutils;

import android.text.TextUtils;
import android.util.Log;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import pelvador.com.vss.CallBack;
import pelvador.com.vss.VssSdk;
import pelvador.com.vss.data.ResponseRoomInfo;
import pelvador.com.vss.utils.exception.ApiException;
import pelvador.com.vss.utils.exception.CustomException;

public class BasePresenter implements IPresenter{
    protected static CompositeDisposable mCompositeSubscription;
    protected static String vssToken;
    protected static ResponseRoomInfo roomInfo = new ResponseRoomInfo();
    protected static String roomId;

    @Override
    public void subscribe() {
    }

    @Override
    public void unSubscribe(){
        // Disposing a CompositeDisposable is permanent: disposables added afterwards are disposed
        // at once, so this field is reset and a new container is created on the next subscription.
        if(mCompositeSubscription != null && !mCompositeSubscription.isDisposed()){
            mCompositeSubscription.dispose();
        }
        mCompositeSubscription = null;
    }

    protected void addSubscribe(Disposable subscription){
        if(mCompositeSubscription == null){
            mCompositeSubscription = new CompositeDisposable();
        }
        mCompositeSubscription.add(subscription);
    }

    /**
     * 处理请求错误 类似于预处理
     * @param e
     * @param callBack
     */
    public void dealError(Throwable e, CallBack callBack, String tag){
        // With a null callBack the error is dropped without being logged.
        if (callBack != null){
            if (e instanceof ApiException){
                // Only ApiException is converted. Its display message is preferred, and when that
                // is null or empty the plain message is passed with the same code.
                ApiException apiException = CustomException.handleException(e);
                if (TextUtils.isEmpty(apiException.getDisplayMessage())){
                    callBack.onError(apiException.getCode(), apiException.getMessage());
                    Log.e(tag, apiException.getMessage());
                } else {
                    callBack.onError(apiException.getCode(), apiException.getDisplayMessage());
                    Log.e(tag, apiException.getDisplayMessage());
                }
            } else {
                // Any other throwable is reported with code -1 and its own message.
                callBack.onError(-1, e.getMessage());
                Log.e(tag, e.getMessage());
            }
        }
    }

    /**
     * The parameters shadow the static vssToken and roomId fields, so only the passed values are
     * used. Token and room id are added only when non-empty, while app_id and from are always set.
     * The initial capacity is length + 3, for example 5 for a length of 2.
     */
    public HashMap<String, String> getDefaultParam(String vssToken, String roomId, int length) {
        HashMap<String, String> map = new HashMap<>(length + 3);
        if (!TextUtils.isEmpty(vssToken)) {
            map.put("vss_token", vssToken);
        }
        if (!TextUtils.isEmpty(roomId)) {
            map.put("room_id", roomId);
        }
        String appId = VssSdk.getInstance().getAppId();
        map.put("app_id", appId);
        map.put("from", "android_app");
        return map;
    }

    /**
     * Unlike getDefaultParam, this adds no app_id or from entries and sizes the map to length
     * alone. A null or empty token or room id is skipped.
     */
    public HashMap<String, Object> getObjectDefaultParam(String vssToken, String roomId, int length) {
        HashMap<String, Object> map = new HashMap<>(length);
        if (!TextUtils.isEmpty(vssToken)) {
            map.put("vss_token", vssToken);
        }
        if (!TextUtils.isEmpty(roomId)) {
            map.put("room_id", roomId);
        }
        return map;
    }
}
