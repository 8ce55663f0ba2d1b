/*
 * Cling callback for the AVTransport Seek action submitted by DMCControl.seekToPosition; only
 * failure is reported, as error 50005, while success keeps cling's default handling and does not
 * notify the listener.
 */
package com.pelvador.business_support.dlna;

import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.avtransport.callback.Seek;
import org.fourthline.cling.support.model.SeekMode;

/**
 * 设置进度回调 seek
 */

public class SeekCallback extends Seek {
    /**
     * May be null, in which case a failed seek goes unreported.
     */
    private DMCControlListener controlListener;
    public SeekCallback(Service service, String relTime, DMCControlListener controlListener) {
        // Seeks in REL_TIME mode. relTime is sent as given.
        super(service, SeekMode.REL_TIME, relTime);
        this.controlListener = controlListener;
    }

    @Override
    public void failure(org.fourthline.cling.model.action.ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
        if (null != controlListener){
            controlListener.onError(50005,"seek failed");
        }
    }
}
