/*
 * A serializable response wrapping a list of Grade; the getter hands out the list itself, null
 * until filled.
 */
package com.telrobex.langya.user.repository;

import java.io.Serializable;
import java.util.List;

public class UserGradeResp implements Serializable {

    private List<Grade> userLevelDTOList;

    public List<Grade> getUserLevelDTOList() {
        return userLevelDTOList;
    }
}
