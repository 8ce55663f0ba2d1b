// Stand-in for Cling 2.x (org.fourthline.cling), which Maven Central does not serve: only the members this app calls.
package org.fourthline.cling.registry;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.model.types.UDN;

import java.util.Collection;

/** The devices the control point knows; empty until one is added. */
public interface Registry {

    void addDevice(RemoteDevice device);

    boolean removeDevice(RemoteDevice device);

    Collection<Device> getDevices();

    Device getDevice(UDN udn, boolean rootOnly);
}
