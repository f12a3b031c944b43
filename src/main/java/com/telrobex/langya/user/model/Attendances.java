/*
 * Check-in data: daily results, gifts, share content and open, sign and retroactive flags, each
 * int flag read through a boolean helper. SIGN_ constants name the values of a status, and
 * RETROACTIVE_ constants name the values of retroactiveStatus.
 */
package com.telrobex.langya.user.model;

import java.io.Serializable;
import java.util.List;

public class Attendances implements Serializable {

    /** 未签到 */
    public static final int SIGN_NONE = 0;
    /** 已签到 */
    public static final int SIGN_SUCCESS = 1;
    /** 签到失败, 补签 */
    public static final int SIGN_FAIL = 2;

    /** 可补签 */
    public static final int RETROACTIVE_AVAILABLE = 0;
    /** 签到成功, 补签成功 */
    public static final int RETROACTIVE_SUCCESS = 1;
    /** 不满足, 不展示补签按钮 */
    public static final int RETROACTIVE_NONE = 2;

    public static class Result implements Serializable {

        public String day;
        public int status;
        public int isToday;


        /**
         * True only for SIGN_SUCCESS (1). SIGN_NONE (0) and SIGN_FAIL (2) both read as not signed.
         */
        public boolean isSign() {
            return status == SIGN_SUCCESS;
        }
        public boolean isToday() {
            // Only 1 marks today, and any other value reads as false.
            return isToday == 1;
        }
    }

    public static class Status implements Serializable {

        public int isOpen;

        public String jumpUrl;

        public boolean isOpen() {
            return isOpen == 1;
        }

    }

    public static class Share implements Serializable {

        public String title;
        public String url;
        public String img;
        public String des;
    }



    public static class Gift implements Serializable {

        public String img;
        public String title;
        public String time;
        public String url;
        public int status;

        public boolean isLock() {
            // Status 0 means locked, and any other value reads as unlocked.
            return status == 0;
        }
    }

    public String message;
    public String des;
    public String listUrl;
    public List<Result> days;
    public List<Gift> gifts;

    public Share share;

    /** 签到启用标志 */
    public int isOpen;
    /** 签到状态 */
    public int signStatus;

    /** 补签状态 */
    public int retroactiveStatus;

    public boolean isOpen() {
        return isOpen == 1;
    }

    public boolean isRetroactive() {
        // True only for RETROACTIVE_AVAILABLE (0). RETROACTIVE_SUCCESS (1) and RETROACTIVE_NONE
        // (2) read as false.
        return retroactiveStatus == 0;
    }

    public boolean isSignedToday() {
        // Compares with 1, the value of SIGN_SUCCESS, so 0 and 2 read as not signed.
        return signStatus == 1;
    }


}
