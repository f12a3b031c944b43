/*
 * Serializable room header: tip, duty time and name strings, plus lists of room config entries and
 * teacher profiles.
 */
package com.telrobex.chat.model;

import java.io.Serializable;
import java.util.List;

public class InvestmentChatData implements Serializable {

    public String roomTip;
    public String roomDutyTime;
    public String roomName;
    public List<InvestmentRoomConfigBean> roomConfig;
    public List<InvestmentTeacherBean> teacher;
}
