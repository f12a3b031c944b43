package com.umeng.socialize.bean;

/**
 * Stand-in for Umeng share's SHARE_MEDIA (the share SDK is served by no registry): the platforms
 * the app's sharing offers.
 */
public enum SHARE_MEDIA {
    /**
     * Only five of the platforms that Umeng's SHARE_MEDIA lists.
     */
    QQ, QZONE, WEIXIN, WEIXIN_CIRCLE, SINA
}
