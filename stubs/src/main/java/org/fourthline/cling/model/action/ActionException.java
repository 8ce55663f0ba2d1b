// Stand-in for Cling 2.x (org.fourthline.cling), which Maven Central does not serve: only the members this app calls.
package org.fourthline.cling.model.action;

/** A UPnP error a device answered an action with (e.g. 701 Transition not available). */
public class ActionException extends Exception {

    private final int mErrorCode;

    public ActionException(int errorCode, String message) {
        super(message);
        mErrorCode = errorCode;
    }

    public int getErrorCode() {
        return mErrorCode;
    }
}
