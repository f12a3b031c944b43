/*
 * Implements PushClient by passing each call to JPushInterface with the context saved in init, so
 * init must run before any other method.
 */
package com.telrobex.push.jiguang;

import android.content.Context;
import android.text.TextUtils;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.telrobex.push.PushManager;

import java.util.List;

public class JiguangPushClient implements PushManager.PushClient {

    private Context context;

    @Override
    public void init(Context context, boolean isDebug) {

        this.context = context;

        JPushInterface.setDebugMode(isDebug);
        JPushInterface.init(context);

        // Turns collection authorization on at every init, overriding an earlier
        // PushManager.disableCollectionAuth.
        JCollectionAuth.setAuth(context, true);
    }

    @Override
    public void clearBadge() {

        // A badge count of 0 clears the badge.
        JPushInterface.setBadgeNumber(context, 0);
    }

    @Override
    public void setAlias(String alias) {

        // A null or empty alias deletes the current one; both calls use sequence number 0.
        if(TextUtils.isEmpty(alias)) JPushInterface.deleteAlias(context, 0);
        else JPushInterface.setAlias(context, 0, alias);
    }

    @Override
    public void clearAlias() {

        JPushInterface.deleteAlias(context, 0);
    }

    @Override
    public void setPushEnabled(boolean enable) {

        if(enable) JPushInterface.resumePush(context);
        else JPushInterface.stopPush(context);
    }

    @Override
    public String getToken() {

        return JPushInterface.getRegistrationID(context);
    }

    @Override
    public void setTags(List<String> addTags, List<String> delTags) {
    }

}
