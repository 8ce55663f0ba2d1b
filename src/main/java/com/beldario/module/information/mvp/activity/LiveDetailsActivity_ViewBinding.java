/*
 * A ButterKnife binding that fills LiveDetailsActivity's view fields from an inflated layout and
 * attaches five clickable views to the activity's single onViewClicked handler. It also loads two
 * drawables and seven strings from the layout's resources into the activity. The constructor must
 * run on the UI thread, and it must finish before the activity reads any bound field. Each
 * clickable view is also kept privately so that unbind can later detach its listener. unbind
 * clears the view fields and listeners exactly once, and a second call throws.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldario.conmonbase.widget.player.LiveAnsPlayerView;
import com.beldario.conmonbase.widget.timer.CountDownView;
import com.beldario.conmonbase.widget.web.X5WebView;

public class LiveDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets this to null, and that null is how a repeated unbind
     * is detected.
     */
    private LiveDetailsActivity target;
    /**
     * view3 to view7 hold the five click targets in binding order: livehistry_nodata, live_submit,
     * liveac_deltrophy_right, ll_share and ll_up. They exist only so that unbind can remove their
     * listeners.
     */
    private View view3;
    private View view4;
    private View view5;
    private View view6;
    private View view7;

    @UiThread
    public LiveDetailsActivity_ViewBinding(final LiveDetailsActivity target, View view) {
        this.target = target;
        target.liveDeltrophy = Utils.findRequiredViewAsType(view, R.id.ll_deltrophy, "field 'liveDeltrophy'", LinearLayout.class);
        // Click targets are fetched once as plain Views and then cast separately, so the same
        // object is stored as a typed field, kept for unbind, and given a listener.
        View clickView = Utils.findRequiredView(view, R.id.livehistry_nodata, "field 'livehistryNodata' and method 'onViewClicked'");
        target.livehistryNodata = Utils.castView(clickView, R.id.livehistry_nodata, "field 'livehistryNodata'", LinearLayout.class);
        this.view3 = clickView;
        // ButterKnife's DebouncingOnClickListener shares one enabled flag across all such
        // listeners, so a second tap that lands before the first tap's reset is posted back to the
        // main thread is dropped.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All five listeners call the same method, so the handler can tell the sources
                // apart only from the View passed here.
                target.onViewClicked(clicked);
            }
        });
        target.liveTab = Utils.findRequiredViewAsType(view, R.id.live_tab_sliding, "field 'liveTab'", CommonTabLayout.class);
        target.redWeb = Utils.findRequiredViewAsType(view, R.id.red_web, "field 'redWeb'", X5WebView.class);
        target.player = Utils.findRequiredViewAsType(view, R.id.live_player, "field 'player'", LiveAnsPlayerView.class);
        target.tvLiveTitle = Utils.findRequiredViewAsType(view, R.id.tv_live_title, "field 'tvLiveTitle'", TextView.class);
        target.tvSubmitDes = Utils.findRequiredViewAsType(view, R.id.live_submit_des, "field 'tvSubmitDes'", TextView.class);
        // This is the second click target, wired the same debounced way as the first.
        clickView = Utils.findRequiredView(view, R.id.live_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(clickView, R.id.live_submit, "field 'tvSubmit'", TextView.class);
        this.view4 = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvLookNum = Utils.findRequiredViewAsType(view, R.id.tv_look_num, "field 'tvLookNum'", TextView.class);
        target.ivUp = Utils.findRequiredViewAsType(view, R.id.iv_up, "field 'ivUp'", ImageView.class);
        target.tvUpNum = Utils.findRequiredViewAsType(view, R.id.tv_up_num, "field 'tvUpNum'", TextView.class);
        target.tvShare = Utils.findRequiredViewAsType(view, R.id.tv_share_num, "field 'tvShare'", TextView.class);
        target.tvliveCountDescribe = Utils.findRequiredViewAsType(view, R.id.live_count_describe, "field 'tvliveCountDescribe'", TextView.class);
        // The field name keeps its underscores because the generated assignment must match the
        // activity's field exactly.
        clickView = Utils.findRequiredView(view, R.id.liveac_deltrophy_right, "field 'liveac_deltrophy_right' and method 'onViewClicked'");
        target.liveac_deltrophy_right = Utils.castView(clickView, R.id.liveac_deltrophy_right, "field 'liveac_deltrophy_right'", LinearLayout.class);
        this.view5 = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        clickView = Utils.findRequiredView(view, R.id.ll_share, "field 'llShare' and method 'onViewClicked'");
        target.llShare = Utils.castView(clickView, R.id.ll_share, "field 'llShare'", LinearLayout.class);
        this.view6 = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvLiveContent = Utils.findRequiredViewAsType(view, R.id.live_content, "field 'tvLiveContent'", TextView.class);
        target.tvQuestion = Utils.findRequiredViewAsType(view, R.id.tv_question, "field 'tvQuestion'", TextView.class);
        target.tvPrize = Utils.findRequiredViewAsType(view, R.id.tv_prize, "field 'tvPrize'", TextView.class);
        clickView = Utils.findRequiredView(view, R.id.ll_up, "field 'llUp' and method 'onViewClicked'");
        target.llUp = Utils.castView(clickView, R.id.ll_up, "field 'llUp'", LinearLayout.class);
        this.view7 = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The remaining lookups are plain typed fields with no listeners, so unbind only nulls
        // them.
        target.jingcaiLl = Utils.findRequiredViewAsType(view, R.id.jingcai_ll, "field 'jingcaiLl'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(view, R.id.live_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recycler = Utils.findRequiredViewAsType(view, R.id.live_recycler, "field 'recycler'", RecyclerView.class);
        target.liveanswerRecycler = Utils.findRequiredViewAsType(view, R.id.live_answer_recycler, "field 'liveanswerRecycler'", RecyclerView.class);
        target.liveCountDown = Utils.findRequiredViewAsType(view, R.id.live_count_down, "field 'liveCountDown'", CountDownView.class);
        target.gusNodata = Utils.findRequiredViewAsType(view, R.id.livegus_nodata, "field 'gusNodata'", LinearLayout.class);
        target.gusData = Utils.findRequiredViewAsType(view, R.id.livegus_data, "field 'gusData'", LinearLayout.class);
        target.unLive = Utils.findRequiredViewAsType(view, R.id.live_unlive, "field 'unLive'", LinearLayout.class);
        target.rootUnLive = Utils.findRequiredViewAsType(view, R.id.root_unlive, "field 'rootUnLive'", RelativeLayout.class);
        target.ivUnLive = Utils.findRequiredViewAsType(view, R.id.iv_unlive, "field 'ivUnLive'", ImageView.class);
        target.tvPlayerBack = Utils.findRequiredViewAsType(view, R.id.tv_play_back, "field 'tvPlayerBack'", TextView.class);
        // Resources come from the root view's context, so they resolve against whatever theme and
        // configuration the layout was inflated with.
        Context context = view.getContext();
        Resources resources = context.getResources();
        // ContextCompat.getDrawable is used so the lookup also works on API levels that lack
        // Context.getDrawable.
        target.draDefault = ContextCompat.getDrawable(context, R.drawable.ic_viedogood_default);
        target.draPressed = ContextCompat.getDrawable(context, R.drawable.ic_viedogood_pressed);
        // These seven strings are copied onto the activity once at bind time, so later
        // configuration changes do not update them unless the activity binds again.
        target.goodStr = resources.getString(R.string.text_good_content);
        target.playNum = resources.getString(R.string.text_play_content);
        target.shareNum = resources.getString(R.string.text_share_content);
        target.liveGuessingNostart = resources.getString(R.string.text_live_guessing_nostart);
        target.liveGuessingStart = resources.getString(R.string.text_live_guessing_start);
        target.liveGuessingEnd = resources.getString(R.string.text_live_guessing_end);
        target.resultText = resources.getString(R.string.text_live_guessing_resultText);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the field be cleared first, so any later unbind call finds null and
        // throws rather than clearing twice.
        LiveDetailsActivity target = this.target;
        if(target != null) {
            this.target = null;
            // Only view fields are nulled. draDefault, draPressed and the seven strings stay set
            // on the activity.
            target.liveDeltrophy = null;
            target.livehistryNodata = null;
            target.liveTab = null;
            target.redWeb = null;
            target.player = null;
            target.tvLiveTitle = null;
            target.tvSubmitDes = null;
            target.tvSubmit = null;
            target.tvLookNum = null;
            target.ivUp = null;
            target.tvUpNum = null;
            target.tvShare = null;
            target.tvliveCountDescribe = null;
            target.liveac_deltrophy_right = null;
            target.llShare = null;
            target.tvLiveContent = null;
            target.tvQuestion = null;
            target.tvPrize = null;
            target.llUp = null;
            target.jingcaiLl = null;
            target.refreshLayout = null;
            target.recycler = null;
            target.liveanswerRecycler = null;
            target.liveCountDown = null;
            target.gusNodata = null;
            target.gusData = null;
            target.unLive = null;
            target.rootUnLive = null;
            target.ivUnLive = null;
            target.tvPlayerBack = null;
            // Removing each listener drops the view's reference to its anonymous listener, which
            // captures target. This happens before the stored view reference itself is released.
            this.view3.setOnClickListener(null);
            this.view3 = null;
            this.view4.setOnClickListener(null);
            this.view4 = null;
            this.view5.setOnClickListener(null);
            this.view5 = null;
            this.view6.setOnClickListener(null);
            this.view6 = null;
            this.view7.setOnClickListener(null);
            this.view7 = null;
        } else {
            // This is reached by a second unbind call on the same binding.
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
