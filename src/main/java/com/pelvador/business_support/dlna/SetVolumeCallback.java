/*
 * Cling callback for the RenderingControl SetVolume action, submitted by DMCControl.setVolume with
 * the value it was given.
 */
package com.pelvador.business_support.dlna;

import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.renderingcontrol.callback.SetVolume;

/**
 * 设置音量大小
 */

public class SetVolumeCallback extends SetVolume {
    public SetVolumeCallback(Service service, long desiredVolume) {
        super(service, desiredVolume);
    }

    /**
     * Failure is silent, so volumeUp/volumeDowm keep their new local value even if the renderer
     * rejects it.
     */
    @Override
    public void failure(org.fourthline.cling.model.action.ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {

    }

}
