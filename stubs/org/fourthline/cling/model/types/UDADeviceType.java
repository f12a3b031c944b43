package org.fourthline.cling.model.types;

/**
 * Stand-in for Cling's UDADeviceType (Cling is served by no registry): a device type of the
 * standard schemas-upnp-org namespace.
 */
public class UDADeviceType extends DeviceType {

    public UDADeviceType(String type) {
        super("schemas-upnp-org", type);
    }
}
