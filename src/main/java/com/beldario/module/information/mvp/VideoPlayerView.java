/*
 * Video player built on the base standard player that adds a fullscreen overlay whose next and
 * restart actions are forwarded to VideoDetailsActivity. Fullscreen uses a second player instance,
 * so startWindowFullscreen and cloneParams carry the next and restart references across. The
 * overlay is shown when playback completes in fullscreen, or when the fullscreen view is resolved
 * while not playing, and is hidden once a video is prepared.
 */
package com.beldario.module.information.mvp;

import com.beldario.module.information.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.beldario.module.information.mvp.activity.VideoDetailsActivity;

public class VideoPlayerView extends StandardGSYVideoPlayer {

    LinearLayout llFullPlayerNext;
    LinearLayout llFullPlayerRestart;
    private LinearLayout llFullPlayer;

    public VideoPlayerView(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public VideoPlayerView(Context context) {
        super(context);
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        initView(context);
    }

    @Override
    public int getLayoutId() {
        // Fullscreen instances use the landscape layout; all other instances use the standard one.
        if (mIfCurrentIsFullscreen) {
            return R.layout.layout_video_land;
        }
        return R.layout.layout_video_standard;
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The cast relies on the base returning a VideoPlayerView. This player's next and restart
        // references then overwrite the ones the fullscreen instance found in its own layout,
        // while the click listeners it set there stay on its own views.
        VideoPlayerView videoPlayerView = (VideoPlayerView) super.startWindowFullscreen(context, actionBar, statusBar);
        videoPlayerView.llFullPlayerNext = llFullPlayerNext;
        videoPlayerView.llFullPlayerRestart = llFullPlayerRestart;
        return videoPlayerView;
    }

    @Override
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        VideoPlayerView videoPlayerView = (VideoPlayerView) from;
        VideoPlayerView videoPlayerView2 = (VideoPlayerView) to;
        videoPlayerView2.llFullPlayerNext = videoPlayerView.llFullPlayerNext;
        videoPlayerView2.llFullPlayerRestart = videoPlayerView.llFullPlayerRestart;
        super.cloneParams(videoPlayerView, videoPlayerView2);
    }

    private void initView(Context context) {
        llFullPlayer =  findViewById(R.id.ll_play_full);
        llFullPlayerNext = findViewById(R.id.ll_play_full_next);
        llFullPlayerRestart = findViewById(R.id.ll_play_full_restart);
        // Clicks only act when the context is a VideoDetailsActivity; under any other context
        // these buttons do nothing.
        if (llFullPlayerNext != null) {
            llFullPlayerNext.setOnClickListener(v -> openNextVideo(context, v));
        }
        if (llFullPlayerRestart != null) {
            llFullPlayerRestart.setOnClickListener(v -> {
                if (context != null && context instanceof VideoDetailsActivity) {
                    VideoDetailsActivity details = (VideoDetailsActivity) context;
                    details.replay();
                }
            });
        }
    }

    private static void openNextVideo(Context context, View v) {
        if (context != null && context instanceof VideoDetailsActivity) {
            VideoDetailsActivity details = (VideoDetailsActivity) context;
            details.playNext();
        }
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        if (llFullPlayer != null) {
            // A prepared video hides any overlay left over from a previous completion.
            llFullPlayer.setVisibility(GONE);
        }

    }

    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        // The overlay appears only in fullscreen, and the current player's start button is hidden
        // so next and restart are the visible choices.
        if (isIfCurrentIsFullscreen()) {
            if (llFullPlayer != null) {
                llFullPlayer.setVisibility(VISIBLE);
            }
            if (getCurrentPlayer() != null && getCurrentPlayer().getStartButton() != null) {
                getCurrentPlayer().getStartButton().setVisibility(GONE);
            }
        }
    }

    @Override
    protected void resolveFullVideoShow(Context context, GSYBaseVideoPlayer gsyVideoPlayer, FrameLayout frameLayout) {
        super.resolveFullVideoShow(context, gsyVideoPlayer, frameLayout);

        // The overlay is looked up in the fullscreen container passed in rather than taken from
        // the llFullPlayer field, since that container holds the views being shown.
        LinearLayout llFullPlayer = frameLayout.findViewById(R.id.ll_play_full);
        // When playing, the overlay is hidden and the start button shown; in any other state, such
        // as paused or finished, the overlay is shown and the start button hidden.
        if (isInPlayingState()) {
            if (llFullPlayer != null) {
                llFullPlayer.setVisibility(GONE);
            }
            if (getCurrentPlayer() != null && getCurrentPlayer().getStartButton() != null) {
                getCurrentPlayer().getStartButton().setVisibility(VISIBLE);
            }
        } else {
            if (llFullPlayer != null) {
                llFullPlayer.setVisibility(VISIBLE);
            }
            if (getCurrentPlayer() != null && getCurrentPlayer().getStartButton() != null) {
                getCurrentPlayer().getStartButton().setVisibility(GONE);
            }
        }
    }
}
