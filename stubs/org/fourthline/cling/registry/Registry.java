package org.fourthline.cling.registry;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.types.DeviceType;

import java.util.Collection;
import java.util.Collections;

/**
 * Stand-in for Cling's Registry (Cling is served by no registry; DLNA devices are not rebuilt):
 * it knows no device, so no listener is ever told of one.
 */
public class Registry {

    public void addListener(DefaultRegistryListener listener) {
    }

    public void removeListener(DefaultRegistryListener listener) {
    }

    public Collection<Device> getDevices(DeviceType type) {
        return Collections.emptyList();
    }
}
