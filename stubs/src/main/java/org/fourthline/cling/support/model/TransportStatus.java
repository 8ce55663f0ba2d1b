// Stand-in for Cling 2.x (org.fourthline.cling), which Maven Central does not serve: only the members this app calls.
package org.fourthline.cling.support.model;

public enum TransportStatus {
    OK, ERROR_OCCURRED, CUSTOM;

    public static TransportStatus valueOrCustomOf(String s) {
        try {
            return valueOf(s);
        } catch (RuntimeException e) {
            return CUSTOM;
        }
    }
}
