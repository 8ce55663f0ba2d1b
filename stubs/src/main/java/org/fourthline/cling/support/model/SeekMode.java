// Stand-in for Cling 2.x (org.fourthline.cling), which Maven Central does not serve: only the members this app calls.
package org.fourthline.cling.support.model;

/** Unit of a Seek target. */
public enum SeekMode {
    TRACK_NR("TRACK_NR"),
    ABS_TIME("ABS_TIME"),
    REL_TIME("REL_TIME"),
    ABS_COUNT("ABS_COUNT"),
    REL_COUNT("REL_COUNT"),
    CHANNEL_FREQ("CHANNEL_FREQ"),
    TAPE_INDEX("TAPE-INDEX"),
    FRAME("FRAME");

    private final String mProtocolString;

    SeekMode(String protocolString) {
        mProtocolString = protocolString;
    }

    @Override
    public String toString() {
        return mProtocolString;
    }

    public static SeekMode valueOrExceptionOf(String s) {
        for (SeekMode mode : values()) {
            if (mode.mProtocolString.equals(s)) {
                return mode;
            }
        }
        throw new IllegalArgumentException("Invalid seek mode string: " + s);
    }
}
