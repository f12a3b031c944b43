/*
 * Portrait live mask that only supplies its own layout resource.
 */
package com.telrobex.media.control;

public class LivePortraitMask extends LiveAbstractMask {

    @Override
    public int getLayoutId() {
        return R.layout.media_control_live_portrait;
    }

}
