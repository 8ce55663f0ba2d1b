package com.pelvador.business_support.dlna;

import org.fourthline.cling.a.b_2;
import org.fourthline.cling.b.a.e;
import org.fourthline.cling.b.c.j;
import org.fourthline.cling.b.d.o;
import org.fourthline.cling.d.b.a.a_2;

/**
 * 
 * 获取连接管理器
 */
public class GetCurrentConnectionInfoCallback extends a_2{

    /**
     * Protected, so it is created from this package, as DMCControl does. connectionID is passed
     * through unchanged.
     */
    protected GetCurrentConnectionInfoCallback(o actionService,
                                               b_2 controlPoint, int connectionID) {
        super(actionService, controlPoint, connectionID);
    }

    @Override
    public void failure(e invocation, j operation, String defaultMsg) {

    }

    @Override
    public void received(e invocation,
                         org.fourthline.cling.d.c.b_2 connectionInfo) {


    }

}
