// Stand-in for Cling 2.x (org.fourthline.cling), which Maven Central does not serve: only the members this app calls.
package org.fourthline.cling.support.renderingcontrol.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;

/** RenderingControl GetMute (Master channel); the state goes to received(). */
public abstract class GetMute extends ActionCallback {

    public GetMute(Service service) {
        super(new ActionInvocation(service.getAction("GetMute")));
        getActionInvocation().setInput("InstanceID", "0");
        getActionInvocation().setInput("Channel", "Master");
    }

    @Override
    public void success(ActionInvocation invocation) {
        String mute = String.valueOf(invocation.getOutput("CurrentMute"));
        received(invocation, "1".equals(mute) || "true".equalsIgnoreCase(mute));
    }

    public abstract void received(ActionInvocation actionInvocation, boolean currentMute);
}
