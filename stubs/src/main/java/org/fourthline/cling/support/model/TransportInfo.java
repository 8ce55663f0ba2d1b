// Stand-in for Cling 2.x (org.fourthline.cling), which Maven Central does not serve: only the members this app calls.
package org.fourthline.cling.support.model;

public class TransportInfo {

    private final TransportState mCurrentTransportState;
    private final TransportStatus mCurrentTransportStatus;
    private final String mCurrentSpeed;

    public TransportInfo(TransportState state, TransportStatus status, String speed) {
        mCurrentTransportState = state;
        mCurrentTransportStatus = status;
        mCurrentSpeed = speed;
    }

    public TransportState getCurrentTransportState() {
        return mCurrentTransportState;
    }

    public TransportStatus getCurrentTransportStatus() {
        return mCurrentTransportStatus;
    }

    public String getCurrentSpeed() {
        return mCurrentSpeed;
    }
}
