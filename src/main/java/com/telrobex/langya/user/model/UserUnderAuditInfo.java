/*
 * Pairs each pending value with the tip to show beside it: the head image with its tip and the
 * nickname with its tip. All four are read-only strings as the server sent them.
 */
package com.telrobex.langya.user.model;

import java.io.Serializable;

/**
 * Avatar and nickname changes that wait for review, with the tips shown beside them.
 */
public class UserUnderAuditInfo implements Serializable {

    private String underReviewHeadImage;
    private String underReviewHeadImageTip;
    private String underReviewNickName;
    private String underReviewNickNameTip;

    public String getUnderReviewHeadImage() {
        return underReviewHeadImage;
    }

    public String getUnderReviewHeadImageTip() {
        return underReviewHeadImageTip;
    }

    public String getUnderReviewNickName() {
        return underReviewNickName;
    }

    public String getUnderReviewNickNameTip() {
        return underReviewNickNameTip;
    }
}
