/*
 * Binds the views of an HonorFragment layout to the fragment's fields and resolves the colors,
 * drawables and strings it uses, all from the one source view passed to the constructor. The
 * constructor must run on the UI thread before the fragment touches any of these fields. unbind
 * then releases the view references and detaches this binder from the fragment. A binder serves
 * one bind/unbind cycle: after unbind its target is null and a second call throws.
 */
package com.beldario.module.interaction.fragment;

import com.beldario.module.interaction.R;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldario.conmonbase.widget.timer.CountDownView;

public class HonorFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set to null once unbind has run, which is how a repeated
   * unbind is detected.
   */
  private HonorFragment target;

  @UiThread
  public HonorFragment_ViewBinding(HonorFragment target, View source) {
    this.target = target;

    // Each lookup searches source by id and casts to the given class. Butterknife's helper throws
    // an IllegalStateException naming the quoted field when the id is absent or the view has
    // another type. So a layout missing any of these ids fails here, rather than later with a null
    // field.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.honor_recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.honor_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rootHead = Utils.findRequiredViewAsType(source, R.id.honor_root_head, "field 'rootHead'", LinearLayout.class);
    target.rootFoot = Utils.findRequiredViewAsType(source, R.id.honor_root_foot, "field 'rootFoot'", LinearLayout.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_head_week, "field 'tvWeek'", TextView.class);
    target.ivHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_head_icon, "field 'ivHeadIcon'", ImageView.class);
    target.rootHeadWeek = Utils.findRequiredViewAsType(source, R.id.root_head_week, "field 'rootHeadWeek'", LinearLayout.class);
    target.tvFootCurrent = Utils.findRequiredViewAsType(source, R.id.foot_tv_current, "field 'tvFootCurrent'", TextView.class);
    target.tvFootContent = Utils.findRequiredViewAsType(source, R.id.foot_tv_content, "field 'tvFootContent'", TextView.class);
    target.btnHall = Utils.findRequiredViewAsType(source, R.id.foot_btn_hall, "field 'btnHall'", Button.class);
    target.honorEmpty = Utils.findRequiredViewAsType(source, R.id.honor_empty, "field 'honorEmpty'", RelativeLayout.class);
    target.tvEmptyMsg = Utils.findRequiredViewAsType(source, R.id.tv_empty_msg, "field 'tvEmptyMsg'", TextView.class);
    target.tvHeadTip = Utils.findRequiredViewAsType(source, R.id.tv_honor_head_tip, "field 'tvHeadTip'", TextView.class);
    target.countHonorDownView = Utils.findRequiredViewAsType(source, R.id.head_honor_count_down, "field 'countHonorDownView'", CountDownView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.all_city, "field 'tvCity'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.all_province, "field 'tvProvince'", TextView.class);
    // Resource values are read once here through the view's context, so they follow that context's
    // configuration at bind time. ContextCompat keeps color and drawable lookup working across API
    // levels.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.white = ContextCompat.getColor(context, R.color.color_white_ffffff);
    target.black = ContextCompat.getColor(context, R.color.color_black);
    target.drwDowm = ContextCompat.getDrawable(context, R.drawable.ic_menu_down);
    target.tvCityDra = ContextCompat.getDrawable(context, R.drawable.btn_city_text_bg);
    target.tvCityFalseDra = ContextCompat.getDrawable(context, R.drawable.btn_city_text_false_bg);
    target.tvProvinceDra = ContextCompat.getDrawable(context, R.drawable.btn_province_text_bg);
    target.tvProvinceFalseDra = ContextCompat.getDrawable(context, R.drawable.btn_province_false_text_bg);
    target.textHonorTip = res.getString(R.string.text_honor_head);
    target.textDateDesc = res.getString(R.string.text_date_desc);
    target.textContent = res.getString(R.string.text_honor_content);
    target.textUnContent = res.getString(R.string.text_honor_uncontent);
    target.textTipEnd = res.getString(R.string.text_week_end);
    target.textHead = res.getString(R.string.text_honor_end);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local first so the field can be cleared before the fragment's
    // views are released.
    HonorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are nulled. The color ints, drawables and strings set in the constructor
    // stay on the fragment after unbind.
    target.recycler = null;
    target.refreshLayout = null;
    target.rootHead = null;
    target.rootFoot = null;
    target.tvWeek = null;
    target.ivHeadIcon = null;
    target.rootHeadWeek = null;
    target.tvFootCurrent = null;
    target.tvFootContent = null;
    target.btnHall = null;
    target.honorEmpty = null;
    target.tvEmptyMsg = null;
    target.tvHeadTip = null;
    target.countHonorDownView = null;
    target.tvCity = null;
    target.progressBar = null;
    target.tvProvince = null;
  }
}
