// Stand-in for the RTC SDK's stream (com.pelvador.vhallrtc.client.Stream): an id and its owner.
package com.pelvador.vhallrtc.client;

public class Stream {

    public String streamId;
    public final String userId;
    public final boolean local;

    public Stream(String streamId, String userId, boolean local) {
        this.streamId = streamId;
        this.userId = userId;
        this.local = local;
    }

    @Override
    public String toString() {
        return "Stream(" + streamId + ", " + userId + ")";
    }
}
