// Stand-in for the live-lesson SDK's message subscriber (com.pelvador.framework.connect.IVHService):
// what framework.PelvadorSDK.join/leave register.
package com.pelvador.framework.connect;

import com.pelvador.message.ConnectServer;

public interface IVHService {

    /** The channel (room) whose messages this service receives. */
    String getChannelId();

    void onMessage(String message);

    void onConnectStateChanged(ConnectServer.State state, int serverType);
}
