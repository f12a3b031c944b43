package com.pelvador.framework.connect;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.pelvador.framework.PelvadorSDK;
import com.pelvador.message.ConnectServer;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the live-video SDK's message service (the SDK is served by no registry; its
 * message servers are not rebuilt): it keeps the channels that join, connects to no server, so it
 * never counts as initialised, tells each joining channel it is disconnected and an init callback
 * that it failed, and sends no message.
 */
public class PelvadorConnectService extends Service {

    public interface OnConnectStateChangedListener {
        void onStateChanged(ConnectServer.State state, int code);
    }

    public class ConnectBinder extends Binder {
        public PelvadorConnectService getService() {
            return PelvadorConnectService.this;
        }
    }

    private final ConnectBinder binder = new ConnectBinder();
    private final List<IVHService> channels = new ArrayList<>();
    private String userId;
    private String userInfo;
    private boolean hide;

    @Override
    public IBinder onBind(Intent intent) {
        if (intent != null) {
            userId = intent.getStringExtra("third_party_user_id");
            userInfo = intent.getStringExtra("userInfo");
            hide = intent.getBooleanExtra("hint", false);
        }
        return binder;
    }

    public boolean isInited() {
        return false;
    }

    public void join(IVHService service) {
        if (service == null || channels.contains(service)) {
            return;
        }
        channels.add(service);
        service.onConnectStateChanged(ConnectServer.State.DISCONNECTED, 0);
    }

    public void leave(IVHService service) {
        channels.remove(service);
    }

    public void disPatchMsg(String msg) {
    }

    public void setHide(boolean hide) {
        this.hide = hide;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserInfo(String userInfo) {
        this.userInfo = userInfo;
    }

    public void updateUserInfo(String userInfo) {
        this.userInfo = userInfo;
    }

    public void setInitCallback(PelvadorSDK.InitCallback callback) {
        if (callback != null) {
            callback.onFailure("no message server");
        }
    }
}
