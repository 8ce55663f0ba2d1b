// Stand-in for Cling 2.x (org.fourthline.cling), which Maven Central does not serve: only the members this app calls.
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.types.ServiceType;

/** A service of a device. */
public class Service {

    private final ServiceType mServiceType;
    private Device mDevice;

    public Service(ServiceType serviceType) {
        mServiceType = serviceType;
    }

    public ServiceType getServiceType() {
        return mServiceType;
    }

    public Device getDevice() {
        return mDevice;
    }

    void setDevice(Device device) {
        mDevice = device;
    }

    public Action getAction(String name) {
        return new Action(name, this);
    }

    @Override
    public String toString() {
        return "(" + getClass().getSimpleName() + ") " + mServiceType;
    }
}
