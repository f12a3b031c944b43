/*
 * Describes one selectable chart option, tagged with a group constant (weight, main or sub
 * indicator). It carries the flags that decide whether the option needs login, data or VIP rights,
 * whether it is hidden, and whether it is authorized. Most fields are public and set directly, and
 * the constructors cover only group, key, name and a few extras. Selection can be gated: when a
 * SelectCallback is present, turning the option on is handed to it and the outcome comes back
 * through a ResultCallback. Two options count as the same when their group, name and key match.
 */
package com.telrobex.stock.quote.widgets;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import java.io.Serializable;

public class Option implements Serializable {

    public static final int GROUP_NONE = -1;
    public static final int GROUP_WEIGHT = 0;
    public static final int GROUP_MAIN = 1;
    public static final int GROUP_SUB = 2;

    public int group;
    public String key;
    public String name;

    public Drawable drawable;

    public boolean selected;

    public int background;
    public int layout;
    public int text;

    public boolean vip;

    public boolean data;
    public boolean login;

    public String auth;
    public int authWithLogin;
    public int authWithVip;

    public int levelType;

    public int hideWithoutLogin;
    public int hideWithoutVip;
    public int hideWithoutAuth;

    public int sort;

    public boolean valid;

    public String extra;

    public SelectCallback callback;

    public String[] market;

    public String[] type;

    public String[] k;

    public String[] weight;

    public static final int TYPE_WEIGHT = -2;

    public static final int LEVEL_TYPE_FREE = 1; //普通用户
    public static final int LEVEL_TYPE_REGISTERED = 2; //注册用户
    public static final int LEVEL_TYPE_1 = 3;
    public static final int LEVEL_TYPE_2 = 4;
    public static final int LEVEL_TYPE_NOT_DISPLAY = -1; // 不显示

    /**
     * The int flags authWithLogin, authWithVip and the hideWithout fields count as true only when
     * they equal this value; 0, 2 or any other value reads as false.
     */
    public static final int YES = 1;

    public static final String TAG_QLHJ = "qlhj";

    public Option(int group, String key, String name, boolean vip) {
        this.group = group;
        this.name = name;
        this.vip = vip;
        this.key = key;
    }

    public Option(int group, String key, String name, Drawable drawable) {
        this.group = group;
        this.name = name;
        this.key = key;
        this.drawable = drawable;
    }

    public Option(int group, String key, String name, Drawable drawable, int levelType, SelectCallback callback) {
        this.group = group;
        this.name = name;
        this.drawable = drawable;
        this.key = key;
        this.levelType = levelType;
        this.callback = callback;
    }

    /**
     * selected, the flags and the drawable are ignored here, and TextUtils.equals treats two null
     * names or two null keys as equal.
     */
    public boolean isEqual(Option option) {
        return option != null
                && group == option.getGroup()
                && TextUtils.equals(name, option.getName()) && TextUtils.equals(key, option.getKey());
    }

    public String getKey() {
        return key;
    }

    public int getGroup() {
        return group;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCallback(SelectCallback callback) {
        this.callback = callback;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public boolean isVip() {
        return vip;
    }

    /**
     * A VIP option always needs data and login, whatever the data and login fields hold.
     */
    public boolean isNeedData() {
        return isVip() || data;
    }

    public boolean isNeedLogin() {
        return isVip() || login;
    }

    public int getLayout() {
        return layout;
    }

    /**
     * Returns this so style calls can be chained after construction.
     */
    public Option setStyle(int layout) {
        this.layout = layout;
        return this;
    }

    public Option setStyle(int layout, int background, int text) {
        this.layout = layout;
        this.background = background;
        this.text = text;
        return this;
    }

    public boolean isSelected() {
        return selected;
    }

    public Option withSelected(boolean selected) {
        setSelected(selected);
        return this;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isAuthWithLogin() {
        return authWithLogin == YES;
    }

    public boolean isAuthWithVip() {
        return authWithVip == YES;
    }

    /**
     * Stored as the string "1" or "0", and isAuth compares against "1".
     */
    public void setAuth(boolean auth) {
        this.auth = auth ? "1" : "0";
    }

    public boolean isHideWithoutLogin() {
        return hideWithoutLogin == YES;
    }

    public boolean isHideWithoutVip() {
        return hideWithoutVip == YES;
    }

    public boolean isHideWithoutAuth() {
        return hideWithoutAuth == YES;
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    /**
     * Both conditions must hold: valid must be true and auth must be exactly "1". With valid
     * false, even setAuth(true) still yields false.
     */
    public boolean isAuth() {
        if (valid) {
            return "1".equals(auth);
        }
        return false;
    }

    public boolean isEnabled() {
        return isAuth();
    }

    /**
     * Only a change from unselected to selected with a SelectCallback present is delegated, and
     * the field then takes whatever that SelectCallback reports, possibly later. Deselecting,
     * re-selecting an already selected option, or having no SelectCallback sets the field directly
     * and reports true to the caller, even when selected was false.
     */
    public void setSelected(boolean selected, ResultCallback callback) {
        if (this.callback != null && selected && !this.selected) {
            this.callback.onSelect(this, new ResultCallback() {
                @Override
                public void onResult(boolean res) {
                    Option.this.selected = res;
                    if (callback != null) callback.onResult(res);
                }
            });
        } else {
            this.selected = selected;
            if (callback != null) {
                callback.onResult(true);
            }
        }
    }

    /**
     * A null or empty exist means no restriction and returns true. Otherwise market must equal an
     * entry, so isSupporting("A", {"B","C"}) is false, and a null market matches only a null
     * entry.
     */
    public boolean isSupporting(String market, String[] exist) {
        if (exist == null || exist.length <= 0) {
            return true;
        }
        for (int i = 0; i < exist.length; i++) {
            if (TextUtils.equals(exist[i], market)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        // auth appears twice: first as the computed isAuth result, then as the raw stored string.
        return String.format("[%s %s] selected:%s vip:%s auth:%s[%s]", name, key, isSelected(), isVip(), isAuth(), auth);
    }

    public interface SelectCallback {
        void onSelect(Option option, ResultCallback callback);
    }

    public interface ResultCallback {
        void onResult(boolean res);
    }

}
