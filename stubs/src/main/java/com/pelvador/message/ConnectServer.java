// Stand-in for the live-lesson SDK's signalling connection (com.pelvador.message.ConnectServer):
// only its connection states.
package com.pelvador.message;

public class ConnectServer {

    public enum State {
        STATE_IDLE,
        STATE_CONNECTIONG,
        STATE_CONNECTED,
        STATE_DISCONNECT
    }
}
