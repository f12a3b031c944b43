/*
 * Callbacks and values the host app supplies to the push module through PushManager.
 */
package com.telrobex.push;

public interface PushConfig {

    void onConnected();

    String getAlias();//当前用户ID，用作推送别名

    Class getActivityClass();//消息通知点击事件跳转Activity

    int getSmallIconResId();

    int getLargeIconResId();

}
