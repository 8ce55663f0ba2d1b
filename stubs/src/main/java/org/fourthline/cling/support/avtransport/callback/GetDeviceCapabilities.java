// Stand-in for Cling 2.x (org.fourthline.cling), which Maven Central does not serve: only the members this app calls.
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.model.DeviceCapabilities;

/** AVTransport GetDeviceCapabilities; the answer goes to received(). */
public abstract class GetDeviceCapabilities extends ActionCallback {

    public GetDeviceCapabilities(Service service) {
        super(new ActionInvocation(service.getAction("GetDeviceCapabilities")));
        getActionInvocation().setInput("InstanceID", "0");
    }

    @Override
    public void success(ActionInvocation invocation) {
        received(invocation, new DeviceCapabilities(out(invocation, "PlayMedia"),
                out(invocation, "RecMedia"), out(invocation, "RecQualityModes")));
    }

    private static String out(ActionInvocation invocation, String name) {
        Object value = invocation.getOutput(name);
        return value == null ? "" : value.toString();
    }

    public abstract void received(ActionInvocation invocation, DeviceCapabilities caps);
}
