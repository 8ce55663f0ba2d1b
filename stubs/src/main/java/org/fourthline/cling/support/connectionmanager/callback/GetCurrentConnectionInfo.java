// Stand-in for Cling 2.x (org.fourthline.cling), which Maven Central does not serve: only the members this app calls.
package org.fourthline.cling.support.connectionmanager.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.model.ConnectionInfo;
import org.fourthline.cling.support.model.ProtocolInfo;

/** ConnectionManager GetCurrentConnectionInfo for one connection id; the info goes to received(). */
public abstract class GetCurrentConnectionInfo extends ActionCallback {

    private final int mConnectionID;

    public GetCurrentConnectionInfo(Service service, int connectionID) {
        this(service, null, connectionID);
    }

    public GetCurrentConnectionInfo(Service service, ControlPoint controlPoint, int connectionID) {
        super(new ActionInvocation(service.getAction("GetCurrentConnectionInfo")), controlPoint);
        mConnectionID = connectionID;
        getActionInvocation().setInput("ConnectionID", String.valueOf(connectionID));
    }

    @Override
    public void success(ActionInvocation invocation) {
        // The peer connection manager stays the raw output string here, where Cling parses it into
        // a ServiceReference.
        received(invocation, new ConnectionInfo(mConnectionID,
                Integer.parseInt(out(invocation, "RcsID")),
                Integer.parseInt(out(invocation, "AVTransportID")),
                new ProtocolInfo(out(invocation, "ProtocolInfo")),
                out(invocation, "PeerConnectionManager"),
                Integer.parseInt(out(invocation, "PeerConnectionID")),
                ConnectionInfo.Direction.valueOf(out(invocation, "Direction")),
                ConnectionInfo.Status.valueOf(out(invocation, "Status"))));
    }

    private static String out(ActionInvocation invocation, String name) {
        Object value = invocation.getOutput(name);
        return value == null ? "" : value.toString();
    }

    public abstract void received(ActionInvocation invocation, ConnectionInfo connectionInfo);
}
