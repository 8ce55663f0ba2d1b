// Stand-in for Cling 2.x (org.fourthline.cling), which Maven Central does not serve: only the members this app calls.
package org.fourthline.cling.controlpoint;

import android.util.Log;

import org.fourthline.cling.model.action.ActionException;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.RemoteDevice;

/**
 * One action sent to a device. run() hands it to the device the action's service belongs to, if
 * the control point's registry knows that device, and reports success or failure.
 */
public abstract class ActionCallback implements Runnable {

    protected final ActionInvocation actionInvocation;
    protected ControlPoint controlPoint;

    protected ActionCallback(ActionInvocation actionInvocation) {
        this.actionInvocation = actionInvocation;
    }

    protected ActionCallback(ActionInvocation actionInvocation, ControlPoint controlPoint) {
        this.actionInvocation = actionInvocation;
        this.controlPoint = controlPoint;
    }

    public ActionInvocation getActionInvocation() {
        return actionInvocation;
    }

    public ControlPoint getControlPoint() {
        return controlPoint;
    }

    public ActionCallback setControlPoint(ControlPoint controlPoint) {
        this.controlPoint = controlPoint;
        return this;
    }

    @Override
    public void run() {
        try {
            Device device = actionInvocation.getAction().getService().getDevice();
            // Unlike Cling, which sends the action over the network and does not look the device
            // up in the registry, this stub answers only a RemoteDevice that the control point's
            // registry still holds. Any other case fails with no response, including a null
            // control point, where Cling throws IllegalStateException.
            boolean reachable = device instanceof RemoteDevice && controlPoint != null
                    && controlPoint.getRegistry().getDevice(device.getIdentity().getUdn(), false) != null;
            if (!reachable) {
                failure(actionInvocation, null, "Connection error or no response received");
                return;
            }
            ((RemoteDevice) device).invoke(actionInvocation);
            ActionException error = actionInvocation.getFailure();
            if (error == null) {
                success(actionInvocation);
            } else {
                UpnpResponse response = new UpnpResponse(500, "Internal Server Error");
                failure(actionInvocation, response, createDefaultFailureMessage(actionInvocation, response));
            }
        } catch (RuntimeException e) {
            Log.e("ActionCallback", "action callback threw: " + actionInvocation, e);
        }
    }

    protected String createDefaultFailureMessage(ActionInvocation invocation, UpnpResponse operation) {
        String message = "Error: ";
        ActionException error = invocation.getFailure();
        if (error != null) {
            message += error.getMessage() + " (" + error.getErrorCode() + ")";
        }
        if (operation != null) {
            message += " (HTTP response was: " + operation.getResponseDetails() + ")";
        }
        return message;
    }

    public abstract void success(ActionInvocation invocation);

    public abstract void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg);

    @Override
    public String toString() {
        return "(ActionCallback) " + actionInvocation;
    }
}
