package org.fourthline.cling.android;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.registry.Registry;

/**
 * Stand-in for Cling's AndroidUpnpServiceImpl (Cling is served by no registry; DLNA devices are
 * not rebuilt): binds as an AndroidUpnpService whose search finds no device.
 */
public class AndroidUpnpServiceImpl extends Service {

    private final Registry registry = new Registry();

    private final ControlPoint controlPoint = new ControlPoint() {
        @Override
        public void search() {
        }
    };

    private final IBinder binder = new UpnpBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    private class UpnpBinder extends Binder implements AndroidUpnpService {

        @Override
        public Registry getRegistry() {
            return registry;
        }

        @Override
        public ControlPoint getControlPoint() {
            return controlPoint;
        }
    }
}
