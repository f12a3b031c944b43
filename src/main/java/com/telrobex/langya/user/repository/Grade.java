/*
 * A serializable holder for a grade's vipLevel, which reads 0 unless filled.
 */
package com.telrobex.langya.user.repository;

import java.io.Serializable;

/**
 * One membership grade; a vipLevel above 0 is a VIP grade.
 */
public class Grade implements Serializable {

    private int vipLevel;

    public int getVipLevel() {
        return vipLevel;
    }
}
