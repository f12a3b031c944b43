package org.fourthline.cling.model.types;

/**
 * Stand-in for Cling's DeviceType (Cling is served by no registry): a UPnP device type, as in
 * urn:namespace:device:type.
 */
public class DeviceType {

    private final String namespace;
    /**
     * Holds no version; Cling's DeviceType sets it to 1 by default.
     */
    private final String type;

    public DeviceType(String namespace, String type) {
        this.namespace = namespace;
        this.type = type;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getType() {
        return type;
    }
}
