// Stand-in for Cling 2.x (org.fourthline.cling), which Maven Central does not serve: only the members this app calls.
package org.fourthline.cling.support.model;

public enum TransportState {
    STOPPED, PLAYING, TRANSITIONING, PAUSED_PLAYBACK, PAUSED_RECORDING, RECORDING, NO_MEDIA_PRESENT, CUSTOM;

    public static TransportState valueOrCustomOf(String s) {
        try {
            return valueOf(s);
        } catch (RuntimeException e) {
            return CUSTOM;
        }
    }
}
