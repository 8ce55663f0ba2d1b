package com.pelvador.business_support.dlna;

import org.fourthline.cling.b.c.j;
import org.fourthline.cling.b.d.o;
import org.fourthline.cling.d.a.a.g;
import org.fourthline.cling.d.c.k;

/**
 * 设置进度回调 seek
 */

public class SeekCallback extends g {
    private DMCControlListener controlListener;
    public SeekCallback(o service, String relTime, DMCControlListener controlListener) {
        // Seeks in REL_COUNT mode. relTime is sent as given.
        super(service, k.REL_COUNT, relTime);
        this.controlListener = controlListener;
    }

    @Override
    public void failure(org.fourthline.cling.b.a.e invocation, j operation, String defaultMsg) {
        if (null != controlListener){
            controlListener.onError(50005,"seek failed");
        }
    }
}
