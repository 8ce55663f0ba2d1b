package com.pelvador.business_support.dlna;

import android.os.Handler;

import org.fourthline.cling.b.c.j;
import org.fourthline.cling.b.d.o;
import org.fourthline.cling.d.a.a.h;

/**
 * 设置播放地址回调
 */

public class SetAVTransportURIActionCallback extends h {
    private Handler handler;

    public SetAVTransportURIActionCallback(o service, String mediaItemDetail,
                                    String mediaMetaData, Handler handler) {
        super(service, mediaItemDetail, mediaMetaData);
        this.handler = handler;
    }

    @Override
    public void failure(org.fourthline.cling.b.a.e invocation, j operation, String defaultMsg) {
        // Sends PLAYVIDEOFAILED, which clears isConnected in DMCControl.
        handler.sendEmptyMessage(DMCControl.PLAYVIDEOFAILED);
    }

    @Override
    public void success(org.fourthline.cling.b.a.e invocation) {
        super.success(invocation);

        // Sleeps 2000 ms on the callback thread before sending PLAY. If the sleep throws, PLAY is
        // never sent.
        try {
            Thread.sleep(2000);
            handler.sendEmptyMessage(DMCControl.PLAY);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
