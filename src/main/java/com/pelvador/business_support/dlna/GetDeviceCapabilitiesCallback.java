package com.pelvador.business_support.dlna;

import org.fourthline.cling.b.a.e;
import org.fourthline.cling.b.c.j;
import org.fourthline.cling.b.d.o;
import org.fourthline.cling.d.a.a.a_2;
import org.fourthline.cling.d.c.c;

/**
 * 
 * 获取播放能力
 */
public class GetDeviceCapabilitiesCallback extends a_2{

    /**
     * DMCControl passes the AVTransport service. received and failure ignore their arguments.
     */
    public GetDeviceCapabilitiesCallback(o service) {
        super(service);
    }

    @Override
    public void received(e invocation, c deviceCapabilities) {


    }

    @Override
    public void failure(e invocation, j operation, String defaultMsg) {

    }

}
