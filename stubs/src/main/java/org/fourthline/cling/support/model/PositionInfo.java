// Stand-in for Cling 2.x (org.fourthline.cling), which Maven Central does not serve: only the members this app calls.
package org.fourthline.cling.support.model;

import org.fourthline.cling.model.ModelUtil;

public class PositionInfo {

    private final long mTrack;
    private final String mTrackDuration;
    private final String mTrackMetaData;
    private final String mTrackURI;
    private final String mRelTime;
    private final String mAbsTime;
    private final int mRelCount;
    private final int mAbsCount;

    public PositionInfo(long track, String trackDuration, String trackMetaData, String trackURI,
                        String relTime, String absTime, int relCount, int absCount) {
        mTrack = track;
        mTrackDuration = trackDuration;
        mTrackMetaData = trackMetaData;
        mTrackURI = trackURI;
        mRelTime = relTime;
        mAbsTime = absTime;
        mRelCount = relCount;
        mAbsCount = absCount;
    }

    public long getTrack() {
        return mTrack;
    }

    public String getTrackDuration() {
        return mTrackDuration;
    }

    public String getTrackMetaData() {
        return mTrackMetaData;
    }

    public String getTrackURI() {
        return mTrackURI;
    }

    public String getRelTime() {
        return mRelTime;
    }

    public String getAbsTime() {
        return mAbsTime;
    }

    public int getRelCount() {
        return mRelCount;
    }

    public int getAbsCount() {
        return mAbsCount;
    }

    /**
     * Unlike Cling, which gives 0 for a null duration or relative time, this and
     * getTrackElapsedSeconds hand the string straight to ModelUtil.fromTimeString.
     */
    public long getTrackDurationSeconds() {
        return ModelUtil.fromTimeString(mTrackDuration);
    }

    public long getTrackElapsedSeconds() {
        return ModelUtil.fromTimeString(mRelTime);
    }

    @Override
    public String toString() {
        return "(PositionInfo) Track: " + mTrack + " RelTime: " + mRelTime + " Duration: " + mTrackDuration;
    }
}
