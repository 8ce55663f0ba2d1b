// Stand-in for GSYVideoPlayer 7.x (com.shuyu.gsyvideoplayer), which Maven Central does not serve: only the members this app calls.
package com.shuyu.gsyvideoplayer.listener;

/**
 * What the media layer (GSYVideoManager) reports to the player that currently owns it.
 */
public interface GSYMediaPlayerListener {

    /** The source is ready and playback starts. */
    void onPrepared();

    /** Playback reached the end of the source. */
    void onAutoCompletion();

    /** The media was taken by another player or released; this player goes back to idle. */
    void onCompletion();

    /** The source could not be played. */
    void onError(int what, int extra);

    /** Asked to leave fullscreen (back key). */
    void onBackFullscreen();
}
