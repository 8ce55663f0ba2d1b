package com.pelvador.business_support.dlna;

import org.fourthline.cling.b.c.j;
import org.fourthline.cling.b.d.o;
import org.fourthline.cling.d.d.a.c;

/**
 * 设置是否静音
 */
public class SetMuteCallback extends c {

    /**
     * DMCControl passes the RenderingControl service and the requested mute state.
     */
    public SetMuteCallback(o service, boolean desiredMute) {
        super(service, desiredMute);

    }

    /**
     * Failures are ignored, so setMute callers get no error.
     */
    @Override
    public void failure(org.fourthline.cling.b.a.e invocation, j operation, String defaultMsg) {

    }

}
