// Stand-in for Cling 2.x (org.fourthline.cling), which Maven Central does not serve: only the members this app calls.
package org.fourthline.cling.support.model;

/** protocol:network:contentFormat:additionalInfo, e.g. http-get:*:video/mp4:* */
public class ProtocolInfo {

    private final String mProtocol;
    private final String mNetwork;
    private final String mContentFormat;
    private final String mAdditionalInfo;

    public ProtocolInfo(String s) {
        // Missing fields become "*" here; Cling throws InvalidValueException unless the string has
        // exactly four.
        String[] parts = s.trim().split(":", 4);
        mProtocol = parts.length > 0 ? parts[0] : "*";
        mNetwork = parts.length > 1 ? parts[1] : "*";
        mContentFormat = parts.length > 2 ? parts[2] : "*";
        mAdditionalInfo = parts.length > 3 ? parts[3] : "*";
    }

    public String getProtocol() {
        return mProtocol;
    }

    public String getNetwork() {
        return mNetwork;
    }

    public String getContentFormat() {
        return mContentFormat;
    }

    public String getAdditionalInfo() {
        return mAdditionalInfo;
    }

    @Override
    public String toString() {
        return mProtocol + ":" + mNetwork + ":" + mContentFormat + ":" + mAdditionalInfo;
    }
}
