/*
 * Cling callback for the ConnectionManager GetCurrentConnectionInfo action, created by
 * DMCControl.getCurrentConnectionInfo with the control point and a connection ID.
 */
package com.pelvador.business_support.dlna;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.connectionmanager.callback.GetCurrentConnectionInfo;

/**
 * 
 * 获取连接管理器
 */
public class GetCurrentConnectionInfoCallback extends GetCurrentConnectionInfo{

    protected GetCurrentConnectionInfoCallback(Service actionService,
                                               ControlPoint controlPoint, int connectionID) {
        super(actionService, controlPoint, connectionID);
    }

    /**
     * Failure is ignored: the caller gets no error and no listener is involved.
     */
    @Override
    public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {

    }

    /**
     * The received ConnectionInfo is discarded, so the query has no visible effect in the app.
     */
    @Override
    public void received(ActionInvocation invocation,
                         org.fourthline.cling.support.model.ConnectionInfo connectionInfo) {


    }

}
