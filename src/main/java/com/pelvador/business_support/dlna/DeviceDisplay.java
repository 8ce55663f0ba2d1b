package com.pelvador.business_support.dlna;

import org.fourthline.cling.b.d.c;
import org.fourthline.cling.b.d.o;
import org.fourthline.cling.b.h.ae;

/**
 * 设备
 */

public class DeviceDisplay {

    c device;

    private ae udn;

    public DeviceDisplay(c device) {
        this.device = device;
        this.udn = device.PC().Qb();
    }

    public c getDevice() {
        return device;
    }

    /**
     * While PR() is false, only a wait message is returned.
     */
    public String getDetailsMessage() {

        StringBuilder sb = new StringBuilder();
        if (getDevice().PR()) {
            // 获取Device的详情信息
            sb.append(getDevice().PS()).append("\n\n");
            o[] services = getDevice().PL();

            // 获取设备的服务
            for (o service : services) {
                // 设备服务信息
                sb.append(service.Qz()).append("\n");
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
        return device.equals(that.device);
    }

    @Override
    public int hashCode() {
        return device.hashCode();
    }

    @Override
    public String toString() {
        // Falls back to PS() when PF() or its friendly name is null. " *" is appended while PR()
        // is false.
        String name = getDevice().PF() != null
                && getDevice().PF().getFriendlyName() != null ? getDevice()
                .PF().getFriendlyName() : getDevice().PS();
        return !device.PR() ? name + " *" : name;
    }

}
