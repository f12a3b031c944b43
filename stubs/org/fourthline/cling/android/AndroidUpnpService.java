package org.fourthline.cling.android;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.registry.Registry;

/**
 * Stand-in for Cling's AndroidUpnpService (Cling is served by no registry): what the bound UPnP
 * service offers.
 */
public interface AndroidUpnpService {

    Registry getRegistry();

    ControlPoint getControlPoint();
}
