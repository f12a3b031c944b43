package com.pelvador.player;

/**
 * Stand-in for the live-video SDK's player listener (the SDK is served by no registry).
 */
public interface VHPlayerListener {

    void onStateChanged(Constants.State state);

    void onEvent(int event, String msg);

    void onError(int errorCode, int innerCode, String msg);
}
