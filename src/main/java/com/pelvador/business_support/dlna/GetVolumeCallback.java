package com.pelvador.business_support.dlna;

import android.os.Handler;

import org.fourthline.cling.b.a.e;
import org.fourthline.cling.b.c.j;
import org.fourthline.cling.b.d.o;
import org.fourthline.cling.d.d.a.b_2;

/**
 * 获取音量
 */
public class GetVolumeCallback extends b_2{

    private Handler handler;
    /**
     * Created by DMCControl.getVolume with the RenderingControl service and mHandle.
     */
    public GetVolumeCallback(o service,Handler handler) {
        super(service);
        this.handler = handler;
    }

    @Override
    public void received(e actionInvocation, int currentVolume) {


    }

    @Override
    public void failure(e invocation, j operation, String defaultMsg) {

    }


}
