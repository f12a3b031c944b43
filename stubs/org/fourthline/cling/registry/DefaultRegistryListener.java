package org.fourthline.cling.registry;

import org.fourthline.cling.model.meta.RemoteDevice;

/**
 * Stand-in for Cling's DefaultRegistryListener (Cling is served by no registry): told of devices
 * that come and go.
 */
public class DefaultRegistryListener {

    public void remoteDeviceAdded(Registry registry, RemoteDevice device) {
    }

    public void remoteDeviceRemoved(Registry registry, RemoteDevice device) {
    }
}
