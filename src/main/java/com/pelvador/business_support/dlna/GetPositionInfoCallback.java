/*
 * Cling callback for the AVTransport GetPositionInfo action that forwards the renderer's playback
 * position to the DMCControlListener given by DMCControl.getPositionInfo.
 */
package com.pelvador.business_support.dlna;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.avtransport.callback.GetPositionInfo;

/**
 * 获取当前进度
 */
public class GetPositionInfoCallback extends GetPositionInfo{
    /**
     * May be null; both outcomes are then dropped.
     */
    private DMCControlListener controlListener;
    public GetPositionInfoCallback(Service service,DMCControlListener controlListener) {
        super(service);
        this.controlListener = controlListener;
    }

    @Override
    public void received(ActionInvocation invocation, org.fourthline.cling.support.model.PositionInfo positionInfo) {
        if (null != controlListener){
            // Reports elapsed and total track time in whole seconds, as cling's PositionInfo
            // converts them from the renderer's time strings.
            controlListener.currentPosition(positionInfo.getTrackElapsedSeconds(),positionInfo.getTrackDurationSeconds());
        }
    }

    @Override
    public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
        // Failure becomes error 50004; the UPnP response and message are not passed on.
        if (null != controlListener){
            controlListener.onError(50004,"get positionInfo failed");
        }
    }

}
