/*
 * Holds the extra fields of a push message and derives three things from them: whether the link is
 * a web URL, a localized category label, and a login flag.
 */
package com.telrobex.push.model;

import android.content.Context;
import android.text.TextUtils;

import com.telrobex.push.R;

import org.json.JSONObject;

public class MessageExtra {

    public String messageId;
    public String messageCategory;
    public String businessId;
    public String businessParam;
    public String entityTypeCode;
    public String urlDomain;
    public String urlPath;
    public String version;
    public String urlType;
    public String urlScheme;
    private int needLogin;

    public boolean isWebUrl() {
        return TextUtils.equals("2", urlType);
    }

    public String getCategory(Context context) {
        // A category of "0" picks the system label; any other value, including null, picks the
        // service label.
        return context.getString(TextUtils.equals("0", messageCategory) ? R.string.push_message_system : R.string.push_message_service);
    }

    /**
     * Parses businessParam as JSON and reads its needLogin integer. A null or malformed string, or
     * a missing key, lands in the catch and yields 0.
     */
    public int getNeedLogin() {
        try {
            JSONObject jsonObject = new JSONObject(businessParam);
            return jsonObject.getInt("needLogin");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
}
