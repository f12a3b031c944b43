/*
 * One row of data with public boxed fields, any of which may be null, so reading itemType or
 * status as an int needs a null check first.
 */
package com.telrobex.langya.user.setting.model;

import java.io.Serializable;

/**
 * One row of the notification settings: a group title (itemType 1) or a subscription with its
 * state (status 0: not subscribed).
 */
public class NoticeSettingResponse implements Serializable {

    public Integer itemType;
    public String switchName;
    public String switchDescription;
    public Integer status;
}
