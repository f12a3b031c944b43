package com.pelvador.framework.connect;

import com.pelvador.message.ConnectServer;

/**
 * Stand-in for the live-video SDK's IVHService (the SDK is served by no registry): a channel that
 * joins the SDK's message service and hears its messages.
 */
public interface IVHService {

    String getChannelId();

    void onConnectStateChanged(ConnectServer.State state, int code);

    void onMessage(String msg);
}
