package com.pelvador.business_support.dlna;

import org.fourthline.cling.b.c.j;
import org.fourthline.cling.b.d.o;
import org.fourthline.cling.d.a.a.e;

/**
 * 暂停
 */
public class PauseCallback extends e{
    DMCControlListener controlListener;
    public PauseCallback(o service,DMCControlListener controlListener) {
        super(service);
        this.controlListener = controlListener;
    }

    /**
     * super.success runs first. onPause fires only if a listener was set when pause() ran.
     */
    @Override
    public void success(org.fourthline.cling.b.a.e invocation) {
        super.success(invocation);
        if (null != controlListener){
            controlListener.onPause();
        }
    }
    @Override
    public void failure(org.fourthline.cling.b.a.e invocation, j operation, String defaultMsg) {
        // 50002 marks a pause failure.
        if (null != controlListener){
            controlListener.onError(50002,"pause failed");
        }
    }

}
