/*
 * Cling callback for the AVTransport SetAVTransportURI action that advances DMCControl's start
 * chain: success waits two seconds and posts PLAY, failure posts PLAYVIDEOFAILED, both to the
 * handler passed in by setAvURL().
 */
package com.pelvador.business_support.dlna;

import android.os.Handler;

import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.avtransport.callback.SetAVTransportURI;

/**
 * 设置播放地址回调
 */

public class SetAVTransportURIActionCallback extends SetAVTransportURI {
    private Handler handler;

    /**
     * mediaItemDetail is the media URI and mediaMetaData its metadata, both handed to cling
     * unchanged.
     */
    public SetAVTransportURIActionCallback(Service service, String mediaItemDetail,
                                    String mediaMetaData, Handler handler) {
        super(service, mediaItemDetail, mediaMetaData);
        this.handler = handler;
    }

    @Override
    public void failure(org.fourthline.cling.model.action.ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
        handler.sendEmptyMessage(DMCControl.PLAYVIDEOFAILED);
    }

    @Override
    public void success(org.fourthline.cling.model.action.ActionInvocation invocation) {
        super.success(invocation);

        try {
            // Blocks the thread that delivers this callback for two seconds before PLAY is posted;
            // an interrupt lands in the catch and skips the post.
            Thread.sleep(2000);
            handler.sendEmptyMessage(DMCControl.PLAY);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
