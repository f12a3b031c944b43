/*
 * Wraps one VHInteractive real-time session and exposes room and mic operations around it. A
 * lazily built singleton owns the engine, and the engine, the current local Stream and a single
 * listener are all kept in static fields. speak initialises the engine with the room's inav id and
 * token, optionally builds the local stream, then enters the room carrying the user's attributes.
 * VssRoomCallback then subscribes remote streams, publishes when an invite is available or
 * join_role is "1", and reports the publish to the server. Most mic, ban, kick, device and
 * document requests check a VssRoleManger permission, build default params and post through
 * ApiFactory, answering through CallBack. leaveRoom tears everything down and nulls the singleton,
 * so the next getInstance builds a fresh engine.
 */
package pelvador.com.vss.module.rtc;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.pelvador.ilss.VHInteractive;
import com.pelvador.vhallrtc.client.Room;
import com.pelvador.vhallrtc.client.Stream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.functions.Consumer;

import pelvador.com.vss.CallBack;
import pelvador.com.vss.api.ApiFactory;
import pelvador.com.vss.api.HttpManager;
import pelvador.com.vss.module.role.VssRoleManger;
import pelvador.com.vss.module.room.VssRoomManger;
import pelvador.com.vss.utils.rxutils.BasePresenter;
import pelvador.com.vss.utils.rxutils.ResponseTransformer;
import pelvador.com.vss.utils.schedulers.SchedulerProvider;

/**
 * Every HTTP method here relies on the BasePresenter helpers addSubscribe, getDefaultParam and
 * dealError. roomInfo, vssToken and roomId are static room data that is not declared in this
 * class. Only one instance exists at a time. Most state is static so that the static methods and
 * the static nested callback can reach it.
 */
public class VssRtcManger extends BasePresenter {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built object to
     * other threads. leaveRoom resets it to null.
     */
    private static volatile VssRtcManger instance;
    /**
     * Single listener slot for stream, member and status events. Only setRtvLister assigns it and
     * nothing here clears it, so it outlives leaveRoom. Every forwarding callback null-checks it
     * first.
     */
    private static IVssRtcLister iVssRtcLister;
    /**
     * Created only in getInstance and nulled in leaveRoom, so null means there is no session. Most
     * entry points return early when it is null.
     */
    private static VHInteractive pelvadorRTC;
    /**
     * Replaced by initLocalStream, which disposes the previous stream first. setLocalStream can
     * also set it from outside, and leaveRoom disposes it.
     */
    private static Stream localStream;
    private static String TAG = VssRtcManger.class.getSimpleName();

    /**
     * Does nothing when no session exists, and in that case callback is never invoked.
     */
    public static void broadcastRoom(String roomId, int type,Callback callback) {
        if (pelvadorRTC == null)
            return;
        pelvadorRTC.broadcastRoom(roomId,type,callback);
    }

    /**
     * Builds the singleton once, wiring the engine to a VssRoomCallback for room events and to a
     * message listener that forwards member events to iVssRtcLister. context is used only on the
     * creating call, and later calls ignore it. Missing room data is only logged; the instance is
     * still returned.
     */
    public static VssRtcManger getInstance(Context context) {
        if (roomInfo == null) {
            Log.e(TAG, "room data error");
        }
        // The outer check skips the lock on the common path. The inner check stops two threads
        // that both saw null from creating two engines.
        if (instance == null) {
            synchronized (VssRtcManger.class) {
                if (instance == null) {
                    VssRtcManger vssRtcManger = new VssRtcManger();
                    instance = vssRtcManger;
                    // The engine is created inside the lock together with the instance, and
                    // leaveRoom clears the two together.
                    pelvadorRTC = new VHInteractive(context, new VssRoomCallback());
                    pelvadorRTC.setOnMessageListener(new VHInteractive.OnMessageListener() {
                        @Override
                        public void onMessage(JSONObject message) {
                            // Plain messages are only logged and are not forwarded to the
                            // listener.
                            Log.e(TAG, "onMessage     " + message);
                        }

                        @Override
                        public void onRefreshMembers(JSONObject userMessage) {
                            Log.e(TAG, "onRefreshMembers     " + userMessage);
                            if (iVssRtcLister == null)
                                return;
                            iVssRtcLister.onRefreshMembers(userMessage);
                        }

                        @Override
                        public void onRefreshMemberState() {
                            Log.e(TAG, "onRefreshMemberState     ");
                            if (iVssRtcLister == null)
                                return;
                            iVssRtcLister.onRefreshMemberState();
                        }
                    });
                }
            }
        }
        return instance;
    }

    /**
     * 获取本地流
     */
    public static Stream getLocalStream() {
        if (localStream == null) {
            Log.e(TAG, "localStream is empty");
        }
        return localStream;
    }

    /**
     * Null before getInstance and after leaveRoom.
     */
    public static VHInteractive getPelvadorRTC() {
        return pelvadorRTC;
    }

    /**
     * 创建本地流
     */
    private Stream initLocalStream(JSONObject option, String nickname) {
        if (option == null) {
            option = new JSONObject();
            try {
                if ("1".equals(roomInfo.getRole_name())) {
                    option.put("minBitrateKbps", 400);
                    option.put("currentBitrateKbps", 700);
                    option.put("maxBitrateKbps", 1000);
                    option.put("frameResolutionType", Stream.PelvadorFrameResolutionValue.PelvadorFrameResolution640x480.getValue());
                } else {
                    option.put("frameResolutionType", Stream.PelvadorFrameResolutionValue.PelvadorFrameResolution480x360.getValue());
                }
                option.put("streamType", Stream.PelvadorStreamType.PelvadorStreamTypeAudioAndVideo.getValue());
                option.put("numSpatialLayers", 2);
            } catch (JSONException e) {
                e.printStackTrace();
                // If building the defaults fails, the existing stream is returned unchanged and no
                // new one is created.
                return localStream;
            }
        }
        // The old stream is disposed before it is replaced, so only one capture stream is held.
        // Without this, its resources would stay allocated with nothing left to release them.
        if (localStream != null) {
            localStream.dispose();
            localStream = null;
        }
        // Dereferences the engine without a null check, so getInstance must have run first.
        localStream = VssRtcManger.pelvadorRTC.createLocalStream(option, nickname);
        return localStream;
    }

    /**
     * 退出房间
     */
    public static void leaveRoom() {
        leaveRoom(true);
    }

    /**
     * 设置本地流
     */
    public static void setLocalStream(Stream localStream) {
        VssRtcManger.localStream = localStream;
    }

    /**
     * 同意用户的上麦申请
     *
     * @param receiveAccountId 申请上麦的用户id
     * @param callBack         回调
     */
    public void agreeApply(String receiveAccountId, CallBack callBack) {
        if (!VssRoleManger.getInstance().canOperateInviteSpeak()) {
            if (callBack != null) {
                callBack.onError(1001, "没有同意上麦控制权限");
            }
            Log.e(TAG, "没有同意上麦控制权限");
            return;
        }
        HashMap<String, String> params = getDefaultParam(vssToken, roomId, 3);
        params.put("receive_account_id", receiveAccountId);
        // The subscription is registered through addSubscribe. A failure at any stage of the chain
        // lands in dealError with this class's tag.
        addSubscribe(ApiFactory.getApiSingleton().agreeApply(HttpManager.getRequestBody(params))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String result) throws Exception {
                        if (callBack == null)
                            return;
                        callBack.onSuccess(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dealError(throwable, callBack, TAG);
                    }
                }));
    }

    /**
     * 同意上麦邀请
     *
     * @param callBack 回调
     */
    public void agreeInvite(CallBack callBack) {
        if (!VssRoleManger.getInstance().canOperateInviteSpeak()) {
            if (callBack != null) {
                callBack.onError(1001, "没有操控别人上麦控制权限");
            }
            Log.e(TAG, "没有操控别人上麦控制权限");
            return;
        }
        HashMap<String, String> params = getDefaultParam(vssToken, roomId, 4);
        params.put("receive_account_id", String.valueOf(roomInfo.getAccount_id()));
        addSubscribe(ApiFactory.getApiSingleton().agreeInvite(HttpManager.getRequestBody(params))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String result) throws Exception {
                        if (callBack == null)
                            return;
                        callBack.onSuccess(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dealError(throwable, callBack, TAG);
                    }
                }));
    }

    /**
     * 申请上麦
     *
     * @param callBack 回调
     */
    public void apply(CallBack callBack) {
        if (!VssRoleManger.getInstance().canApplySpeak()) {
            if (callBack != null) {
                callBack.onError(1001, "没有申请上麦权限");
            }
            Log.e(TAG, "没有申请上麦权限");
            return;
        }
        HashMap<String, String> params = getDefaultParam(vssToken, roomId, 2);
        addSubscribe(ApiFactory.getApiSingleton().apply(HttpManager.getRequestBody(params))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String result) throws Exception {
                        if (callBack == null)
                            return;
                        callBack.onSuccess(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dealError(throwable, callBack, TAG);
                    }
                }));
    }

    /**
     * 用户属性中的角色与当前角色一致时，广播开始直播并开启房间直播
     */
    public void broadCast(JSONObject userMsg, CallBack callback) {
        if (userMsg == null)
            return;
        JSONObject user = userMsg.optJSONObject("user");
        if (user == null)
            return;
        // attributes is a JSON string nested inside the message, so it is parsed a second time.
        // optString yields "" when the key is absent, and parsing "" throws, which ends up in the
        // null check below.
        String attributes = user.optString("attributes");
        JSONObject object = null;
        try {
            object = new JSONObject(attributes);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (object == null)
            return;
        String role_name = object.optString("join_role");
        if (TextUtils.isEmpty(role_name))
            return;
        if (role_name.equals(VssRoleManger.getInstance().getRoleType())) {
            // Uses the engine without a null check, so a session must exist. In OkHttp, onFailure
            // covers only transport failures, and any HTTP response, whatever its status, goes on
            // to roomStartLive.
            pelvadorRTC.broadcastRoom(roomInfo.getRoom_id(), 1, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    if (callback == null)
                        return;
                    callback.onError(-1, e.getMessage());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    VssRoomManger.getInstance().roomStartLive(new CallBack<String>() {
                        @Override
                        public void onSuccess(String data) {
                            if (callback == null)
                                return;
                            callback.onSuccess(null);
                        }

                        @Override
                        public void onError(int errorCode, String message) {
                            if (callback == null)
                                return;
                            callback.onError(errorCode, message);
                        }
                    });
                }
            });
        }
    }

    /**
     * 取消申请上麦
     *
     * @param callBack 回调
     */
    public void cancelApply(CallBack callBack) {
        HashMap<String, String> params = getDefaultParam(vssToken, roomId, 3);
        params.put("account_id", roomInfo.getThird_party_user_id());
        addSubscribe(ApiFactory.getApiSingleton().cancelApply(HttpManager.getRequestBody(params))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String result) throws Exception {
                        if (callBack == null)
                            return;
                        callBack.onSuccess(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dealError(throwable, callBack, TAG);
                    }
                }));
    }

    /**
     * 创建localStream
     *
     * @param option 控制采集流码率、分辨率等参数的Json对象，可为空，为空时按角色使用默认配置
     *               支持的字段：minBitrateKbps、currentBitrateKbps、maxBitrateKbps、
     *               frameResolutionType、streamType、numSpatialLayers
     */
    public Stream createLocalStream(JSONObject option) {
        return initLocalStream(option, null);
    }

    /**
     * Reuses an existing local stream and ignores option and nickname in that case. A new stream
     * is built only when none exists. For example, a second call with a different option returns
     * the first stream unchanged.
     */
    public Stream createLocalStream(JSONObject option, String nickname) {
        if (localStream == null) {
            Log.e(TAG, "localStream is empty");
            return initLocalStream(option, nickname);
        }
        return localStream;
    }

    /**
     * 邀请用户上麦
     *
     * @param receiveAccountId 邀请用户对象id
     * @param callBack         回调
     */
    public void invite(String receiveAccountId, final CallBack callBack) {
        if (!VssRoleManger.getInstance().canInviteSpeak()) {
            if (callBack != null) {
                callBack.onError(1001, "没有邀请用户上麦控制权限");
            }
            Log.e(TAG, "没有邀请用户上麦控制权限");
            return;
        }
        HashMap<String, String> params = getDefaultParam(vssToken, roomId, 4);
        params.put("receive_account_id", receiveAccountId);
        addSubscribe(ApiFactory.getApiSingleton().invite(HttpManager.getRequestBody(params))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String result) throws Exception {
                        if (callBack == null)
                            return;
                        callBack.onSuccess(null);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dealError(throwable, callBack, TAG);
                    }
                }));
    }

    /**
     * Stops publishing if a local stream exists, then branches by role. Role "1" broadcasts type 2
     * and ends the live session through VssRoomManger. Any other role asks the server to take the
     * user off the mic through noSpeak(null, null). No callback is passed, so every outcome is
     * silent. roomInfo must be set.
     */
    public void noSpeak() {
        if (pelvadorRTC == null)
            return;
        if (localStream != null) {
            pelvadorRTC.unpublish();
        }
        if ("1".equals(roomInfo.getRole_name())) {
            pelvadorRTC.broadcastRoom(roomInfo.getRoom_id(), 2, null);
            VssRoomManger.getInstance().roomEndLive(null);
        } else {
            noSpeak(null, null);
        }
    }

    /**
     * 推流
     */
    public void publish() {
        if (!VssRoleManger.getInstance().canPushStream()) {
            Log.e(TAG, "没有推流权限");
            return;
        }
        if (pelvadorRTC == null)
            return;
        pelvadorRTC.publish();
    }

    /**
     * 拒绝用户的上麦申请
     *
     * @param receiveAccountId 申请上麦的用户id
     * @param callBack         回调
     */
    public void rejectApply(String receiveAccountId, CallBack callBack) {
        if (!VssRoleManger.getInstance().canOperateInviteSpeak()) {
            if (callBack != null) {
                callBack.onError(1001, "没有拒绝用户上麦申请控制权限");
            }
            Log.e(TAG, "没有拒绝用户上麦申请控制权限");
            return;
        }
        HashMap<String, String> params = getDefaultParam(vssToken, roomId, 4);
        params.put("receive_account_id", receiveAccountId);
        addSubscribe(ApiFactory.getApiSingleton().rejectApply(HttpManager.getRequestBody(params))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String result) throws Exception {
                        if (callBack == null)
                            return;
                        callBack.onSuccess(null);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dealError(throwable, callBack, TAG);
                    }
                }));
    }

    /**
     * 拒绝上麦邀请
     *
     * @param callBack 回调
     */
    public void rejectInvite(CallBack callBack) {
        if (!VssRoleManger.getInstance().canOperateInviteSpeak()) {
            if (callBack != null) {
                callBack.onError(1001, "没有操控别人上麦控制权限");
            }
            Log.e(TAG, "没有操控别人上麦控制权限");
            return;
        }
        HashMap<String, String> params = getDefaultParam(vssToken, roomId, 4);
        params.put("account_id", roomInfo.getThird_party_user_id());
        params.put("receive_account_id", String.valueOf(roomInfo.getAccount_id()));
        addSubscribe(ApiFactory.getApiSingleton().rejectInvite(HttpManager.getRequestBody(params))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String result) throws Exception {
                        if (callBack == null)
                            return;
                        callBack.onSuccess(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dealError(throwable, callBack, TAG);
                    }
                }));
    }

    /**
     * 设置是否被禁言
     *
     * @param receiveAccountId 目标用户id
     * @param status           禁言状态
     * @param callBack         回调
     */
    public void setBanned(String receiveAccountId, String status, CallBack callBack) {
        if (!VssRoleManger.getInstance().canChatBanned()) {
            if (callBack != null) {
                callBack.onError(1001, "没有禁言或取消禁言控制权限");
            }
            Log.e(TAG, "没有禁言或取消禁言控制权限");
            return;
        }
        HashMap<String, String> params = getDefaultParam(vssToken, roomId, 4);
        params.put("receive_account_id", receiveAccountId);
        params.put("status", status);
        addSubscribe(ApiFactory.getApiSingleton().setBanned(HttpManager.getRequestBody(params))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String result) throws Exception {
                        if (callBack == null)
                            return;
                        callBack.onSuccess(null);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dealError(throwable, callBack, TAG);
                    }
                }));
    }

    /**
     * 开关自己的音视频设备
     *
     * @param device   设备类型
     * @param status   设备状态
     * @param callBack 回调
     */
    public void setDeviceStatus(String device, String status, CallBack callBack) {
        setDeviceStatus(device, status, "", callBack);
    }

    /**
     * 设置文档白板权限
     *
     * @param receiveJoinId 获得权限的用户参与方标识
     * @param joinId        参与方标识
     * @param callBack      回调
     */
    public void setDocPermission(String receiveJoinId, String joinId, CallBack callBack) {
        if (!VssRoleManger.getInstance().canDocwhiteBoard()) {
            if (callBack != null) {
                callBack.onError(1001, "没有设置文档白板权限权限");
            }
            Log.e(TAG, "没有设置文档白板权限权限");
            return;
        }
        HashMap<String, String> params = getDefaultParam(vssToken, roomId, 4);
        params.put("receive_join_id", receiveJoinId);
        params.put("join_id", joinId);
        addSubscribe(ApiFactory.getApiSingleton().setDocPermission(HttpManager.getRequestBody(params))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String result) throws Exception {
                        if (callBack == null)
                            return;
                        callBack.onSuccess(null);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dealError(throwable, callBack, TAG);
                    }
                }));
    }

    /**
     * 设置举手打开还是关闭
     *
     * @param status   举手开关状态
     * @param callBack 回调
     */
    public void setHandsUp(String status, CallBack callBack) {
        if (!VssRoleManger.getInstance().canRaiseHandSwitch()) {
            if (callBack != null) {
                callBack.onError(1001, "没有设置举手控制权限");
            }
            Log.e(TAG, "没有设置举手控制权限");
            return;
        }
        HashMap<String, String> params = getDefaultParam(vssToken, roomId, 3);
        params.put("status", status);
        addSubscribe(ApiFactory.getApiSingleton().setHandsup(HttpManager.getRequestBody(params))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String result) throws Exception {
                        if (callBack == null)
                            return;
                        callBack.onSuccess(null);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dealError(throwable, callBack, TAG);
                    }
                }));
    }

    /**
     * 踢出或取消踢出用户
     *
     * @param receiveAccountId 设置对应用户id进行踢出操作
     * @param status           踢出状态
     * @param callBack         回调
     */
    public void setKicked(String receiveAccountId, String status, CallBack callBack) {
        if (!VssRoleManger.getInstance().canChatKickOut()) {
            if (callBack != null) {
                callBack.onError(1001, "没有踢出或取消踢出权限");
            }
            Log.e(TAG, "没有踢出或取消踢出权限");
            return;
        }
        HashMap<String, String> params = getDefaultParam(vssToken, roomId, 4);
        params.put("receive_account_id", receiveAccountId);
        params.put("status", status);
        addSubscribe(ApiFactory.getApiSingleton().setKicked(HttpManager.getRequestBody(params))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String result) throws Exception {
                        if (callBack == null)
                            return;
                        callBack.onSuccess(null);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dealError(throwable, callBack, TAG);
                    }
                }));
    }

    /**
     * 设置主要演讲者
     *
     * @param receiveJoinId 设为主屏的用户参与方标识
     * @param joinId        参与方标识
     * @param callBack      回调
     */
    public void setMainScreen(String receiveJoinId, String joinId, CallBack callBack) {
        HashMap<String, String> params = getDefaultParam(vssToken, roomId, 4);
        params.put("receive_join_id", receiveJoinId);
        params.put("join_id", joinId);
        addSubscribe(ApiFactory.getApiSingleton().setMainScreen(HttpManager.getRequestBody(params))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String result) throws Exception {
                        if (callBack == null)
                            return;
                        callBack.onSuccess(null);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dealError(throwable, callBack, TAG);
                    }
                }));
    }

    /**
     * 设置实时监听
     *
     * @param iVssRtcLister 监听的回调接口
     */
    public void setRtvLister(IVssRtcLister iVssRtcLister) {
        if (iVssRtcLister != null) {
            VssRtcManger.iVssRtcLister = iVssRtcLister;
        } else {
            Log.e(TAG, "lister empty");
        }
    }

    /**
     * 设置云端混流布局、清晰度
     *
     * @param layout     布局模式
     * @param definition 清晰度
     * @param callBack   回调
     */
    public void setStream(String layout, String definition, CallBack callBack) {
        HashMap<String, String> params = getDefaultParam(vssToken, roomId, 4);
        params.put("layout", layout);
        params.put("definition", definition);
        addSubscribe(ApiFactory.getApiSingleton().setStream(HttpManager.getRequestBody(params))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String result) throws Exception {
                        if (callBack == null)
                            return;
                        callBack.onSuccess(null);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dealError(throwable, callBack, TAG);
                    }
                }));
    }

    /**
     * 初始化互动并进入房间，同时创建本地流
     *
     * @param option   同createLocalStream
     * @param nickname 创建本地流时使用的昵称
     * @param callback 回调
     */
    public void speak(JSONObject option, String nickname, CallBack callback) {
        speak(true, option, nickname, callback);
    }

    /**
     * 停止推流
     */
    public void unPublish() {
        if (pelvadorRTC == null)
            return;
        pelvadorRTC.unpublish();
    }

    /**
     * 离开房间并释放互动资源
     *
     * @param noSpeak 是否在离开房间之前下麦
     */
    public static void leaveRoom(boolean noSpeak) {
        if (pelvadorRTC == null)
            return;
        //停止统计
        if (localStream != null) {
            localStream.stopStats();
        }
        // noSpeak reads pelvadorRTC and roomInfo, so it must run before the fields are cleared below.
        if (noSpeak) {
            if (instance != null)
                instance.noSpeak();
        }
        // Detaching before release keeps this class's handlers from being called on a session that
        // is being torn down.
        pelvadorRTC.setListener(null);
        pelvadorRTC.setOnConnectChangedListener(null);
        pelvadorRTC.setOnMessageListener(null);
        try {
            pelvadorRTC.release();
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            if (instance != null) {
                instance = null;
            }
            if (localStream != null) {
                localStream.dispose();
                localStream = null;
            }
            pelvadorRTC = null;
        }
        if (instance != null) {
            instance = null;
        }
        if (localStream != null) {
            localStream.dispose();
            localStream = null;
        }
        pelvadorRTC = null;
    }

    /**
     * 开关音视频设备
     *
     * @param device           设备类型
     * @param status           设备状态
     * @param receiveAccountId 目标成员的account_id ，为空时默认控制自己的
     * @param callBack         回调
     */
    public void setDeviceStatus(String device, String status, String receiveAccountId, CallBack callBack) {
        HashMap<String, String> params = getDefaultParam(vssToken, roomId, 5);
        params.put("device", device);
        params.put("status", status);
        if (TextUtils.isEmpty(receiveAccountId)) {
            // The id is put before the permission check; on refusal the map is simply dropped.
            params.put("receive_account_id", roomInfo.getThird_party_user_id());
            if (!VssRoleManger.getInstance().canOpenCameraVoice()) {
                if (callBack != null) {
                    callBack.onError(1001, "没有开关自己的音视频权限");
                }
                Log.e(TAG, "没有开关自己的音视频权限");
                return;
            }
        } else {
            if (!VssRoleManger.getInstance().canChangeOtherVoiceCamera()) {
                if (callBack != null) {
                    callBack.onError(1001, "没有开关别人的音视频权限");
                }
                Log.e(TAG, "没有开关别人的音视频权限");
                return;
            }
            params.put("receive_account_id", receiveAccountId);
        }
        addSubscribe(ApiFactory.getApiSingleton().setDeviceStatus(HttpManager.getRequestBody(params))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String result) throws Exception {
                        if (callBack == null)
                            return;
                        callBack.onSuccess(null);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dealError(throwable, callBack, TAG);
                    }
                }));
    }

    /**
     * 初始化互动并进入房间，同时创建本地流
     *
     * @param option   同createLocalStream
     * @param callback 回调
     */
    public void speak(JSONObject option, CallBack callback) {
        speak(true, option, callback);
    }


    /**
     * 广播操作
     *
     * @param what     1开始直播，2结束直播
     */
    public static void broadcastRoom(String roomId, int what, String message, Callback callback) {
        if (pelvadorRTC == null)
            return;
        pelvadorRTC.broadcastRoom(roomId, what, message, callback);
    }

    /**
     * 初始化互动并进入房间
     *
     * @param setLocalStream 是否创建本地流（如果已经创建过localStream，可以调用false）
     * @param option         同createLocalStream
     * @param callback       回调
     */
    public void speak(boolean setLocalStream, JSONObject option, CallBack callback) {
        speak(setLocalStream, option, null, callback);
    }

    /**
     * 初始化互动并进入房间
     *
     * @param setLocalStream 是否创建本地流（如果已经创建过localStream，可以调用false）
     * @param option         同createLocalStream
     * @param nickname       创建本地流时使用的昵称
     * @param callback       回调
     */
    public void speak(boolean setLocalStream, JSONObject option, String nickname, CallBack callback) {
        if (pelvadorRTC == null) {
            Log.e(TAG, " speak data error");
            callback.onError(-1, " speak data error");
            return;
        }
        if (option == null) {
            option = new JSONObject();
            try {
                if ("1".equals(roomInfo.getRole_name())) {
                    option.put("minBitrateKbps", 400);
                    option.put("currentBitrateKbps", 1200);
                    option.put("maxBitrateKbps", 1500);
                    option.put("frameResolutionType", Stream.PelvadorFrameResolutionValue.PelvadorFrameResolution640x480.getValue());
                } else {
                    option.put("frameResolutionType", Stream.PelvadorFrameResolutionValue.PelvadorFrameResolution480x360.getValue());
                }
                option.put("streamType", Stream.PelvadorStreamType.PelvadorStreamTypeAudioAndVideo.getValue());
                option.put("numSpatialLayers", 2);
            } catch (JSONException e) {
                e.printStackTrace();
                callback.onError(-1, " option data error");
                return;
            }
        }
        final JSONObject finalOption = option;
        // Init is asynchronous, so the local stream is built and the room entered only inside
        // onSuccess, after the engine is ready.
        pelvadorRTC.init(roomInfo.getInav_id(), roomInfo.getPaas_access_token(), new VHInteractive.InitCallback() {
            @Override
            public void onSuccess() {
                // With false, whatever localStream already holds is kept, for example a stream
                // supplied through setLocalStream.
                if (setLocalStream) {
                    initLocalStream(finalOption, nickname);
                }
                //进入房间时携带的用户属性
                JSONObject attributes = new JSONObject();
                try {
                    // join_uname carries the same id as join_uid. join_role is what broadCast and
                    // onDidConnect later read back from the user attributes.
                    attributes.put("join_uid", roomInfo.getThird_party_user_id());
                    attributes.put("join_uname", roomInfo.getThird_party_user_id());
                    attributes.put("join_role", roomInfo.getRole_name());
                } catch (JSONException e) {
                    // A failed put leaves the attributes partial, but the room is still entered.
                    e.printStackTrace();
                }
                pelvadorRTC.enterRoom(attributes.toString());
                // Success is reported right after enterRoom is called, before onDidConnect.
                // Connection state arrives separately through onDidChangeStatus.
                callback.onSuccess("success");
            }

            @Override
            public void onFailure(int code, String message) {
                Log.e(TAG, message);
                callback.onError(code, message);
            }
        });
    }

    /**
     * 下麦
     *
     * @param receiveAccountId 下麦的目标用户id，为空时下麦自己，具体以控制权判断
     * @param callBack         回调
     */
    public void noSpeak(String receiveAccountId, CallBack callBack) {
        HashMap<String, String> params = getDefaultParam(vssToken, roomId, 3);
        if (TextUtils.isEmpty(receiveAccountId)) {
            if (!VssRoleManger.getInstance().canOnSpeak()) {
                if (callBack != null) {
                    callBack.onError(1001, "没有下麦控制权限");
                }
                Log.e(TAG, "没有下麦控制权限");
                return;
            }
            params.put("receive_account_id", roomInfo.getThird_party_user_id());
        } else {
            if (!VssRoleManger.getInstance().canOperateOtherOnSpeak()) {
                if (callBack != null) {
                    callBack.onError(1001, "没有下麦他人控制权限");
                }
                Log.e(TAG, "没有下麦他人控制权限");
                return;
            }
            params.put("receive_account_id", receiveAccountId);
        }
        addSubscribe(ApiFactory.getApiSingleton().nospeak(HttpManager.getRequestBody(params))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String result) throws Exception {
                        if (callBack != null)
                            callBack.onSuccess(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dealError(throwable, callBack, TAG + "   nospeak");
                    }
                }));
    }

    /**
     * 房间事件回调
     */
    public static class VssRoomCallback implements Room.RoomDelegate {

        @Override
        public void onDidAddStream(Room room, Stream stream) {
            // Every new remote stream is subscribed automatically. The listener hears of it only
            // when onDidSubscribeStream fires.
            Log.i(TAG, "onDidAddStream");
            //房间有新流加入，订阅流
            room.subscribe(stream);
        }

        /**
         * Removal reaches the listener directly; no unsubscribe is issued here.
         */
        @Override
        public void onDidRemoveStream(Room room, Stream stream) {
            //流停止了，移除列表
            if (iVssRtcLister == null)
                return;
            iVssRtcLister.removeStream(stream);
        }

        @Override
        public void onDidSubscribeStream(Room room, Stream stream) {
            // Only streams whose subscription succeeded are added to the listener's list.
            Log.e(TAG, "onDidSubscribeStream");
            //流订阅成功，添加列表
            if (iVssRtcLister == null)
                return;
            iVssRtcLister.addStream(stream);
        }

        @Override
        public void onDidUnSubscribeStream(Room room, Stream stream) {
            Log.i(TAG, "onDidUnSubscribeStream");
            //流取消订阅成功，移除列表
            if (iVssRtcLister == null)
                return;
            iVssRtcLister.removeStream(stream);

        }

        @Override
        public void onDidPublishStream(Room room, Stream stream) {
            // Reports to the server only when the role name is non-empty. The report passes no
            // callback, so its outcome is silent.
            Log.e(TAG, "onDidPublishStream");
            //当前用户本地流推流
            if ("".equals(roomInfo.getRole_name()))
                return;
            speak(null);
        }

        @Override
        public void onDidUnPublishStream(Room room, Stream stream) {
            Log.e(TAG, "onDidUnPublishStream");
        }

        /**
         * Resolution or other stream changes are forwarded so that the listener can refresh its
         * view.
         */
        @Override
        public void onDidUpdateOfStream(Stream stream, JSONObject streamMessage) {
            Log.i(TAG, "onDidUpdateOfStream");
            //流信息（分辨率等）改变的时候
            if (iVssRtcLister == null)
                return;
            iVssRtcLister.updateStream(stream);
        }

        /**
         * Subscribes every remote stream already in the room, then publishes. It publishes when
         * the engine reports an invite available or when join_role in the connect message's user
         * attributes is "1". For example, {"join_role":"1"} publishes even without an invite,
         * while missing attributes give "" and publish only on an invite.
         */
        @Override
        public void onDidConnect(Room room, JSONObject roomMessage) {
            Log.e(TAG, "onDidConnect");
            //加入房间成功，订阅流
            JSONObject user = roomMessage.optJSONObject("user");
            JSONObject object = null;
            if (user != null) {
                String attributes = user.optString("attributes");

                try {
                    object = new JSONObject(attributes);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            String role_name = object == null ? "" : object.optString("join_role");
            ArrayList<Stream> streamList = room.getRemoteStreams();
            for (Stream stream : streamList) {
                room.subscribe(stream);
            }
            // Parsed as (pelvadorRTC != null && isInviteAvailable()) || role "1", because && binds
            // tighter than ||.
            if (pelvadorRTC != null && pelvadorRTC.isInviteAvailable() || "1".equals(role_name)) {
                pelvadorRTC.publish();
            }
        }

        /**
         * Maps the four handled statuses to fixed codes for the listener: Ready 10007, Connected
         * 10008, Error 10006, Disconnected 10005. Any other status is dropped.
         */
        @Override
        public void onDidChangeStatus(Room room, Room.VHRoomStatus status) {
            //加入房间之后房间的状态
            if (iVssRtcLister == null)
                return;
            switch (status) {
                case VHRoomStatusReady:
                    Log.e(TAG, "VHRoomStatusReady");
                    iVssRtcLister.roomStatusMessageChange(room, 10007);
                    break;
                case VHRoomStatusConnected:
                    Log.e(TAG, "VHRoomStatusConnected");
                    iVssRtcLister.roomStatusMessageChange(room, 10008);
                    break;
                case VHRoomStatusError:
                    Log.e(TAG, "VHRoomStatusError");
                    iVssRtcLister.roomStatusMessageChange(room, 10006);
                    break;
                case VHRoomStatusDisconnected:
                    iVssRtcLister.roomStatusMessageChange(room, 10005);
                    break;
                default:
                    break;

            }
        }

        /**
         * Tells the listener to remove each remote stream the room still holds. The streams
         * themselves are not unsubscribed.
         */
        @Override
        public void onDidError(Room room, Room.VHRoomErrorStatus vhRoomErrorStatus, String error) {
            Log.i(TAG, "onDidError");
            //出错时移除所有远端流
            ArrayList<Stream> streamList = room.getRemoteStreams();
            for (Stream stream : streamList) {
                if (iVssRtcLister == null)
                    return;
                iVssRtcLister.removeStream(stream);
            }

        }

        @Override
        public void onStreamMixed(JSONObject msg) {
            if (iVssRtcLister == null)
                return;
            iVssRtcLister.onStreamMixed(msg);
        }

        /**
         * Both counters are logged and then passed through unchanged.
         */
        @Override
        public void onReconnect(int first, int second) {
            Log.e(TAG, "onReconnect    " + first + " i1=" + second);
            if (iVssRtcLister == null)
                return;
            iVssRtcLister.onReconnect(first, second);
        }

        /**
         * Reports going on the mic through the singleton's presenter helpers, with params built
         * with 3. It does nothing once leaveRoom has cleared instance. The error path checks
         * instance again because it may be cleared while the request runs.
         */
        void speak(CallBack callback) {
            if (instance == null)
                return;
            HashMap<String, String> params = instance.getDefaultParam(vssToken, roomId, 3);
            instance.addSubscribe(ApiFactory.getApiSingleton().speak(HttpManager.getRequestBody(params))
                    .compose(ResponseTransformer.handleResult())
                    .compose(SchedulerProvider.getInstance().applySchedulers())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String result) throws Exception {
                            if (callback == null)
                                return;
                            callback.onSuccess("success");
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (instance == null)
                                return;
                            instance.dealError(throwable, callback, TAG + "   speak");
                        }
                    }));
        }
    }
}
