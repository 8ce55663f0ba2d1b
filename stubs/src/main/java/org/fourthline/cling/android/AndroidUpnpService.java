// Stand-in for Cling 2.x (org.fourthline.cling), which Maven Central does not serve: only the members this app calls.
package org.fourthline.cling.android;

import org.fourthline.cling.UpnpService;
import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.registry.Registry;

/** What binding AndroidUpnpServiceImpl gives. */
public interface AndroidUpnpService {

    UpnpService get();

    Registry getRegistry();

    ControlPoint getControlPoint();
}
