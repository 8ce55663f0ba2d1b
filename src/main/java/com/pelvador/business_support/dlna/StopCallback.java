/*
 * Cling callback for the AVTransport Stop action submitted by DMCControl.stop; it reports the
 * outcome to the listener as onStop() on success or error 50003 on failure.
 */
package com.pelvador.business_support.dlna;

import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.avtransport.callback.Stop;

/**
 * 停止
 */
public class StopCallback extends Stop{
    /**
     * May be null; both outcomes are then silent.
     */
    private DMCControlListener controlListener;
    public StopCallback(Service service,DMCControlListener controlListener) {
        super(service);
        this.controlListener = controlListener;
    }

    @Override
    public void success(org.fourthline.cling.model.action.ActionInvocation invocation) {
        // Cling's base success handling runs before the listener is told.
        super.success(invocation);
        if (null != controlListener){
            controlListener.onStop();
        }
    }
    @Override
    public void failure(org.fourthline.cling.model.action.ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
        if (null != controlListener){
            controlListener.onError(50003,"stop failed");
        }
    }

}
