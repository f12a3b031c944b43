package com.umeng.socialize;

/**
 * Stand-in for Umeng share's PlatformConfig (the share SDK is served by no registry): takes the
 * WeChat keys and keeps them nowhere, since no platform is reached.
 */
public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }
}
