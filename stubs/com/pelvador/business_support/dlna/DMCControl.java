package com.pelvador.business_support.dlna;

import com.pelvador.business.data.WebinarInfo;

import org.fourthline.cling.android.AndroidUpnpService;

/**
 * Stand-in for the live-video SDK's DMCControl (the SDK is served by no registry; DLNA devices
 * are not rebuilt): sends nothing to the device, and reports each play, pause and stop to its
 * listener.
 */
public class DMCControl {

    private DMCControlListener listener;

    public DMCControl(DeviceDisplay device, AndroidUpnpService upnpService, String url, WebinarInfo webinarInfo) {
    }

    public void setDMCControlListener(DMCControlListener listener) {
        this.listener = listener;
    }

    public void play() {
        if (listener != null) {
            listener.onStart();
        }
    }

    public void pause() {
        if (listener != null) {
            listener.onPause();
        }
    }

    public void stop() {
        if (listener != null) {
            listener.onStop();
        }
    }
}
