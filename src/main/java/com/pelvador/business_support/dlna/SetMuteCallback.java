/*
 * Cling callback for the RenderingControl SetMute action, submitted by DMCControl.setMute with the
 * desired mute state.
 */
package com.pelvador.business_support.dlna;

import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.renderingcontrol.callback.SetMute;

/**
 * 设置是否静音
 */
public class SetMuteCallback extends SetMute {

    public SetMuteCallback(Service service, boolean desiredMute) {
        super(service, desiredMute);

    }

    /**
     * Failures are swallowed; success keeps cling's default handling.
     */
    @Override
    public void failure(org.fourthline.cling.model.action.ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {

    }

}
