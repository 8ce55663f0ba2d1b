// Stand-in for Cling 2.x (org.fourthline.cling), which Maven Central does not serve: only the members this app calls.
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.model.MediaInfo;

/** AVTransport GetMediaInfo; the answer goes to received(). */
public abstract class GetMediaInfo extends ActionCallback {

    public GetMediaInfo(Service service) {
        super(new ActionInvocation(service.getAction("GetMediaInfo")));
        getActionInvocation().setInput("InstanceID", "0");
    }

    @Override
    public void success(ActionInvocation invocation) {
        received(invocation, new MediaInfo(out(invocation, "CurrentURI"),
                out(invocation, "CurrentURIMetaData"), Long.parseLong(out(invocation, "NrTracks")),
                out(invocation, "MediaDuration")));
    }

    private static String out(ActionInvocation invocation, String name) {
        Object value = invocation.getOutput(name);
        return value == null ? "" : value.toString();
    }

    public abstract void received(ActionInvocation invocation, MediaInfo mediaInfo);
}
