// Stand-in for Cling 2.x (org.fourthline.cling), which Maven Central does not serve: only the members this app calls.
package org.fourthline.cling.support.model;

/**
 * Holds only four outputs; Cling's MediaInfo also keeps the next URI, play medium and write
 * status.
 */
public class MediaInfo {

    private final String mCurrentURI;
    private final String mCurrentURIMetaData;
    private final long mNumberOfTracks;
    private final String mMediaDuration;

    public MediaInfo(String currentURI, String currentURIMetaData, long numberOfTracks, String mediaDuration) {
        mCurrentURI = currentURI;
        mCurrentURIMetaData = currentURIMetaData;
        mNumberOfTracks = numberOfTracks;
        mMediaDuration = mediaDuration;
    }

    public String getCurrentURI() {
        return mCurrentURI;
    }

    public String getCurrentURIMetaData() {
        return mCurrentURIMetaData;
    }

    public long getNumberOfTracks() {
        return mNumberOfTracks;
    }

    public String getMediaDuration() {
        return mMediaDuration;
    }
}
