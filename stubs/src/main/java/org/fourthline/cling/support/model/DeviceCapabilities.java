// Stand-in for Cling 2.x (org.fourthline.cling), which Maven Central does not serve: only the members this app calls.
package org.fourthline.cling.support.model;

/** Storage media a renderer can play or record, as the comma-separated strings it answers. */
public class DeviceCapabilities {

    private final String mPlayMedia;
    private final String mRecMedia;
    private final String mRecQualityModes;

    public DeviceCapabilities(String playMedia, String recMedia, String recQualityModes) {
        mPlayMedia = playMedia;
        mRecMedia = recMedia;
        mRecQualityModes = recQualityModes;
    }

    public String getPlayMediaString() {
        return mPlayMedia;
    }

    public String getRecMediaString() {
        return mRecMedia;
    }

    public String getRecQualityModesString() {
        return mRecQualityModes;
    }
}
