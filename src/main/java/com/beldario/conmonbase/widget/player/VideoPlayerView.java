/*
 * Video player built on the GSY standard player that inflates a landscape layout for its
 * full-screen instance and a standard layout otherwise. It turns off hardware decoding through a
 * static GSYVideoType call and suppresses the network dialog. An overlay with id ll_play_full is
 * hidden once playback is prepared. The overlay is shown when playback ends in full screen, or
 * when the full-screen window opens while nothing is playing, and the start button is hidden
 * whenever the overlay is shown. startWindowFullscreen and cloneParams carry the next and restart
 * views between the inline instance and the full-screen instance.
 */
package com.beldario.conmonbase.widget.player;

import com.beldario.conmonbase.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.beldario.conmonbase.util.Logger;

public class VideoPlayerView extends StandardGSYVideoPlayer {
    /**
     * Overlay looked up separately by each instance; it stays null when the layout lacks the id,
     * and every use checks for that.
     */
    private LinearLayout llFullPlayer;

    LinearLayout llFullPlayerNext;

    LinearLayout llFullPlayerRestart;

    public VideoPlayerView(Context context, Boolean fullFlag) {
        super(context, fullFlag);;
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

        // Decided per instance at inflation time, so an instance flagged as full screen gets the
        // landscape layout.
        if(mIfCurrentIsFullscreen)
            return R.layout.layout_video_land;
        else
            return R.layout.layout_video_standard;
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The cast relies on the base class returning an instance of this class; the new player's
        // next and restart fields are then overwritten with this instance's views.
        VideoPlayerView  standardPlayer=(VideoPlayerView)super.startWindowFullscreen(context,actionBar,statusBar);
        standardPlayer.llFullPlayerNext=this.llFullPlayerNext;
        standardPlayer.llFullPlayerRestart=this.llFullPlayerRestart;
        return standardPlayer;
    }

    @Override
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        VideoPlayerView sf = (VideoPlayerView) from;
        VideoPlayerView st = (VideoPlayerView) to;
        // The same two fields are copied in whichever direction the base class clones, before the
        // base class copies its own parameters.
        st.llFullPlayerNext=sf.llFullPlayerNext;
        st.llFullPlayerRestart=sf.llFullPlayerRestart;
        super.cloneParams(from, to);
    }



    /**
     * Left empty, so the base class's network-type dialog is never shown.
     */
    @Override
    protected void showWifiDialog() {
    }

    private void initView(Context context) {
        // Each lookup is null when the inflated layout lacks that id, which is why the listeners
        // below are attached only under null checks.
        llFullPlayer = (LinearLayout) findViewById(R.id.ll_play_full);
        llFullPlayerNext = (LinearLayout) findViewById(R.id.ll_play_full_next);
        llFullPlayerRestart = (LinearLayout) findViewById(R.id.ll_play_full_restart);
        /**禁止硬解码的操作**/
        GSYVideoType.disableMediaCodec();
        if (llFullPlayerNext != null) {
            llFullPlayerNext.setOnClickListener(view -> {
                //目前为Log输出
                Logger.logLYS("11111111111111111");

                //点击下一集
                Logger.logLYS("wwwwwwwwwwwwwww");
            });
        }
        if (llFullPlayerRestart != null) {
            llFullPlayerRestart.setOnClickListener(view -> {
                //点击重新播放
                Logger.logLYS("22222222222222");
                Logger.logLYS("333333333333333333");
            });
        }
    }

    /**
     * 准备完成
     */
    @Override
    public void onPrepared() {
        super.onPrepared();

        if (llFullPlayer != null) {
            // Hides the overlay as soon as the media is ready, so it does not cover the starting
            // video.
            llFullPlayer.setVisibility(GONE);
        }
    }

    /**
     * 播放完毕
     */
    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        // Only in full screen does completion show the overlay, and the start button is hidden so
        // the overlay is shown in its place.
        if (isIfCurrentIsFullscreen()) {
            if (llFullPlayer != null) {
                llFullPlayer.setVisibility(View.VISIBLE);
            }
            if (getCurrentPlayer() != null && getCurrentPlayer().getStartButton() != null)
                getCurrentPlayer().getStartButton().setVisibility(View.GONE);
        }

    }

    @Override
    protected void resolveFullVideoShow(Context context, GSYBaseVideoPlayer gsyBaseVideoPlayer, FrameLayout frameLayout) {
        super.resolveFullVideoShow(context, gsyBaseVideoPlayer, frameLayout);
        // Looked up in the full-screen container rather than read from the field, because the
        // full-screen window holds a separate player instance with its own views.
        LinearLayout llFullPlayer = (LinearLayout) frameLayout.findViewById(R.id.ll_play_full);

        //播放中
        if (isInPlayingState()) {
            // While playing, the overlay is hidden and the start button stays visible.
            if (llFullPlayer != null) {
                llFullPlayer.setVisibility(GONE);
            }
            if (getCurrentPlayer() != null && getCurrentPlayer().getStartButton() != null)
                getCurrentPlayer().getStartButton().setVisibility(View.VISIBLE);
        } else {
            //非播放态，不显示暂停按钮
            if (llFullPlayer != null) {
                // When not playing, the overlay is shown and the start button is hidden.
                llFullPlayer.setVisibility(View.VISIBLE);
            }
            if (getCurrentPlayer() != null && getCurrentPlayer().getStartButton() != null)
                getCurrentPlayer().getStartButton().setVisibility(View.GONE);
        }

    }

}
