/*
 * Portrait playback controls; only the layout differs from the parent.
 */
package com.telrobex.media.control;

public class VodPortraitMask extends VodAbstractMask {
    @Override
    public int getLayoutId() {
        return R.layout.media_control_vod_portrait;
    }
}
