/*
 * Serializable holder for a Cling UPnP Device and a boolean isAdd flag, where isEmpty reports
 * whether the device reference is null.
 */
package com.telrobex.media.pelvador.projection.model;

import java.io.Serializable;

import org.fourthline.cling.model.meta.Device;

public class DeviceDescriptor implements Serializable {

    public boolean isAdd;

    public Device source;

    public DeviceDescriptor(Device source, boolean isAdd) {
        this.isAdd = isAdd;
        this.source = source;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public boolean isEmpty() {
        return source == null;
    }
}
