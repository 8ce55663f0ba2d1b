/*
 * A ButterKnife binding that fills VideoDetailsActivity's view fields from an inflated layout and
 * routes four clickable views to its single onViewClicked handler. It also copies two drawables
 * and three strings from the layout's resources onto the activity. The constructor must run on the
 * UI thread before the activity reads any bound field. unbind reverses the view and listener
 * bindings once and throws if called again.
 */
package com.beldario.module.information.mvp.activity;

import com.beldario.module.information.R;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldario.module.information.mvp.VideoPlayerView;

public class VideoDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind nulls this, and a second unbind detects that null and
     * throws.
     */
    private VideoDetailsActivity target;
    /**
     * view12, view13, view16 and view17 hold ll_videoup, ll_videoshare, ll_play_next and
     * ll_play_restart. They are kept only so that unbind can detach their listeners.
     */
    private View view12;
    private View view13;
    private View view16;
    private View view17;

    @UiThread
    public VideoDetailsActivity_ViewBinding(final VideoDetailsActivity target, View view) {
        this.target = target;
        target.player = Utils.findRequiredViewAsType(view, R.id.video_player, "field 'player'", VideoPlayerView.class);
        target.tvContent = Utils.findRequiredViewAsType(view, R.id.tv_video_content, "field 'tvContent'", TextView.class);
        target.tvLookNum = Utils.findRequiredViewAsType(view, R.id.tv_videolook_num, "field 'tvLookNum'", TextView.class);
        target.ivUp = Utils.findRequiredViewAsType(view, R.id.iv_videoup, "field 'ivUp'", ImageView.class);
        target.tvUpNum = Utils.findRequiredViewAsType(view, R.id.tv_videoup_num, "field 'tvUpNum'", TextView.class);
        target.tvShare = Utils.findRequiredViewAsType(view, R.id.tv_videoshare_num, "field 'tvShare'", TextView.class);
        target.recycler = Utils.findRequiredViewAsType(view, R.id.video_recycler, "field 'recycler'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(view, R.id.video_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
        // Each click target is found once, cast into its field, remembered for unbind, and then
        // given a listener.
        View clickView = Utils.findRequiredView(view, R.id.ll_videoup, "field 'llUp' and method 'onViewClicked'");
        target.llUp = Utils.castView(clickView, R.id.ll_videoup, "field 'llUp'", LinearLayout.class);
        this.view12 = clickView;
        // The debounced listener drops a repeat tap that arrives before ButterKnife re-enables
        // clicks on the main thread. The flag is shared with every other
        // DebouncingOnClickListener.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All four targets call the same handler, so it can distinguish them only through
                // the View passed in.
                target.onViewClicked(clicked);
            }
        });
        clickView = Utils.findRequiredView(view, R.id.ll_videoshare, "field 'llShare' and method 'onViewClicked'");
        target.llShare = Utils.castView(clickView, R.id.ll_videoshare, "field 'llShare'", LinearLayout.class);
        this.view13 = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        clickView = Utils.findRequiredView(view, R.id.ll_play_next, "field 'llPlayNext' and method 'onViewClicked'");
        target.llPlayNext = Utils.castView(clickView, R.id.ll_play_next, "field 'llPlayNext'", LinearLayout.class);
        this.view16 = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // videoFl sits between two click targets but is a plain field with no listener.
        target.videoFl = Utils.findRequiredViewAsType(view, R.id.video_fl, "field 'videoFl'", FrameLayout.class);
        clickView = Utils.findRequiredView(view, R.id.ll_play_restart, "field 'llPlayRestart' and method 'onViewClicked'");
        target.llPlayRestart = Utils.castView(clickView, R.id.ll_play_restart, "field 'llPlayRestart'", LinearLayout.class);
        this.view17 = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.llPlay = Utils.findRequiredViewAsType(view, R.id.ll_play, "field 'llPlay'", LinearLayout.class);
        // Resources are resolved through the root view's context, which carries the inflating
        // theme and configuration.
        Context context = view.getContext();
        Resources resources = context.getResources();
        target.draDefault = ContextCompat.getDrawable(context, R.drawable.ic_viedogood_default);
        target.draPressed = ContextCompat.getDrawable(context, R.drawable.ic_viedogood_pressed);
        // These three strings are read once here, and unbind does not clear them.
        target.playNum = resources.getString(R.string.text_play_content);
        target.goodStr = resources.getString(R.string.text_good_content);
        target.shareNum = resources.getString(R.string.text_share_content);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading into a local first lets this.target be nulled at once, so any second call takes
        // the throwing branch.
        VideoDetailsActivity target = this.target;
        if(target != null) {
            this.target = null;
            // Only the view fields are cleared. draDefault, draPressed and the three strings
            // remain on the activity.
            target.player = null;
            target.tvContent = null;
            target.tvLookNum = null;
            target.ivUp = null;
            target.tvUpNum = null;
            target.tvShare = null;
            target.recycler = null;
            target.refreshLayout = null;
            target.llUp = null;
            target.llShare = null;
            target.llPlayNext = null;
            target.videoFl = null;
            target.llPlayRestart = null;
            target.llPlay = null;
            // Clearing each listener drops the view's reference to the anonymous listener that
            // captures target.
            this.view12.setOnClickListener(null);
            this.view12 = null;
            this.view13.setOnClickListener(null);
            this.view13 = null;
            this.view16.setOnClickListener(null);
            this.view16 = null;
            this.view17.setOnClickListener(null);
            this.view17 = null;
        } else {
            // This is reached when unbind runs again on an already-cleared binding.
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
