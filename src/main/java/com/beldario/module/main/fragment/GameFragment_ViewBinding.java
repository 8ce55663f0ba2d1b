/*
 * Connects GameFragment's view fields to the views of an inflated layout, routes clicks on eleven
 * views to target.onViewClicked and loads two drawables into the fragment. The constructor finds
 * each id in source and fails if an id is missing or the view has the wrong type. For each
 * clickable view it also keeps the plain View in a private field of this binder. unbind reverses
 * this: it nulls the fragment's view fields, removes each click listener and drops its own
 * references, and a second call throws IllegalStateException.
 */
package com.beldario.module.main.fragment;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldario.conmonbase.widget.DrawQuadLinearLayout;
import com.beldario.module.main.R;

public class GameFragment_ViewBinding implements Unbinder {
    private GameFragment target;

    /**
     * Each of these holds one clickable view only so unbind can detach its listener. msyjIvView
     * and jwyjIvView are the only references to views that have no field in GameFragment.
     */
    private View selloffOnetimeView;
    private View trueBtnView;
    private View selloffNumberView;
    private View selloffAutoView;
    private View shareTimeLlView;
    private View recordLlView;
    private View ruleLlView;
    private View voiceLlView;
    private View selloffThreetimeView;
    private View msyjIvView;
    private View jwyjIvView;

    @UiThread
    public GameFragment_ViewBinding(final GameFragment target, View source) {
        this.target = target;

        // This field is filled from R.id.voice_tv, not from an id matching its name, so renaming
        // either the id or the field must keep this pairing.
        target.fucaiEndFourTv = Utils.findRequiredViewAsType(source, R.id.voice_tv, "field 'fucaiEndFourTv'", TextView.class);
        target.voice_img = Utils.findRequiredViewAsType(source, R.id.voice_img, "field 'voice_img'", ImageView.class);
        View view;
        // The view is fetched untyped first so the same object can go into the typed fragment
        // field and into trueBtnView. The description names both the field and the method, so an
        // error for a missing id points at both uses.
        view = Utils.findRequiredView(source, R.id.true_btn, "field 'true_btn' and method 'onViewClicked'");
        target.true_btn = Utils.castView(view, R.id.true_btn, "field 'true_btn'", ImageView.class);
        trueBtnView = view;
        // DebouncingOnClickListener ignores further clicks on any such listener until the main
        // thread runs the reset it posts after a click, so a fast double tap calls onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
               // Every clickable view shares onViewClicked and passes the clicked view, which is
               // what lets the handler tell them apart.
               target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.voice_ll, "field 'voiceLl' and method 'onViewClicked'");
        target.voiceLl = Utils.castView(view, R.id.voice_ll, "field 'voiceLl'", LinearLayout.class);
        voiceLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rule_ll, "field 'ruleLl' and method 'onViewClicked'");
        target.ruleLl = Utils.castView(view, R.id.rule_ll, "field 'ruleLl'", LinearLayout.class);
        ruleLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.record_ll, "field 'recordLl' and method 'onViewClicked'");
        target.recordLl = Utils.castView(view, R.id.record_ll, "field 'recordLl'", LinearLayout.class);
        recordLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_time_ll, "field 'shareTimeLl' and method 'onViewClicked'");
        target.shareTimeLl = Utils.castView(view, R.id.share_time_ll, "field 'shareTimeLl'", LinearLayout.class);
        shareTimeLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These text views only get fields; no listener is attached, so unbind just nulls them.
        target.jwyjTimeTv = Utils.findRequiredViewAsType(source, R.id.jwyj_time_tv, "field 'jwyjTimeTv'", TextView.class);
        target.msyjTimeTv = Utils.findRequiredViewAsType(source, R.id.msyj_time_tv, "field 'msyjTimeTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.selloff_auto, "field 'selloffAuto' and method 'onViewClicked'");
        target.selloffAuto = Utils.castView(view, R.id.selloff_auto, "field 'selloffAuto'", TextView.class);
        selloffAutoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.selloff_number, "field 'selloffNumber' and method 'onViewClicked'");
        target.selloffNumber = Utils.castView(view, R.id.selloff_number, "field 'selloffNumber'", TextView.class);
        selloffNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.selloff_onetime, "field 'selloffOnetime' and method 'onViewClicked'");
        target.selloffOnetime = Utils.castView(view, R.id.selloff_onetime, "field 'selloffOnetime'", TextView.class);
        selloffOnetimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.selloff_threetime, "field 'selloffThreetime' and method 'onViewClicked'");
        target.selloffThreetime = Utils.castView(view, R.id.selloff_threetime, "field 'selloffThreetime'", TextView.class);
        selloffThreetimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mryjLimitTv = Utils.findRequiredViewAsType(source, R.id.mryj_limit_tv, "field 'mryjLimitTv'", TextView.class);
        // The remaining text views, layouts, refresh layout, scroll view and both recycler views
        // are bound as plain typed fields for the fragment to fill and configure.
        target.cityName_tv = Utils.findRequiredViewAsType(source, R.id.cityName_tv, "field 'cityName_tv'", TextView.class);
        target.allLimitTv = Utils.findRequiredViewAsType(source, R.id.all_limit_tv, "field 'allLimitTv'", TextView.class);
        target.voiceTitle = Utils.findRequiredViewAsType(source, R.id.voice_title, "field 'voiceTitle'", TextView.class);
        target.right_ll = Utils.findRequiredViewAsType(source, R.id.right_ll, "field 'right_ll'", LinearLayout.class);
        target.left_ll = Utils.findRequiredViewAsType(source, R.id.left_ll, "field 'left_ll'", LinearLayout.class);
        target.false_ll = Utils.findRequiredViewAsType(source, R.id.false_ll, "field 'false_ll'", LinearLayout.class);
        target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", DrawQuadLinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.action_recyclerView = Utils.findRequiredViewAsType(source, R.id.action_recyclerView, "field 'action_recyclerView'", RecyclerView.class);
        // cityRecyclerView is bound to R.id.recyclerView, another case where the field name and
        // the id differ.
        target.cityRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'cityRecyclerView'", RecyclerView.class);
        // This view is bound for clicks only. No fragment field receives it, so msyjIvView is the
        // sole reference used later to detach its listener.
        view = Utils.findRequiredView(source, R.id.msyj_iv, "method 'onViewClicked'");
        msyjIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.jwyj_iv, "method 'onViewClicked'");
        jwyjIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The drawables are loaded with the inflated layout's context at bind time.
        // ContextCompat.getDrawable picks the call that suits the running API level.
        Context context = source.getContext();
        target.drwMusicPlay = ContextCompat.getDrawable(context, R.drawable.voice);
        target.drwMusicStop = ContextCompat.getDrawable(context, R.drawable.voice_off);

    }


    /**
     * Subclasses that override unbind must call this implementation so these fields and listeners
     * are released.
     */
    @CallSuper
    @Override
    public void unbind() {
        GameFragment target = this.target;
        // Guards against a second unbind, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releasing the view references keeps the fragment from holding on to a view hierarchy
        // that has been destroyed.
        target.fucaiEndFourTv = null;
        target.voice_img = null;
        target.true_btn = null;
        target.voiceLl = null;
        target.ruleLl = null;
        target.recordLl = null;
        target.shareTimeLl = null;
        target.jwyjTimeTv = null;
        target.msyjTimeTv = null;
        target.selloffAuto = null;
        target.selloffNumber = null;
        target.selloffOnetime = null;
        target.selloffThreetime = null;
        target.mryjLimitTv = null;
        target.cityName_tv = null;
        target.allLimitTv = null;
        target.voiceTitle = null;
        target.right_ll = null;
        target.left_ll = null;
        target.false_ll = null;
        target.ll_container = null;
        target.refreshLayout = null;
        target.scrollView = null;
        target.action_recyclerView = null;
        target.cityRecyclerView = null;

        // Removing the listener also drops the anonymous listener, which holds target, from the
        // view.
        trueBtnView.setOnClickListener(null);
        trueBtnView = null;
        voiceLlView.setOnClickListener(null);
        voiceLlView = null;
        ruleLlView.setOnClickListener(null);
        ruleLlView = null;
        recordLlView.setOnClickListener(null);
        recordLlView = null;
        shareTimeLlView.setOnClickListener(null);
        shareTimeLlView = null;
        selloffAutoView.setOnClickListener(null);
        selloffAutoView = null;
        selloffNumberView.setOnClickListener(null);
        selloffNumberView = null;
        selloffOnetimeView.setOnClickListener(null);
        selloffOnetimeView = null;
        selloffThreetimeView.setOnClickListener(null);
        selloffThreetimeView = null;
        msyjIvView.setOnClickListener(null);
        msyjIvView = null;
        jwyjIvView.setOnClickListener(null);
        jwyjIvView = null;
    }
}
