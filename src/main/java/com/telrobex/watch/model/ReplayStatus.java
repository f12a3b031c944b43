/*
 * Wraps the replay generation status code, whose known values are FAIL, CREATING and SUCCESS.
 */
package com.telrobex.watch.model;

import java.io.Serializable;

public class ReplayStatus implements Serializable {

    public final static int FAIL = 1;
    public final static int CREATING = 2;
    public final static int SUCCESS = 3;

    /**
     * 1=生成失败
     * 2=生成中
     * 3=生成好了
     */
    public int reActStatus;

    /**
     * True only for SUCCESS (3); failed, in-progress and unrecognised codes all give false.
     */
    public boolean isCreated() {
        return SUCCESS == reActStatus;
    }
}
