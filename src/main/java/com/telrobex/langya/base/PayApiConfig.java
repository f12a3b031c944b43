/*
 * Configures the billing API client under the name api_vip. It keeps its own debug and release
 * base addresses and uses the same request-signing scheme as the main client. Values such as
 * channel and OS version are fixed at construction. interceptRequest rebuilds each request with
 * identity headers, a token and a CHECKSUM. That checksum is the lowercase hex SHA-1 of a fixed
 * platform string followed by the request's NONCE and CURTIME values, so all three must come from
 * the same call.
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

public class PayApiConfig extends DefaultApiConfig {

    protected final LocalUser userProfile = LocalUser.getInstance();

    public String appKey;
    public String osVersion;
    public String appVersion;
    public String channel;
    public String userAgent;

    /**
     * The overridable getters run during construction, so a subclass's version executes before
     * that subclass's fields are set.
     */
    public PayApiConfig()
    {
        putUrl(Runtime.Environment.DEBUG, "http://billing-dev.example");
        putUrl(Runtime.Environment.RELEASE, "https://billing.example");
        appKey = getAppKey();
        osVersion = getOsVersion();
        appVersion = getAppVersion();
        channel = getChannel();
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
     * Produces 40 lowercase hex characters from the 20-byte SHA-1 of the UTF-8 input. On any
     * exception, including null input, it returns an empty string instead.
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
                // Masking after the unsigned shift removes the sign-extended bits. For byte 0x9C,
                // the high nibble 0x9 maps to '9' and the low nibble 0xC maps to 'c'.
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
     * Builds a copy of the request. Because header() replaces existing values, caller-supplied
     * headers with these names are overwritten. The TOKEN_DYNAMICAL header is stripped after its
     * value has been read into token.
     */
    @Override
    public Request interceptRequest(Request request)
    {
        HttpUrl url = rewriteRequestUrl(request);
        String timestamp = getTimestamp();
        String nonce = UUID.randomUUID().toString().replace("-", "");
        String platform = "APP_SECRET_PLACEHOLDER";
        // The string hashed is platform, nonce and timestamp joined with no separators, in that
        // order. Changing the order changes the checksum.
        String checksum = PayApiConfig.sha1Hex(String.format("%s%s%s", platform, nonce, timestamp));
        String dynamicToken = request.headers().get(dynamicTokenKey);
        // An empty or missing TOKEN_DYNAMICAL header falls back to getUserToken().
        String token = !TextUtils.isEmpty(dynamicToken) ? dynamicToken : getUserToken();
        return request.newBuilder()
                .removeHeader(PayApiConfig.dynamicTokenKey)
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
     * Skips the base-class URL rewriting whenever redirect-forbid has any non-empty value.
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
        return "api_vip";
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
     * Falls back to "langya" when the preferences hold no channel_active entry.
     */
    public String getChannel()
    {
        Context context = App.getInstance();
        SharedPreferences sharedPreferences = context.getSharedPreferences("application_configurations", Context.MODE_PRIVATE);
        return sharedPreferences.getString("channel_active", "langya");
    }

    /**
     * For example, 1700000000999 ms becomes "1700000000": the integer division drops the
     * milliseconds.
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
        return Build.VERSION.RELEASE;
    }

    public String getUserToken()
    {
        return userProfile.getLanguage();
    }
}
