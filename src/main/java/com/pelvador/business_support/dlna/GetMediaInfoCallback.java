package com.pelvador.business_support.dlna;

import org.fourthline.cling.b.a.e;
import org.fourthline.cling.b.c.j;
import org.fourthline.cling.b.d.o;
import org.fourthline.cling.d.a.a.b_2;
import org.fourthline.cling.d.c.d;

/**
 * 
 * 视频的信息
 */
public class GetMediaInfoCallback extends b_2{

    /**
     * DMCControl passes the AVTransport service. received and failure ignore their arguments.
     */
    public GetMediaInfoCallback(o service) {
        super(service);

    }

    @Override
    public void received(e actionInvocation, d mediaInfo) {



    }

    @Override
    public void failure(e invocation, j operation, String defaultMsg) {

    }

}
