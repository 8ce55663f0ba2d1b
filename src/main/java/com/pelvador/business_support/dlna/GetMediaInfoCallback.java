/*
 * Cling callback for the AVTransport GetMediaInfo action, submitted by DMCControl.getMediaInfo.
 */
package com.pelvador.business_support.dlna;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.avtransport.callback.GetMediaInfo;
import org.fourthline.cling.support.model.MediaInfo;

/**
 * 
 * 视频的信息
 */
public class GetMediaInfoCallback extends GetMediaInfo{

    public GetMediaInfoCallback(Service service) {
        super(service);

    }

    /**
     * MediaInfo is dropped here, so getMediaInfo() gives callers no result.
     */
    @Override
    public void received(ActionInvocation actionInvocation, MediaInfo mediaInfo) {



    }

    /**
     * Failure is ignored as well, so callers cannot tell a failed query from a successful one.
     */
    @Override
    public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {

    }

}
