/*
 * Connects a LotteryVideoFragment to its layout: the constructor looks up every bound view by id,
 * checks its type and assigns it to the matching field, then loads the two bound drawables from
 * the view's context. unbind nulls those view fields and the stored target, so a second call
 * throws. It must run after the layout is inflated, and unbind before the fragment's views are
 * dropped.
 */
package com.beldario.module.information.mvp.fragment;

import com.beldario.module.information.R;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldario.conmonbase.widget.player.VideoPlayerView;

/**
 * Keeps the fragment only until unbind, which uses the null target to detect that it was already
 * called.
 */
public class LotteryVideoFragment_ViewBinding implements Unbinder {
  private LotteryVideoFragment target;

  /**
   * A missing id or a view of the wrong type makes findRequiredViewAsType throw, naming the field
   * in the message, so binding fails at once instead of leaving a null field.
   */
  @UiThread
  public LotteryVideoFragment_ViewBinding(LotteryVideoFragment target, View source) {
    this.target = target;

    target.btnDoubleBall = Utils.findRequiredViewAsType(source, R.id.btn_double_ball, "field 'btnDoubleBall'", Button.class);
    target.btn3D = Utils.findRequiredViewAsType(source, R.id.btn_3D, "field 'btn3D'", Button.class);
    target.btn7lot = Utils.findRequiredViewAsType(source, R.id.btn_7lot, "field 'btn7lot'", Button.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.player = Utils.findRequiredViewAsType(source, R.id.live_player, "field 'player'", VideoPlayerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.video_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.video_recycler, "field 'recycler'", RecyclerView.class);
    target.faceLayout = Utils.findRequiredViewAsType(source, R.id.face_layout, "field 'faceLayout'", LinearLayout.class);
    target.ivVideoEmpty = Utils.findRequiredViewAsType(source, R.id.iv_video_empty, "field 'ivVideoEmpty'", ImageView.class);
    target.countdown_rl = Utils.findRequiredViewAsType(source, R.id.countdown_rl, "field 'countdown_rl'", RelativeLayout.class);
    target.tian1_tv = Utils.findRequiredViewAsType(source, R.id.tian1_tv, "field 'tian1_tv'", TextView.class);
    target.hour1_tv = Utils.findRequiredViewAsType(source, R.id.hour1_tv, "field 'hour1_tv'", TextView.class);
    target.minute1_tv = Utils.findRequiredViewAsType(source, R.id.minute1_tv, "field 'minute1_tv'", TextView.class);
    target.soncond1_tv = Utils.findRequiredViewAsType(source, R.id.soncond1_tv, "field 'soncond1_tv'", TextView.class);
    target.tian2_tv = Utils.findRequiredViewAsType(source, R.id.tian2_tv, "field 'tian2_tv'", TextView.class);
    target.hour2_tv = Utils.findRequiredViewAsType(source, R.id.hour2_tv, "field 'hour2_tv'", TextView.class);
    target.minute2_tv = Utils.findRequiredViewAsType(source, R.id.minute2_tv, "field 'minute2_tv'", TextView.class);
    target.soncond2_tv = Utils.findRequiredViewAsType(source, R.id.soncond2_tv, "field 'soncond2_tv'", TextView.class);
    target.prizetypeTv = Utils.findRequiredViewAsType(source, R.id.prizetype_tv, "field 'prizetypeTv'", TextView.class);
    target.qitimeTv = Utils.findRequiredViewAsType(source, R.id.qitime_tv, "field 'qitimeTv'", TextView.class);

    // The drawables come from the view's context, so they follow that context's resources and
    // theme.
    Context context = source.getContext();
    target.draSelect = ContextCompat.getDrawable(context, R.drawable.shape_video_select);
    target.draUnSelect = ContextCompat.getDrawable(context, R.drawable.shape_video_unselect);
  }

  /**
   * Only the view fields are cleared; draSelect and draUnSelect keep their drawables.
   */
  @Override
  @CallSuper
  public void unbind() {
    LotteryVideoFragment target = this.target;
    // A repeated unbind reaches this check with target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field drops the fragment's references to the old layout; the fragment must
    // not touch these views after this point.
    target.btnDoubleBall = null;
    target.btn3D = null;
    target.btn7lot = null;
    target.tvContent = null;
    target.player = null;
    target.refreshLayout = null;
    target.recycler = null;
    target.faceLayout = null;
    target.ivVideoEmpty = null;
    target.countdown_rl = null;
    target.tian1_tv = null;
    target.hour1_tv = null;
    target.minute1_tv = null;
    target.soncond1_tv = null;
    target.tian2_tv = null;
    target.hour2_tv = null;
    target.minute2_tv = null;
    target.soncond2_tv = null;
    target.prizetypeTv = null;
    target.qitimeTv = null;
  }
}
