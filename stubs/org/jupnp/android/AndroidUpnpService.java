/*
 * Stand-in for Cling's Android binding (AndroidUpnpService), which no registry serves: the binder
 * of the bound UPnP service, with the two members the app calls. The work is done by org.jupnp.
 */
package org.jupnp.android;

import org.jupnp.controlpoint.ControlPoint;
import org.jupnp.registry.Registry;

public interface AndroidUpnpService {

    Registry getRegistry();

    ControlPoint getControlPoint();
}
