/*
 * Wraps a cling Device for display in a list: it builds a label and a details text, and two
 * wrappers are equal exactly when their devices are equal, so it can serve as a list or set key.
 */
package com.pelvador.business_support.dlna;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.model.types.UDN;

/**
 * 设备
 */

public class DeviceDisplay {

    Device device;

    private UDN udn;

    public DeviceDisplay(Device device) {
        this.device = device;
        this.udn = device.getIdentity().getUdn();
    }

    public Device getDevice() {
        return device;
    }

    /**
     * Before the device is fully hydrated only a waiting message is returned; after that its
     * display string is followed by one service type per line.
     */
    public String getDetailsMessage() {

        StringBuilder sb = new StringBuilder();
        if (getDevice().isFullyHydrated()) {
            // 获取Device的详情信息
            sb.append(getDevice().getDisplayString()).append("\n\n");
            Service[] services = getDevice().getServices();

            // 获取设备的服务
            for (Service service : services) {
                // 设备服务信息
                sb.append(service.getServiceType()).append("\n");
            }
        } else {
            sb.append("Device details are being discovered, please wait.");
        }

        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        DeviceDisplay that = (DeviceDisplay) o;
        // Identity is delegated to the wrapped device, matching hashCode.
        return device.equals(that.device);
    }

    @Override
    public int hashCode() {
        return device.hashCode();
    }

    @Override
    public String toString() {
        // The label prefers the friendly name from the device details and falls back to the
        // display string; a trailing " *" marks a device whose details are still being discovered.
        String name = getDevice().getDetails() != null
                && getDevice().getDetails().getFriendlyName() != null ? getDevice()
                .getDetails().getFriendlyName() : getDevice().getDisplayString();
        return !device.isFullyHydrated() ? name + " *" : name;
    }

}
