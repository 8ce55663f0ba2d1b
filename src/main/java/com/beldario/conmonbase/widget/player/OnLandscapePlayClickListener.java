/*
 * Callbacks for landscape answering: an option tapped by position, and an answer submitted.
 */
package com.beldario.conmonbase.widget.player;

public interface OnLandscapePlayClickListener {
    void onLandscapeItemClickLitener(int position);
    void onLandscapeSumitLitener(String answer);
}
