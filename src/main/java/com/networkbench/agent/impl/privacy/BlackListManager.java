/*
 * Holds the process-wide privacy blacklist as a lazily created singleton, using double-checked
 * locking on a volatile field. setBlacklist replaces the whole list, keeping only supported items,
 * and contains is used by PrivacyDataHelper to decide which values to blank. Every read and write
 * of the list synchronizes on the list object itself.
 */
package com.networkbench.agent.impl.privacy;

import com.networkbench.agent.impl.PrivacyDataType;
import com.networkbench.agent.impl.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class BlackListManager {

    private static final String TAG = "NBSAgent.BlackListManager";
    private List<Object> blacklist;
    private static volatile BlackListManager instance;

    private BlackListManager() {
        blacklist = new ArrayList<Object>();
    }

    public static BlackListManager getInstance() {
        if (instance == null) {
            synchronized (BlackListManager.class) {
                if (instance == null) {
                    instance = new BlackListManager();
                }
            }
        }
        return instance;
    }

    /**
     * Accepts Integers from 0 to 12 inclusive, so 12 passes and 13 or -1 fail, and any
     * PrivacyDataType value. Every other type, such as a String, is rejected.
     */
    private boolean isSupportedItem(Object item) {
        if (item instanceof Integer) {
            int itemType = (Integer) item;
            if (itemType < 0 || itemType > 12) {
                return false;
            }
            return true;
        } else if (item instanceof PrivacyDataType) {
            return true;
        }

        return false;
    }

    public int size() {
        synchronized (blacklist) {
            return blacklist.size();
        }
    }
    public void setBlacklist(List<Object> blacklist) {
        // A null or empty argument is ignored and leaves the previous blacklist in place, so this
        // method cannot be used to clear the list.
        if(blacklist == null || blacklist.isEmpty()) {
            Logger.debug(TAG, "addToBlacklist : 传入的列表为空 . ");
            return;
        }

        synchronized (this.blacklist) {
            // Clearing and refilling happen under one lock, so size and contains never see a
            // half-built list.
            this.blacklist.clear();
            for (Object item : blacklist) {
                if(item != null && isSupportedItem(item)) {
                    this.blacklist.add(item);
                } else {
                    Logger.debug(TAG, "addToBlacklist : 无效的项 , 不支持添加到黑名单.");
                }
            }
        }
    }

    /**
     * Matches by equals, so an Integer entry never matches a PrivacyDataType argument.
     * PrivacyDataHelper.isBlacklisted passes the enum value, so only enum entries affect it.
     */
    public boolean contains(Object item) {
        synchronized (this.blacklist) {
            return blacklist.contains(item);
        }
    }
}
