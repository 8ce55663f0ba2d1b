// Stand-in for Cling 2.x (org.fourthline.cling), which Maven Central does not serve: only the members this app calls.
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.model.PositionInfo;

/** AVTransport GetPositionInfo; the answer goes to received(). */
public abstract class GetPositionInfo extends ActionCallback {

    public GetPositionInfo(Service service) {
        super(new ActionInvocation(service.getAction("GetPositionInfo")));
        getActionInvocation().setInput("InstanceID", "0");
    }

    @Override
    public void success(ActionInvocation invocation) {
        received(invocation, new PositionInfo(Long.parseLong(out(invocation, "Track")),
                out(invocation, "TrackDuration"), out(invocation, "TrackMetaData"), out(invocation, "TrackURI"),
                out(invocation, "RelTime"), out(invocation, "AbsTime"),
                Integer.parseInt(out(invocation, "RelCount")), Integer.parseInt(out(invocation, "AbsCount"))));
    }

    private static String out(ActionInvocation invocation, String name) {
        Object value = invocation.getOutput(name);
        return value == null ? "" : value.toString();
    }

    public abstract void received(ActionInvocation invocation, PositionInfo positionInfo);
}
