// Stand-in for Cling 2.x (org.fourthline.cling), which Maven Central does not serve: only the members this app calls.
package org.fourthline.cling.registry;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.model.types.UDN;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RegistryImpl implements Registry {

    private final Map<UDN, RemoteDevice> mDevices = new ConcurrentHashMap<>();

    @Override
    public void addDevice(RemoteDevice device) {
        mDevices.put(device.getIdentity().getUdn(), device);
    }

    @Override
    public boolean removeDevice(RemoteDevice device) {
        return mDevices.remove(device.getIdentity().getUdn()) != null;
    }

    @Override
    public Collection<Device> getDevices() {
        return new ArrayList<Device>(mDevices.values());
    }

    @Override
    public Device getDevice(UDN udn, boolean rootOnly) {
        // Ignores rootOnly and finds only root devices that were added; Cling, given false, also
        // searches embedded devices.
        return mDevices.get(udn);
    }
}
