// Stand-in for Cling 2.x (org.fourthline.cling), which Maven Central does not serve: only the members this app calls.
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.types.ServiceType;

/** A UPnP device: identity, details and services. */
public abstract class Device {

    private final DeviceIdentity mIdentity;
    private final DeviceDetails mDetails;
    private final Service[] mServices;

    protected Device(DeviceIdentity identity, DeviceDetails details, Service[] services) {
        mIdentity = identity;
        mDetails = details;
        mServices = services != null ? services : new Service[0];
        for (Service service : mServices) {
            service.setDevice(this);
        }
    }

    public DeviceIdentity getIdentity() {
        return mIdentity;
    }

    public DeviceDetails getDetails() {
        return mDetails;
    }

    public Service[] getServices() {
        return mServices.clone();
    }

    /** The one service of that type (or a later version of it), else null. */
    public Service findService(ServiceType serviceType) {
        Service match = null;
        for (Service service : mServices) {
            if (service.getServiceType().implementsVersion(serviceType)) {
                if (match != null) {
                    return null;
                }
                match = service;
            }
        }
        return match;
    }

    /** True once every service of the device is known. */
    public abstract boolean isFullyHydrated();

    public String getDisplayString() {
        String name = mDetails != null ? mDetails.getFriendlyName() : null;
        return (name != null ? name : "Device") + " (" + mIdentity.getUdn() + ")";
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Device && mIdentity.getUdn().equals(((Device) o).mIdentity.getUdn());
    }

    @Override
    public int hashCode() {
        return mIdentity.getUdn().hashCode();
    }

    @Override
    public String toString() {
        return "(" + getClass().getSimpleName() + ") " + getDisplayString();
    }
}
