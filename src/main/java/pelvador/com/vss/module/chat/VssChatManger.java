/*
 * Sends chat messages, uploads chat images and fetches chat history and member lists (banned,
 * kicked, online, special) for the current room, all through one shared singleton. Each request
 * method builds a parameter map with getDefaultParam from the vssToken and roomId in the inherited
 * presenter state. It posts that map through the ApiFactory API and unwraps the reply with
 * ResponseTransformer.handleResult before applying the SchedulerProvider schedulers. The
 * subscription is registered with addSubscribe. A result goes to the caller's CallBack.onSuccess,
 * and any error goes to dealError with the callback and TAG. The member-list methods first check a
 * permission from VssRoleManger and fail with code 1001, without sending a request, when it is
 * missing.
 */
package pelvador.com.vss.module.chat;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import io.reactivex.functions.Consumer;

import pelvador.com.vss.CallBack;
import pelvador.com.vss.VssSdk;
import pelvador.com.vss.api.ApiFactory;
import pelvador.com.vss.api.HttpManager;
import pelvador.com.vss.data.ResponseChatInfo;
import pelvador.com.vss.data.ResponseGetUserStateList;
import pelvador.com.vss.module.role.VssRoleManger;
import pelvador.com.vss.utils.rxutils.BasePresenter;
import pelvador.com.vss.utils.rxutils.ResponseTransformer;
import pelvador.com.vss.utils.schedulers.SchedulerProvider;

public class VssChatManger extends BasePresenter {
    private static String TAG = "VssChatManger";
    /**
     * Declared volatile so that the double-checked creation in getInstance publishes a fully built
     * instance to other threads.
     */
    private static volatile VssChatManger instance = null;


    /**
     * Lazily creates the single shared instance. A null roomInfo is only logged; the instance is
     * still created and returned, so methods that read roomInfo, such as chatCustomSend, need the
     * room data to be set before they are called.
     */
    public static VssChatManger getInstance() {
        if(roomInfo==null){
            Log.e(TAG,"room data error");
        }
        if (instance == null) {
            // The lock object is HttpManager.class. The second null check inside the lock stops
            // two threads that both passed the first check from each constructing an instance.
            synchronized (HttpManager.class) {
                if (instance == null) {
                    instance = new VssChatManger();
                }
            }
        }
        return instance;
    }


    /**
     * 聊天消息发送
     *
     * @param body 消息体
     * @param callback
     */
    public void chatCustomSend(String body, final CallBack<String> callback) {
        // The map holds the default parameters plus client, body and the room's channel_id. The
        // channel_id is read from roomInfo, so room data must be loaded before this call. The
        // result string is passed to onSuccess unchanged.
        HashMap<String, String> map = getDefaultParam(vssToken, roomId, 4);
        map.put("client", "android");
        map.put("body", body);
        map.put("channel_id", roomInfo.getChannel_id());

        // The composed transformers turn the raw response into the String result before subscribe.
        // A failure at any step reaches the error Consumer rather than the success one.
        addSubscribe(ApiFactory.getApiSingleton()
                .chatCustomSend(HttpManager.getRequestBody(map))
                .compose(ResponseTransformer.<String>handleResult())
                .compose(SchedulerProvider.<String>getInstance().<String>applySchedulers())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String response) {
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
     * 图片上传
     *
     * @param callback
     */
    public void chatImageUpload(File file, final CallBack<String> callback) {
        // A null file is reported with code -1 and no upload is started.
        if (file == null) {
            callback.onError(-1, "file is  null");
            return;
        }
        // The token is sent as a form field, so a null or empty vssToken stops the upload with
        // code -1.
        if (TextUtils.isEmpty(vssToken)) {
            if (callback != null) {
                callback.onError(-1, "vssToken 不能为空");
            }
            return;
        }
        // Every image is given the media type string image/, whatever its real format. The
        // multipart form carries the file under the field file, together with vss_token, app_id
        // and a fixed from value.
        String imageType = "image/";
        RequestBody body = RequestBody.create(MediaType.parse(imageType), file);
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), body)
                .addFormDataPart("vss_token", vssToken)
                .addFormDataPart("app_id", VssSdk.getInstance().getAppId())
                .addFormDataPart("from", "android_app")
                .build();
        addSubscribe(ApiFactory.getApiSingleton()
                .chatImageUpload(requestBody)
                .compose(ResponseTransformer.<String>handleResult())
                .compose(SchedulerProvider.<String>getInstance().<String>applySchedulers())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String response) {
                        if (callback != null) {
                            // The result is parsed as JSON and must contain both name and host.
                            // The URL passed on is host + "/" + name; for example, host "h" and
                            // name "a.png" give "h/a.png". If either key is missing, onError gets
                            // code -1.
                            JSONObject jsonObject = (JSONObject) JSON.parse(response);
                            if (jsonObject.containsKey("name") && jsonObject.containsKey("host")) {
                                callback.onSuccess(jsonObject.getString("host") + "/" + jsonObject.getString("name"));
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
     * 聊天列表
     *
     * @param currPage
     * @param pageSize
     * @param startTime 请求开始时的时间戳
     * @param callback
     */
    public void chatList(final String currPage, String pageSize, String startTime, final CallBack<List<ResponseChatInfo>> callback) {
        // Fetches a page of chat history. curr_page, start_time and page_size are added only when
        // non-empty, so a null or "" argument leaves that key out of the request.
        HashMap<String, String> map = getDefaultParam(vssToken, roomId, 5);
        if (!TextUtils.isEmpty(currPage)) {
            map.put("curr_page", currPage);
        }
        if (!TextUtils.isEmpty(startTime)) {
            map.put("start_time", startTime);
        }
        if (!TextUtils.isEmpty(pageSize)) {
            map.put("page_size", pageSize);
        }
        addSubscribe(ApiFactory.getApiSingleton()
                .chatList(HttpManager.getRequestBody(map))
                .compose(ResponseTransformer.<List<ResponseChatInfo>>handleResult())
                .compose(SchedulerProvider.<List<ResponseChatInfo>>getInstance().<List<ResponseChatInfo>>applySchedulers())
                .subscribe(new Consumer<List<ResponseChatInfo>>() {
                    @Override
                    public void accept(List<ResponseChatInfo> response) {
                        if (callback != null) {
                            // Each message's text is rewritten in place: every "***"+nickname
                            // marker becomes "@"+nickname for each user in that message's at-list.
                            // For example, "hi ***Ann" with Ann in the list becomes "hi @Ann".
                            // Messages with a null or empty at-list keep their text. The list
                            // given to onSuccess therefore carries the rewritten text.
                            for (ResponseChatInfo chatInfo : response) {
                                String text_content = chatInfo.getData().getText_content();
                                if (chatInfo.getContext().getAtList() != null && chatInfo.getContext().getAtList().size() > 0) {
                                    List<ResponseChatInfo.ContextBean.AtListBean> atListBeans = chatInfo.getContext().getAtList();
                                    for (ResponseChatInfo.ContextBean.AtListBean atListBean : atListBeans) {
                                        text_content = text_content.replace("***" + atListBean.getNickName(), "@" + atListBean.getNickName());
                                    }
                                    chatInfo.getData().setText_content(text_content);
                                }
                            }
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
     * 聊天列表
     * @param currPage
     * @param pageSize
     * @param startTime 请求开始时的时间戳
     * @param callback
     */
    public void chatLists(final String currPage, String pageSize, String startTime, final CallBack<List<ResponseChatInfo>> callback) {
        // Takes the same optional parameters as chatList but calls the chatLists endpoint. It
        // hands the list to onSuccess as received, without rewriting the *** mentions.
        HashMap<String, String> map = getDefaultParam(vssToken, roomId, 5);
        if (!TextUtils.isEmpty(currPage)) {
            map.put("curr_page", currPage);
        }
        if (!TextUtils.isEmpty(startTime)) {
            map.put("start_time", startTime);
        }
        if (!TextUtils.isEmpty(pageSize)) {
            map.put("page_size", pageSize);
        }

        addSubscribe(ApiFactory.getApiSingleton()
                .chatLists(HttpManager.getRequestBody(map))
                .compose(ResponseTransformer.<List<ResponseChatInfo>>handleResult())
                .compose(SchedulerProvider.<List<ResponseChatInfo>>getInstance().<List<ResponseChatInfo>>applySchedulers())
                .subscribe(new Consumer<List<ResponseChatInfo>>() {
                    @Override
                    public void accept(List<ResponseChatInfo> response) {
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
     * 获取禁言列表
     *
     * @param pageSize 列表页面大小
     * @param page     当前页数
     */
    public void getBannedList(final String pageSize, final String page, final CallBack<ResponseGetUserStateList> callBack) {
        // Requires canChatOperateList from VssRoleManger. Without it, the callback gets code 1001,
        // the error is logged and no request is sent.
        if(!VssRoleManger.getInstance().canChatOperateList()){
            if (callBack != null) {
                callBack.onError(1001,"没有获取成员列表权限");
            }
            Log.e(TAG,"没有获取成员列表权限");
            return;
        }
        // pagesize and page are put as given, even when null or empty; unlike chatList, there is
        // no empty check here.
        HashMap<String, String> map = getDefaultParam(vssToken, roomId, 4);
        map.put("pagesize", pageSize);
        map.put("page", page);
        addSubscribe(ApiFactory.getApiSingleton()
                .getBannedList(HttpManager.getRequestBody(map))
                .compose(ResponseTransformer.<ResponseGetUserStateList>handleResult())
                .compose(SchedulerProvider.<ResponseGetUserStateList>getInstance().<ResponseGetUserStateList>applySchedulers())
                .subscribe(new Consumer<ResponseGetUserStateList>() {
                    @Override
                    public void accept(ResponseGetUserStateList response) {
                        // A null callBack only drops the result; the request has still been sent.
                        if (callBack == null) {
                            return;
                        }
                        callBack.onSuccess(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        dealError(throwable, callBack, TAG);
                    }
                }));

    }

    /**
     * 获取踢出列表
     *
     * @param pageSize 列表页面大小
     * @param page     当前页数
     */
    public void getKickedList(final String pageSize, final String page, final CallBack<ResponseGetUserStateList> callBack) {

        // Uses the same permission gate and parameters as getBannedList, but calls the kicked-list
        // endpoint.
        if(!VssRoleManger.getInstance().canChatOperateList()){
            if (callBack != null) {
                callBack.onError(1001,"没有获取成员列表权限");
            }
            Log.e(TAG,"没有获取成员列表权限");
            return;
        }

        HashMap<String, String> map = getDefaultParam(vssToken, roomId, 4);
        map.put("pagesize", pageSize);
        map.put("page", page);
        addSubscribe(ApiFactory.getApiSingleton()
                .getKickedList(HttpManager.getRequestBody(map))
                .compose(ResponseTransformer.<ResponseGetUserStateList>handleResult())
                .compose(SchedulerProvider.<ResponseGetUserStateList>getInstance().<ResponseGetUserStateList>applySchedulers())
                .subscribe(new Consumer<ResponseGetUserStateList>() {
                    @Override
                    public void accept(ResponseGetUserStateList response) {
                        if (callBack == null) {
                            return;
                        }
                        callBack.onSuccess(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        dealError(throwable, callBack, TAG);
                    }
                }));

    }

    /**
     * 获取在线列表
     *
     * @param nickname
     * @param pageSize
     * @param page
     */
    public void getOnlineList(String nickname, final String pageSize, final String page, final CallBack<ResponseGetUserStateList> callBack) {
        // The online and special lists are gated by canChatMemberList rather than
        // canChatOperateList.
        if(!VssRoleManger.getInstance().canChatMemberList()){
            if (callBack != null) {
                callBack.onError(1001,"没有获取成员列表权限");
            }
            Log.e(TAG,"没有获取成员列表权限");
            return;
        }
        HashMap<String, String> map = getDefaultParam(vssToken, roomId, 5);
        map.put("pagesize", pageSize);
        map.put("page", page);
        // nickname is always added, even when null. This method passes 5 to getDefaultParam, as
        // chatList does, while the banned, kicked and special lists pass 4.
        map.put("nickname", nickname);
        addSubscribe(ApiFactory.getApiSingleton()
                .getOnlineList(HttpManager.getRequestBody(map))
                .compose(ResponseTransformer.<ResponseGetUserStateList>handleResult())
                .compose(SchedulerProvider.<ResponseGetUserStateList>getInstance().<ResponseGetUserStateList>applySchedulers())
                .subscribe(new Consumer<ResponseGetUserStateList>() {
                    @Override
                    public void accept(ResponseGetUserStateList response) {
                        if (callBack == null) {
                            return;
                        }
                        callBack.onSuccess(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        dealError(throwable, callBack, TAG);
                    }
                }));
    }


    /**
     * 获取特殊列表功能
     *
     * @param pageSize 列表页面大小
     * @param page     当前页数
     */
    public void getSpecialList(final String pageSize, final String page, final CallBack<ResponseGetUserStateList> callBack) {
        // Gated like getOnlineList, but sends no nickname and passes 4 to getDefaultParam, as the
        // banned and kicked lists do.
        if(!VssRoleManger.getInstance().canChatMemberList()){
            if (callBack != null) {
                callBack.onError(1001,"没有获取成员列表权限");
            }
            Log.e(TAG,"没有获取成员列表权限");
            return;
        }
        HashMap<String, String> map = getDefaultParam(vssToken, roomId, 4);
        map.put("pagesize", pageSize);
        map.put("page", page);
        addSubscribe(ApiFactory.getApiSingleton()
                .getSpecialList(HttpManager.getRequestBody(map))
                .compose(ResponseTransformer.<ResponseGetUserStateList>handleResult())
                .compose(SchedulerProvider.<ResponseGetUserStateList>getInstance().<ResponseGetUserStateList>applySchedulers())
                .subscribe(new Consumer<ResponseGetUserStateList>() {
                    @Override
                    public void accept(ResponseGetUserStateList response) {
                        if (callBack == null) {
                            return;
                        }
                        callBack.onSuccess(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        dealError(throwable, callBack, TAG);
                    }
                }));

    }


}
