/*
 * Request body that asks for room types 3 and 5 by default.
 */
package com.telrobex.chat.solve.model;

import java.io.Serializable;

public class RoomReq implements Serializable {
    public int[] roomTypeList = {3, 5};
}
