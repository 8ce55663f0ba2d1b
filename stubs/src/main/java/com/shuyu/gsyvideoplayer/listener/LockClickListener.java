// Stand-in for GSYVideoPlayer 7.x (com.shuyu.gsyvideoplayer), which Maven Central does not serve: only the members this app calls.
package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

/**
 * Told when the fullscreen lock button is tapped; lock is the new state.
 */
public interface LockClickListener {
    void onClick(View view, boolean lock);
}
