package com.pelvador.business_support.dlna;

import android.os.Handler;
import android.util.Log;

import org.fourthline.cling.b.a.e;
import org.fourthline.cling.b.c.j;
import org.fourthline.cling.b.d.o;
import org.fourthline.cling.d.a.a.d;
import org.fourthline.cling.d.c.m;

/**
 * 获取播放状态
 */
public class GetTransportInfoCallback extends d{
    private Handler handler;
    private boolean isOnlyGetState;
    /**
     * handler must not be null; both overrides post to it. DMCControl passes mHandle.
     */
    public GetTransportInfoCallback(o service,Handler handler,boolean isOnlyGetState) {
        super(service);
        this.handler = handler;
        this.isOnlyGetState = isOnlyGetState;
    }

    @Override
    public void received(e actionInvocation, m transportInfo) {
        Log.e("GetTransportInfo", transportInfo.RO() + "");
        Log.e("GetTransportInfo", transportInfo.RP() + "");
        Log.e("isOnlyGetState", Boolean.toString(isOnlyGetState));
        // SETURL is sent for any reported state, so setAvURL follows every successful query.
        handler.sendEmptyMessage(DMCControl.SETURL);
    }

    @Override
    public void failure(e invocation, j operation, String defaultMsg) {
        // PLAYVIDEOFAILED clears isConnected and reports 50001 to the listener.
        handler.sendEmptyMessage(DMCControl.PLAYVIDEOFAILED);
    }

}
