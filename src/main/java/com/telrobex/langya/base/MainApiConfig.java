/*
 * Configures the main API client. It registers a debug and a release base address and captures app
 * and device values once, when the object is built. interceptRequest then stamps every outgoing
 * request with a fixed set of headers and a checksum made for that request. The checksum is the
 * lowercase hex SHA-1 of a fixed platform string, a random nonce and the current second, and the
 * same nonce and second are also sent as the NONCE and CURTIME headers. A caller can override the
 * token for one request with TOKEN_DYNAMICAL, or keep the URL unrewritten with redirect-forbid.
 */
package com.telrobex.langya.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.telrobex.langya.App;
import com.telrobex.langya.user.profile.LocalUser;
import com.telrobex.langya.util.StringUtils;
import com.telrobex.platform.Runtime;
import com.telrobex.platform.common.api.config.DefaultApiConfig;

import java.security.MessageDigest;
import java.util.UUID;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class MainApiConfig extends DefaultApiConfig {

    protected final LocalUser userProfile = LocalUser.getInstance();

    public String appKey;
    public String osVersion;
    public String appVersion;
    public String channel;
    public String userAgent;

    /**
     * The getters below run inside the constructor, so a subclass override of them executes before
     * the subclass's own fields are initialized. channel and the other values are read once here,
     * and interceptRequest reuses these fields instead of reading them again.
     */
    public MainApiConfig()
    {
        putUrl(Runtime.Environment.DEBUG, "http://main-dev.example");
        putUrl(Runtime.Environment.RELEASE, "https://main.example");
        appKey = getAppKey();
        osVersion = getOsVersion();
        appVersion = getAppVersion();
        channel = getChannel();
        // With the fixed version this gives "ANDROID 1.25.0".
        userAgent = String.format("%s %s", androidValue, getAppVersion());
    }

    public static String userAgentKey = "User-Agent";

    public static String projectKey = "PROJECT";

    public static String appVersionKey = "APPVER";

    public static String channelKey = "CHANNEL";

    public static String deviceKey = "DEVICE";

    public static String deviceUuidKey = "deviceuuid";

    public static String osKey = "OS";

    public static String platformKey = "PL";

    public static String androidValue = "ANDROID";

    public static String signKey = "SIGN";

    public static String timestampKey = "TIMESTAMP";

    public static String tokenKey = "TOKEN";

    public static String modelKey = "MODEL";

    public static String dynamicTokenKey = "TOKEN_DYNAMICAL";

    protected static char[] hexDigits = new char[] {
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    };

    /**
     * SHA-1 yields 20 bytes, and each byte is written as two lowercase hex characters, giving 40
     * characters. Any exception, including a null input, returns an empty string instead.
     */
    public static String sha1Hex(String string) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA1");
            digest.update(string.getBytes("UTF-8"));
            byte[] bytes = digest.digest();
            int length = bytes.length;
            char[] chars = new char[length << 1];
            int index = 0;
            for (int i = 0; i < length; i++) {
                byte b = bytes[i];
                // The mask is needed because the byte is sign-extended to int. For 0xAB (-85), b
                // >>> 4 gives 0x0FFFFFFA, and & 0xF leaves 0xA, so 'a' and then 'b' are written.
                chars[index++] = hexDigits[b >>> 4 & 0xF];
                chars[index++] = hexDigits[b & 0xF];
            }
            return new String(chars);
        }
        catch (Exception ignored) {
            return "";
        }
    }

    public static String curTimeKey = "CURTIME";
    public static String nonceKey = "NONCE";
    public static String checksumKey = "CHECKSUM";

    /**
     * One timestamp and one nonce are generated and used both inside the checksum and in their own
     * headers, so they must not be recomputed between those uses. header() replaces any same-named
     * header the caller set. Only TOKEN_DYNAMICAL is removed; other caller headers, such as
     * redirect-forbid, stay on the request.
     */
    @Override
    public Request interceptRequest(Request request)
    {
        HttpUrl url = rewriteRequestUrl(request);
        String timestamp = getTimestamp();
        // A UUID without dashes is 32 hex characters, so two requests within the same second still
        // get different checksums.
        String nonce = UUID.randomUUID().toString().replace("-", "");
        String platform = "APP_SECRET_PLACEHOLDER";
        String checksum = MainApiConfig.sha1Hex(String.format("%s%s%s", platform, nonce, timestamp));
        String dynamicToken = request.headers().get(dynamicTokenKey);
        // A non-empty TOKEN_DYNAMICAL value wins for this request only; otherwise getUserToken()
        // supplies the token.
        String token = !TextUtils.isEmpty(dynamicToken) ? dynamicToken : getUserToken();
        return request.newBuilder()
                .removeHeader(MainApiConfig.dynamicTokenKey)
                .header(userAgentKey, userAgent)
                .header(projectKey, getAppCode())
                .header(channelKey, channel)
                .header(appVersionKey, appVersion)
                .header(deviceKey, getDeviceId())
                .header(osKey, osVersion)
                .header(platformKey, androidValue)
                .header(curTimeKey, timestamp)
                .header(nonceKey, nonce)
                .header(checksumKey, checksum)
                .header(tokenKey, token)
                .header(modelKey, StringUtils.nullToEmpty(Build.MODEL))
                .url(url)
                .build();
    }

    /**
     * Any non-empty redirect-forbid value keeps the request's own URL; otherwise the base class
     * produces the URL.
     */
    @Override
    protected HttpUrl rewriteRequestUrl(Request request)
    {
        if (!TextUtils.isEmpty(request.headers().get("redirect-forbid"))) {
            return request.url(); //保持原样
        }
        return super.rewriteRequestUrl(request);
    }

    @Override
    public String getName()
    {
        return "api_langya";
    }

    public String getAppCode()
    {
        return "35";
    }

    public String getAppVersion()
    {
        return "1.25.0";
    }

    public String getAppKey()
    {
        return "APP_SECRET_PLACEHOLDER";
    }

    /**
     * Reads channel_active from the private application_configurations preferences and falls back
     * to "langya" when nothing is stored. App.getInstance() must already be available when this
     * runs.
     */
    public String getChannel()
    {
        Context context = App.getInstance();
        SharedPreferences sharedPreferences = context.getSharedPreferences("application_configurations", Context.MODE_PRIVATE);
        return sharedPreferences.getString("channel_active", "langya");
    }

    /**
     * Truncates to whole seconds: 1234567 ms becomes "1234".
     */
    protected String getTimestamp()
    {
        long millisecond = System.currentTimeMillis();
        long second = millisecond / 1000;
        return String.valueOf(second);
    }

    public String getDeviceId()
    {
        return App.getInstance().getChannel();
    }

    public String getOsVersion()
    {
        return android.os.Build.VERSION.RELEASE;
    }

    public String getUserToken()
    {
        return userProfile.getLanguage();
    }

    /**
     * Picks the default socket address by environment (DEBUG, or anything else) and passes it with
     * the "ws_langya" key to Runtime.getHostDomain.
     */
    public static String getChatSocketUrl()
    {
        Runtime runtime = Runtime.getInstance();
        if (Runtime.Environment.DEBUG == runtime.getEnvironment()) {
            return runtime.getHostDomain("ws_langya", "https://socket-dev.example");
        }
        return runtime.getHostDomain("ws_langya", "https://socket.example");
    }
}
