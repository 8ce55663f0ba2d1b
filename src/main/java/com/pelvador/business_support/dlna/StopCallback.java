package com.pelvador.business_support.dlna;

import org.fourthline.cling.b.c.j;
import org.fourthline.cling.b.d.o;
import org.fourthline.cling.d.a.a.i;

/**
 * 停止
 */
public class StopCallback extends i{
    private DMCControlListener controlListener;
    public StopCallback(o service,DMCControlListener controlListener) {
        super(service);
        this.controlListener = controlListener;
    }

    /**
     * super.success runs first. onStop fires only if a listener was set when stop() ran.
     */
    @Override
    public void success(org.fourthline.cling.b.a.e invocation) {
        super.success(invocation);
        if (null != controlListener){
            controlListener.onStop();
        }
    }
    @Override
    public void failure(org.fourthline.cling.b.a.e invocation, j operation, String defaultMsg) {
        // 50003 marks a stop failure.
        if (null != controlListener){
            controlListener.onError(50003,"stop failed");
        }
    }

}
