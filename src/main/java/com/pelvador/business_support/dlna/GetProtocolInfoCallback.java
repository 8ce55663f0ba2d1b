/*
 * Asks a UPnP renderer's ConnectionManager which formats it accepts, and turns the reply into a
 * single handler message. received scans the sink protocol list for a content format that matches
 * the requested MIME type, then posts CONNECTIONSUCESSED or CONNECTIONFAILED. A failed action
 * posts CONNECTIONFAILED, so either outcome ends in one of the two messages.
 */
package com.pelvador.business_support.dlna;

import android.os.Handler;
import android.util.Log;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.connectionmanager.callback.GetProtocolInfo;
import org.fourthline.cling.support.model.ProtocolInfo;
import org.fourthline.cling.support.model.ProtocolInfos;

/**
 * 获取设备支持的格式，能播放 requestPlayMimeType 时连接成功
 */
public class GetProtocolInfoCallback extends GetProtocolInfo {
    private Handler handler;
    private String requestPlayMimeType;

    /**
     * handler 收到 CONNECTIONSUCESSED 或 CONNECTIONFAILED，DMCControl 传入 mHandle
     */
    public GetProtocolInfoCallback(Service service, ControlPoint controlPoint,
                                   String requestPlayMimeType, Handler handler) {
        super(service, controlPoint);
        this.requestPlayMimeType = requestPlayMimeType;
        this.handler = handler;
    }

    @Override
    public void received(ActionInvocation actionInvocation, ProtocolInfos sinkProtocolInfos,
                         ProtocolInfos sourceProtocolInfos) {
        // "video/*" 匹配任一 video/ 格式
        String wanted = requestPlayMimeType == null ? "" : requestPlayMimeType;
        String prefix = wanted.endsWith("/*") ? wanted.substring(0, wanted.length() - 1) : null;
        boolean supported = false;
        if (sinkProtocolInfos != null) {
            for (ProtocolInfo info : sinkProtocolInfos) {
                String format = info.getContentFormat();
                if (format == null) {
                    continue;
                }
                // A sink that advertises "*" accepts anything. Only the content format is
                // compared, not the protocol or network fields. A null requested type becomes "",
                // which matches only a "*" or an empty format.
                if ("*".equals(format) || format.equals(wanted) || (prefix != null && format.startsWith(prefix))) {
                    supported = true;
                    break;
                }
            }
        }
        Log.e("GetProtocolInfo", "sink:" + sinkProtocolInfos + " want:" + wanted + " " + supported);
        handler.sendEmptyMessage(supported ? DMCControl.CONNECTIONSUCESSED : DMCControl.CONNECTIONFAILED);
    }

    @Override
    public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
        Log.e("GetProtocolInfo", "failed " + defaultMsg);
        handler.sendEmptyMessage(DMCControl.CONNECTIONFAILED);
    }
}
