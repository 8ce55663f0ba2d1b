package com.pelvador.business_support.dlna;

import org.fourthline.cling.b.a.e;
import org.fourthline.cling.b.c.j;
import org.fourthline.cling.b.d.o;
import org.fourthline.cling.d.d.a.a_2;

/**
 * 是否静音
 */
public class GetMuteCallback extends a_2{

    /**
     * DMCControl passes the RenderingControl service. Neither override reports a result.
     */
    public GetMuteCallback(o service) {
        super(service);
    }

    @Override
    public void received(e invocation, boolean currentMute) {

    }

    @Override
    public void failure(e invocation, j operation, String defaultMsg) {

    }

}
