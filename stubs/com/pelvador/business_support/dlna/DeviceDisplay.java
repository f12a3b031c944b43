package com.pelvador.business_support.dlna;

import org.fourthline.cling.model.meta.Device;

/**
 * Stand-in for the live-video SDK's DeviceDisplay (the SDK is served by no registry): a DLNA
 * device as a list shows it; two displays of one device are equal.
 */
public class DeviceDisplay {

    private final Device device;

    public DeviceDisplay(Device device) {
        this.device = device;
    }

    public Device getDevice() {
        return device;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DeviceDisplay && device.equals(((DeviceDisplay) o).device);
    }

    @Override
    public int hashCode() {
        return device.hashCode();
    }

    @Override
    public String toString() {
        return device.getDisplayString();
    }
}
