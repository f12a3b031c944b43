package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.types.DeviceType;

/**
 * Stand-in for Cling's Device (Cling is served by no registry): a UPnP device. No device is ever
 * found here.
 */
public abstract class Device {

    public abstract DeviceType getType();

    public abstract String getDisplayString();
}
