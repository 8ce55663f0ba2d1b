/*
 * Cling callback for the RenderingControl GetMute action, submitted by DMCControl.getMute; neither
 * outcome is passed on.
 */
package com.pelvador.business_support.dlna;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.renderingcontrol.callback.GetMute;

/**
 * 是否静音
 */
public class GetMuteCallback extends GetMute{

    public GetMuteCallback(Service service) {
        super(service);
    }

    /**
     * currentMute is neither stored nor forwarded.
     */
    @Override
    public void received(ActionInvocation invocation, boolean currentMute) {

    }

    /**
     * Failures are silent.
     */
    @Override
    public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {

    }

}
