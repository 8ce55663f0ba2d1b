/*
 * Single callback with no arguments, named for moving to the next video.
 */
package com.beldario.conmonbase.widget.player;

public interface OnVideoNextItemListener {
    void onNextVideo();
}
