/*
 * Cling callback for the AVTransport Play action, the last step of DMCControl's start chain; it
 * reports success as onStart() and failure as error 50001 to the listener.
 */
package com.pelvador.business_support.dlna;

import android.util.Log;

import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.avtransport.callback.Play;

/**
 * 播放
 */

public class PlayerCallback extends Play {
    /**
     * May be null; notifications are then skipped.
     */
    private DMCControlListener controlListener;
    public PlayerCallback(Service service, DMCControlListener controlListener) {
        super(service);
        this.controlListener = controlListener;
    }

    @Override
    public void success(org.fourthline.cling.model.action.ActionInvocation invocation) {
        // Cling's base success handling runs before the listener gets onStart().
        super.success(invocation);
        Log.e("play success", "play success");
        if (null != controlListener){
            controlListener.onStart();
        }
    }

    @Override
    public void failure(org.fourthline.cling.model.action.ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
        if (null != controlListener){
            controlListener.onError(50001,"play failed");
        }
        Log.e("play failed", "play failed");
    }

    /**
     * Delegates to cling's action execution, which invokes the action and then calls success or
     * failure.
     */
    @Override
    public void run() {
        super.run();
    }

}
