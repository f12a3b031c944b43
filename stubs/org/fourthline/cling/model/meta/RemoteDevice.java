package org.fourthline.cling.model.meta;

/**
 * Stand-in for Cling's RemoteDevice (Cling is served by no registry): a device on the network.
 */
public abstract class RemoteDevice extends Device {
}
