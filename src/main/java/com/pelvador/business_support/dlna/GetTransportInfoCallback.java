/*
 * Cling callback for the AVTransport GetTransportInfo action that moves DMCControl's start chain
 * forward through its handler: any received reply, whatever transport state it reports, posts
 * SETURL, and failure posts PLAYVIDEOFAILED.
 */
package com.pelvador.business_support.dlna;

import android.os.Handler;
import android.util.Log;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.avtransport.callback.GetTransportInfo;
import org.fourthline.cling.support.model.TransportInfo;

/**
 * 获取播放状态
 */
public class GetTransportInfoCallback extends GetTransportInfo{
    /**
     * DMCControl's mHandle; messages posted to it are handled on that handler's thread.
     */
    private Handler handler;
    /**
     * Only logged; it does not change which message is posted.
     */
    private boolean isOnlyGetState;
    public GetTransportInfoCallback(Service service,Handler handler,boolean isOnlyGetState) {
        super(service);
        this.handler = handler;
        this.isOnlyGetState = isOnlyGetState;
    }

    @Override
    public void received(ActionInvocation actionInvocation, TransportInfo transportInfo) {
        Log.e("GetTransportInfo", transportInfo.getCurrentTransportState() + "");
        Log.e("GetTransportInfo", transportInfo.getCurrentTransportStatus() + "");
        Log.e("isOnlyGetState", Boolean.toString(isOnlyGetState));
        // Posting the message instead of calling DMCControl directly runs setAvURL() on the
        // handler's thread.
        handler.sendEmptyMessage(DMCControl.SETURL);
    }

    @Override
    public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
        handler.sendEmptyMessage(DMCControl.PLAYVIDEOFAILED);
    }

}
