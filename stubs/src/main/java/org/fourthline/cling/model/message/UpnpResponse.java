// Stand-in for Cling 2.x (org.fourthline.cling), which Maven Central does not serve: only the members this app calls.
package org.fourthline.cling.model.message;

/** Status line of a device's answer. */
public class UpnpResponse {

    private final int mStatusCode;
    private final String mStatusMessage;

    public UpnpResponse(int statusCode, String statusMessage) {
        mStatusCode = statusCode;
        mStatusMessage = statusMessage;
    }

    public int getStatusCode() {
        return mStatusCode;
    }

    public String getStatusMessage() {
        return mStatusMessage;
    }

    public boolean isFailed() {
        return mStatusCode >= 300;
    }

    public String getResponseDetails() {
        return mStatusCode + " " + mStatusMessage;
    }

    @Override
    public String toString() {
        return getResponseDetails();
    }
}
