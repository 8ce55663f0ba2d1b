/*
 * Cling callback for the RenderingControl GetVolume action, submitted by DMCControl.getVolume
 * together with its handler.
 */
package com.pelvador.business_support.dlna;

import android.os.Handler;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.renderingcontrol.callback.GetVolume;

/**
 * 获取音量
 */
public class GetVolumeCallback extends GetVolume{

    private Handler handler;
    public GetVolumeCallback(Service service,Handler handler) {
        super(service);
        this.handler = handler;
    }

    /**
     * The renderer's currentVolume is not forwarded, so DMCControl's own volume value stays as it
     * was.
     */
    @Override
    public void received(ActionInvocation actionInvocation, int currentVolume) {


    }

    /**
     * Failures are silent.
     */
    @Override
    public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {

    }


}
