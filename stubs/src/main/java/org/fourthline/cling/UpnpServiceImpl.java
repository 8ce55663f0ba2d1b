// Stand-in for Cling 2.x (org.fourthline.cling), which Maven Central does not serve: only the members this app calls.
// No network: the registry holds only the devices added to it.
package org.fourthline.cling;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.controlpoint.ControlPointImpl;
import org.fourthline.cling.registry.Registry;
import org.fourthline.cling.registry.RegistryImpl;

public class UpnpServiceImpl implements UpnpService {

    private final Registry mRegistry = new RegistryImpl();
    private final ControlPointImpl mControlPoint = new ControlPointImpl(mRegistry);

    @Override
    public Registry getRegistry() {
        return mRegistry;
    }

    @Override
    public ControlPoint getControlPoint() {
        return mControlPoint;
    }

    @Override
    public void shutdown() {
        mControlPoint.shutdown();
    }
}
