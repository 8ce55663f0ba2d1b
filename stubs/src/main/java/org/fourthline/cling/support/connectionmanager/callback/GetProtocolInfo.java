// Stand-in for Cling 2.x (org.fourthline.cling), which Maven Central does not serve: only the members this app calls.
package org.fourthline.cling.support.connectionmanager.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.model.ProtocolInfos;

/** ConnectionManager GetProtocolInfo; the formats the device accepts (sink) and sends (source). */
public abstract class GetProtocolInfo extends ActionCallback {

    public GetProtocolInfo(Service service) {
        this(service, null);
    }

    public GetProtocolInfo(Service service, ControlPoint controlPoint) {
        super(new ActionInvocation(service.getAction("GetProtocolInfo")), controlPoint);
    }

    @Override
    public void success(ActionInvocation invocation) {
        Object sink = invocation.getOutput("Sink");
        Object source = invocation.getOutput("Source");
        received(invocation, new ProtocolInfos(sink == null ? null : sink.toString()),
                new ProtocolInfos(source == null ? null : source.toString()));
    }

    public abstract void received(ActionInvocation actionInvocation, ProtocolInfos sinkProtocolInfos,
                                  ProtocolInfos sourceProtocolInfos);
}
