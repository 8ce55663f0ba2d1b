package com.pelvador.business_support.dlna;

import org.fourthline.cling.b.a.e;
import org.fourthline.cling.b.c.j;
import org.fourthline.cling.b.d.o;
import org.fourthline.cling.d.a.a.c;

/**
 * 获取当前进度
 */
public class GetPositionInfoCallback extends c{
    private DMCControlListener controlListener;
    /**
     * The listener may be null and is checked before every use.
     */
    public GetPositionInfoCallback(o service,DMCControlListener controlListener) {
        super(service);
        this.controlListener = controlListener;
    }

    @Override
    public void received(e invocation, org.fourthline.cling.d.c.e positionInfo) {
        if (null != controlListener){
            // Passes RK() first and RJ() second, in the order currentPosition expects.
            controlListener.currentPosition(positionInfo.RK(),positionInfo.RJ());
        }
    }

    @Override
    public void failure(e invocation, j operation, String defaultMsg) {
        // 50004 marks a position query failure.
        if (null != controlListener){
            controlListener.onError(50004,"get positionInfo failed");
        }
    }

}
