package com.pelvador.business_support.dlna;

/**
 * Stand-in for the live-video SDK's DMCControlListener (the SDK is served by no registry): told
 * of a DLNA playback's state.
 */
public interface DMCControlListener {

    void onStart();

    void onStop();

    void onPause();

    void onError(int errorCode, String errorMsg);

    void currentPosition(String curTime, String duration);
}
