/*
 * Describes a room with its attached groups and settings entries. getActionName parses the first
 * settings entry's sets string as a JSON array and returns the name of the element whose mid is
 * "1". getGroup returns a group id only when exactly one group is attached.
 */
package com.telrobex.chat.solve.model;

import com.telrobex.chat.model.Group;

import java.io.Serializable;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RoomInfo implements Serializable {

    public static class Entrance implements Serializable {
        public String mid;
        public String enable;
        public String name;
    }

    public static class Extra implements Serializable {
        public String roomId;
        public String sets;
        public String roomOutName;
    }

    public String roomId;
    public String roomName;
    public int roomType;
    public int roomStatus;
    public List<Group> groupList;
    public List<Extra> roomSetDTOList;

    public String getActionName() {
        try {
            // A null or empty roomSetDTOList, or sets that is not a JSON array, throws into the
            // catch below, so the method returns "".
            JSONArray array = new JSONArray(roomSetDTOList.get(0).sets);
            int count = array.length();
            for (int i = 0; i < count; i++) {
                JSONObject current = array.getJSONObject(i);
                if ("1".equals(current.getString("mid"))) {
                    return current.getString("name");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public String getGroup() {
        // A missing list, an empty list and a list of two or more groups all give null.
        if (groupList == null || groupList.size() != 1) return null;
        return groupList.get(0).id;
    }
}
