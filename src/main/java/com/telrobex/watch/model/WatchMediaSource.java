/*
 * Media source for the watch screens that adds a type, a portrait flag and a lock message to
 * PelvadorSource. It keeps the lock and password flags in the inherited extra Bundle under the
 * keys isLock and needPassword. The setters create that Bundle when needed, and the getters
 * default to false.
 */
package com.telrobex.watch.model;

import android.os.Bundle;

import com.telrobex.media.pelvador.PelvadorSource;

public class WatchMediaSource extends PelvadorSource {

    public static final int PREVIEW = 0x00;
    public static final int LIVE = 0x01;
    public static final int VOD = 0x02;

    public int type;
    public boolean isPortrait;
    /**
     * 未购买提示
     */
    public String lockMsg;

    /**
     * Defaults to false, so a source that was never flagged, or that has no Bundle yet, reports
     * unlocked.
     */
    public boolean isLock() {
        return null != extra ? extra.getBoolean("isLock", false) : false;
    }

    public boolean isNeedPassword() {
        return null != extra ? extra.getBoolean("needPassword", false) : false;
    }

    public void setLock(boolean isLock) {
        // Creates the Bundle lazily on the first write, which is why both getters must allow a
        // null extra.
        if (null == extra) extra = new Bundle();
        extra.putBoolean("isLock", isLock);
    }

    public void setNeedPassword(boolean needPassword) {
        if (null == extra) extra = new Bundle();
        extra.putBoolean("needPassword", needPassword);
    }

    public void setPortrait(boolean isPortrait) {
        this.isPortrait = isPortrait;
    }

    @Override
    public String toString() {
        return "WatchMediaSource{" +
                "type=" + type +
                ", uri='" + uri + '\'' +
                ", title='" + title + '\'' +
                ", cover='" + cover + '\'' +
                ", desc='" + desc + '\'' +
                ", share='" + share + '\'' +
                ", extra=" + extra + "\'" +
                ", isPortrait=" + isPortrait +
                '}';
    }
}
