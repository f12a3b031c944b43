/*
 * Connects the SDK to MediaManager: the app subclasses BaseConfigurations with its ids and token,
 * passes it to init, and MediaManager then uses it as the host that creates players. The SDK is
 * started lazily, on the first create of a given configurations object, so calling init alone does
 * not touch the SDK.
 */
package com.telrobex.media.pelvador;

import android.app.Application;

import com.pelvador.framework.PelvadorSDK;
import com.telrobex.media.MediaManager;
import com.telrobex.media.Player;

/**
 * Plays the media library's sources through the live-video SDK: init attaches the configurations
 * to MediaManager, whose players are then PelvadorPlayers.
 */
public class PelvadorManager {

    /**
     * What the SDK needs from the app. The SDK is started with them when the first player is made.
     */
    public static abstract class BaseConfigurations extends MediaManager.ApplicationHost {

        protected final Application application;
        /**
         * Set once this object has started the SDK. Another BaseConfigurations instance would
         * start it again.
         */
        private boolean sdkStarted;

        public BaseConfigurations(Application application) {
            this.application = application;
        }

        /** The app's id with the SDK's service. */
        public abstract String getAppId();

        public abstract String getUserId();

        /** The viewer's token for a live room; empty when there is none. */
        public abstract String getAccessToken();

        /** The SDK's API address, ending in '/'. */
        public abstract String getApiHost();

        @Override
        public Application getApplication() {
            return application;
        }

        @Override
        public Player create() {
            if (!sdkStarted) {
                // The flag is set before init runs, so later creates skip this block even if init
                // throws.
                sdkStarted = true;
                PelvadorSDK sdk = PelvadorSDK.getInstance();
                sdk.mAPIHost = getApiHost();
                sdk.init(application, getAppId(), getUserId());
            }
            return new PelvadorPlayer(application, this);
        }
    }

    /**
     * Only attaches the host; the SDK is not started until a player is created.
     */
    public static void init(BaseConfigurations configurations) {
        MediaManager.getInstance().attachHost(configurations);
    }
}
