/*
 * Live-stream player built on the GSY standard player that inflates its own live layout and turns
 * off the Wi-Fi tip once the base initialisation has run.
 */
package com.beldario.conmonbase.widget.player;

import com.beldario.conmonbase.R;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class LivePlayerView extends StandardGSYVideoPlayer {

    public LivePlayerView(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public LivePlayerView(Context context) {
        super(context);
    }

    public LivePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }



    @Override
    protected void init(Context context) {
        super.init(context);
        initView(context);
    }

    @Override
    public int getLayoutId() {
        // Layout the base class inflates to build this player's views.
        return R.layout.layout_live_standard;
    }
    private void initView(Context context) {
        setNeedShowWifiTip(false);
    }



}
