// Stand-in for Cling 2.x (org.fourthline.cling), which Maven Central does not serve: only the members this app calls.
package org.fourthline.cling.support.model;

public class ConnectionInfo {

    public enum Status {
        OK, ContentFormatMismatch, InsufficientBandwidth, UnreliableChannel, Unknown
    }

    public enum Direction {
        Output, Input
    }

    private final int mConnectionID;
    private final int mRcsID;
    private final int mAvTransportID;
    private final ProtocolInfo mProtocolInfo;
    /**
     * A plain string here; Cling keeps this as a ServiceReference.
     */
    private final String mPeerConnectionManager;
    private final int mPeerConnectionID;
    private final Direction mDirection;
    /**
     * Final and without a setter here; in Cling the status can change later through
     * setConnectionStatus.
     */
    private final Status mConnectionStatus;

    public ConnectionInfo(int connectionID, int rcsID, int avTransportID, ProtocolInfo protocolInfo,
                          String peerConnectionManager, int peerConnectionID, Direction direction,
                          Status connectionStatus) {
        mConnectionID = connectionID;
        mRcsID = rcsID;
        mAvTransportID = avTransportID;
        mProtocolInfo = protocolInfo;
        mPeerConnectionManager = peerConnectionManager;
        mPeerConnectionID = peerConnectionID;
        mDirection = direction;
        mConnectionStatus = connectionStatus;
    }

    public int getConnectionID() {
        return mConnectionID;
    }

    public int getRcsID() {
        return mRcsID;
    }

    public int getAvTransportID() {
        return mAvTransportID;
    }

    public ProtocolInfo getProtocolInfo() {
        return mProtocolInfo;
    }

    public String getPeerConnectionManager() {
        return mPeerConnectionManager;
    }

    public int getPeerConnectionID() {
        return mPeerConnectionID;
    }

    public Direction getDirection() {
        return mDirection;
    }

    public Status getConnectionStatus() {
        return mConnectionStatus;
    }
}
