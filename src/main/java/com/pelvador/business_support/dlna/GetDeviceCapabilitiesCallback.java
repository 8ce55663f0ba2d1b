/*
 * Cling callback for the AVTransport GetDeviceCapabilities action, submitted by
 * DMCControl.getDeviceCapability.
 */
package com.pelvador.business_support.dlna;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.avtransport.callback.GetDeviceCapabilities;
import org.fourthline.cling.support.model.DeviceCapabilities;

/**
 * 
 * 获取播放能力
 */
public class GetDeviceCapabilitiesCallback extends GetDeviceCapabilities{

    public GetDeviceCapabilitiesCallback(Service service) {
        super(service);
    }

    /**
     * The capabilities are received but neither stored nor forwarded.
     */
    @Override
    public void received(ActionInvocation invocation, DeviceCapabilities deviceCapabilities) {


    }

    /**
     * Failures are dropped silently; nothing is reported back to DMCControl.
     */
    @Override
    public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {

    }

}
