// Stand-in for Cling 2.x (org.fourthline.cling), which Maven Central does not serve: only the members this app calls.
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.model.TransportInfo;
import org.fourthline.cling.support.model.TransportState;
import org.fourthline.cling.support.model.TransportStatus;

/** AVTransport GetTransportInfo; the answer goes to received(). */
public abstract class GetTransportInfo extends ActionCallback {

    public GetTransportInfo(Service service) {
        super(new ActionInvocation(service.getAction("GetTransportInfo")));
        getActionInvocation().setInput("InstanceID", "0");
    }

    @Override
    public void success(ActionInvocation invocation) {
        received(invocation, new TransportInfo(
                TransportState.valueOrCustomOf(out(invocation, "CurrentTransportState")),
                TransportStatus.valueOrCustomOf(out(invocation, "CurrentTransportStatus")),
                out(invocation, "CurrentSpeed")));
    }

    private static String out(ActionInvocation invocation, String name) {
        Object value = invocation.getOutput(name);
        return value == null ? "" : value.toString();
    }

    public abstract void received(ActionInvocation invocation, TransportInfo transportInfo);
}
