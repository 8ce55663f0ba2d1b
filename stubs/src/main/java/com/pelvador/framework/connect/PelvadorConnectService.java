// Stand-in for the live-lesson SDK's connection service (com.pelvador.framework.connect.PelvadorConnectService):
// only the listener type the app implements.
package com.pelvador.framework.connect;

import com.pelvador.message.ConnectServer;

public class PelvadorConnectService {

    public static final int SERVER_CHAT = 1;
    public static final int SERVER_MSG = 2;

    public interface OnConnectStateChangedListener {
        void onStateChanged(ConnectServer.State state, int serverType);
    }
}
