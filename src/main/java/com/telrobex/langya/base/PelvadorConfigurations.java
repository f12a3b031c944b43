/*
 * Answers the live-video SDK's questions at call time: app id and API host from Runtime, user id
 * and token from UserPreferences, so the answers follow config and login changes.
 */
package com.telrobex.langya.base;

import android.app.Application;

import com.google.gson.reflect.TypeToken;
import com.telrobex.langya.common.persistence.UserPreferences;
import com.telrobex.media.pelvador.projection.PelvaDorExtManager;
import com.telrobex.platform.Runtime;

/**
 * The app's live-video settings: the SDK's app id from the remote config's PelvadorAppId, its API
 * address from HostDomain's pelvador_api, and the signed-in viewer.
 */
public class PelvadorConfigurations extends PelvaDorExtManager.ExtConfigurations {

    public PelvadorConfigurations(Application application) {
        super(application);
    }

    @Override
    public String getAppId() {
        // The anonymous TypeToken subclass carries the String type to the config lookup; a missing
        // key gives an empty app id.
        String appId = Runtime.getInstance().getConfigValue("PelvadorAppId", new TypeToken<String>() {
        });
        return appId != null ? appId : "";
    }

    @Override
    public String getUserId() {
        return UserPreferences.getInstance().getUserId();
    }

    @Override
    public String getAccessToken() {
        return UserPreferences.getInstance().getToken();
    }

    @Override
    public String getApiHost() {
        // The second argument is the host used when HostDomain has no pelvador_api entry.
        return Runtime.getInstance().getHostDomain("pelvador_api", "https://api.vhallyun.com/sdk/");
    }
}
