/*
 * Cling callback for the AVTransport Pause action, submitted by DMCControl.pause, that tells the
 * DMCControlListener how the pause went.
 */
package com.pelvador.business_support.dlna;

import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.avtransport.callback.Pause;

/**
 * 暂停
 */
public class PauseCallback extends Pause{
    DMCControlListener controlListener;
    public PauseCallback(Service service,DMCControlListener controlListener) {
        super(service);
        this.controlListener = controlListener;
    }

    @Override
    public void success(org.fourthline.cling.model.action.ActionInvocation invocation) {
        // Cling's own success handling runs first, then the listener, if set, gets onPause().
        super.success(invocation);
        if (null != controlListener){
            controlListener.onPause();
        }
    }
    @Override
    public void failure(org.fourthline.cling.model.action.ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
        // Failure maps to error 50002 without the UPnP details.
        if (null != controlListener){
            controlListener.onError(50002,"pause failed");
        }
    }

}
