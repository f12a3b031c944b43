/*
 * Serializable room summary nested in ChoiceBean and ChoiceShowBean, holding its id, type, status
 * and names.
 */
package com.telrobex.chat.model;

import java.io.Serializable;

public class ChoiceRoomBean implements Serializable{

    public int roomId;
    public String roomName;
    public int roomType;
    public String roomStrategyName;
    public int roomStatus;
}
