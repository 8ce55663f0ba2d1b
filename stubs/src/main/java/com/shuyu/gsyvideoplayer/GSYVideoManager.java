// Stand-in for GSYVideoPlayer 7.x (com.shuyu.gsyvideoplayer), which Maven Central does not serve: only the members this app calls.
// It decodes no media: it stands in for the one shared media player, hands "prepared" to the player
// that owns it on the main thread, and lets a run or test end the media through listener().
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class GSYVideoManager {

    /** Id of the frame that holds the fullscreen player in the activity's content view. */
    public static final int FULLSCREEN_ID = View.generateViewId();

    private static GSYVideoManager sInstance;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private GSYMediaPlayerListener mListener;
    private GSYMediaPlayerListener mLastListener;
    private String mPlayUrl;
    private int mPrepareToken;

    public static synchronized GSYVideoManager instance() {
        if (sInstance == null) {
            sInstance = new GSYVideoManager();
        }
        return sInstance;
    }

    /** The player that owns the media now. */
    public GSYMediaPlayerListener listener() {
        return mListener;
    }

    public void setListener(GSYMediaPlayerListener listener) {
        mListener = listener;
    }

    /** The small player while its fullscreen copy owns the media. */
    public GSYMediaPlayerListener lastListener() {
        return mLastListener;
    }

    public void setLastListener(GSYMediaPlayerListener lastListener) {
        mLastListener = lastListener;
    }

    /** The source being played, or null. */
    public String getPlayUrl() {
        return mPlayUrl;
    }

    /**
     * Opens the source for the current listener. It is reported prepared on the main thread; a
     * source without a URL is reported as an error.
     */
    public void prepare(final String url, boolean cacheWithPlay) {
        final int token = ++mPrepareToken;
        mPlayUrl = url;
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (token != mPrepareToken || mListener == null) {
                    return;
                }
                if (TextUtils.isEmpty(url)) {
                    mListener.onError(-1, 0);
                } else {
                    mListener.onPrepared();
                }
            }
        });
    }

    /** Drops the source; a prepare still pending is not reported. */
    public void releaseMediaPlayer() {
        mPrepareToken++;
        mPlayUrl = null;
        mListener = null;
        mLastListener = null;
    }

    /** True while a player is shown fullscreen in this activity. */
    public static boolean isFullState(Activity activity) {
        if (activity == null) {
            return false;
        }
        View content = activity.findViewById(android.R.id.content);
        return content != null && content.findViewById(FULLSCREEN_ID) != null;
    }

    /** Leaves fullscreen if a player is fullscreen; true if it did. */
    public static boolean backFromWindowFull(Context context) {
        Activity activity = CommonUtil.getActivityContext(context);
        if (!isFullState(activity)) {
            return false;
        }
        View frame = activity.findViewById(FULLSCREEN_ID);
        if (frame instanceof ViewGroup && ((ViewGroup) frame).getChildCount() > 0
                && ((ViewGroup) frame).getChildAt(0) instanceof GSYVideoPlayer) {
            ((GSYVideoPlayer) ((ViewGroup) frame).getChildAt(0)).onBackFullscreen();
        } else {
            ((ViewGroup) frame.getParent()).removeView(frame);
        }
        return true;
    }
}
