// Stand-in for GSYVideoPlayer 7.x (com.shuyu.gsyvideoplayer), which Maven Central does not serve: only the members this app calls.
package com.shuyu.gsyvideoplayer.utils;

/**
 * Global decoding options.
 */
public class GSYVideoType {

    private static boolean sMediaCodec = false;

    /** Turns hardware decoding off (the default). */
    public static void disableMediaCodec() {
        sMediaCodec = false;
    }

    public static boolean isMediaCodec() {
        return sMediaCodec;
    }
}
