/*
 * Connects RecomHallActivity's fields to its layout and resources as a Butter Knife Unbinder. The
 * constructor runs once, with the activity's root view. It first assigns each view field by
 * looking up an id in that view. It then reads colors, one drawable and strings from the view's
 * context into the activity. unbind() reverses only the view assignments and may run once per
 * binding; the resource values stay on the activity.
 */
package com.beldario.module.interaction.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldario.conmonbase.widget.SwitchSlideViewPager;
import com.beldario.conmonbase.widget.timer.CountDownView;
import com.beldario.module.interaction.R;
import com.beldario.module.interaction.widgets.tab.MySlidingTabLayout;

public class RecomHallActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind() runs. After that it is null, which is how a second unbind()
   * call is detected.
   */
  private RecomHallActivity target;

  /**
   * Each findRequiredViewAsType call throws if the id is absent under source or the view is not of
   * the given class. The quoted field text is used in that error message, so a broken layout fails
   * here rather than later.
   */
  @UiThread
  public RecomHallActivity_ViewBinding(RecomHallActivity target, View source) {
    this.target = target;

    target.tvHelp = Utils.findRequiredViewAsType(source, R.id.tv_recom_right, "field 'tvHelp'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_recom_left, "field 'tvTitle'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back_recom_ll, "field 'back'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_recom_hall, "field 'tabLayout'", MySlidingTabLayout.class);
    target.rootTab = Utils.findRequiredViewAsType(source, R.id.root_tab, "field 'rootTab'", RelativeLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager_recom_hall, "field 'pager'", SwitchSlideViewPager.class);
    target.tvHonor = Utils.findRequiredViewAsType(source, R.id.tv_honor, "field 'tvHonor'", TextView.class);
    // honorLine is looked up as a plain View, so any view type with this id is accepted without a
    // cast check.
    target.honorLine = Utils.findRequiredView(source, R.id.view_honor_line, "field 'honorLine'");
    target.rootHead = Utils.findRequiredViewAsType(source, R.id.intract_root_head, "field 'rootHead'", LinearLayout.class);
    target.tvHeadIssue = Utils.findRequiredViewAsType(source, R.id.tv_head_issue, "field 'tvHeadIssue'", TextView.class);
    target.tvHeadTip = Utils.findRequiredViewAsType(source, R.id.tv_head_tip, "field 'tvHeadTip'", TextView.class);
    target.countDownView = Utils.findRequiredViewAsType(source, R.id.head_count_down, "field 'countDownView'", CountDownView.class);
    target.rootNum = Utils.findRequiredViewAsType(source, R.id.head_root_num, "field 'rootNum'", LinearLayout.class);
    target.tvHeadSwitch = Utils.findRequiredViewAsType(source, R.id.tv_head_switch, "field 'tvHeadSwitch'", TextView.class);
    target.rootHeadSwitch = Utils.findRequiredViewAsType(source, R.id.root_head_switch, "field 'rootHeadSwitch'", LinearLayout.class);
    target.tvHeadName = Utils.findRequiredViewAsType(source, R.id.tv_head_name, "field 'tvHeadName'", TextView.class);
    target.rootFoot = Utils.findRequiredViewAsType(source, R.id.intract_root_foot, "field 'rootFoot'", LinearLayout.class);
    target.tvFootCurrent = Utils.findRequiredViewAsType(source, R.id.foot_tv_current, "field 'tvFootCurrent'", TextView.class);
    target.tvFootContent = Utils.findRequiredViewAsType(source, R.id.foot_tv_content, "field 'tvFootContent'", TextView.class);
    target.btnFootHall = Utils.findRequiredViewAsType(source, R.id.foot_btn_hall, "field 'btnFootHall'", Button.class);
    target.rootHonor = Utils.findRequiredViewAsType(source, R.id.root_honor, "field 'rootHonor'", RelativeLayout.class);
    // layerView is bound as a ViewStub, so it is still the uninflated placeholder at this point.
    // Code that needs its content has to inflate it first.
    target.layerView = Utils.findRequiredViewAsType(source, R.id.viewstub_layer, "field 'layerView'", ViewStub.class);

    // Colors and strings are resolved once, at bind time, from the source view's context. They are
    // copied as plain values that unbind() never clears.
    Context context = source.getContext();
    Resources res = context.getResources();
    // ContextCompat.getColor returns the resolved ARGB int for the resource, honoring the
    // context's theme on platforms that support themed colors.
    target.colorTabIndicatorUnSelect =
        ContextCompat.getColor(context, R.color.color_white_ffffff);
    // The selected tab indicator and the selected tab text both come from red_400, so they always
    // match.
    target.colorTabIndicatorSelect = ContextCompat.getColor(context, R.color.red_400);

    target.colorTabTextSelect = ContextCompat.getColor(context, R.color.red_400);

    target.colorTabTextUnSelect = ContextCompat.getColor(context, R.color.grey_500);

    target.colorNumRed = ContextCompat.getColor(context, R.color.color_red);
    target.colorNumBlue = ContextCompat.getColor(context, R.color.color_blue);
    target.colorlayer = ContextCompat.getColor(context, R.color.bgban);

    // ContextCompat.getDrawable returns a Drawable object that stays referenced by the activity
    // after unbind().
    target.help = ContextCompat.getDrawable(context, R.drawable.ic_help);
    target.textHepl = res.getString(R.string.text_help);
    target.textIssue = res.getString(R.string.text_issue);
    target.textOpen = res.getString(R.string.text_intract_open);
    target.textEnd = res.getString(R.string.text_intract_end);
    target.textTipEnd = res.getString(R.string.text_tip_end);
    target.textCurrent = res.getString(R.string.text_intract_current);
    target.textBefore = res.getString(R.string.text_intract_before);
    target.textDateDesc = res.getString(R.string.text_date_desc);
    target.textNotNum = res.getString(R.string.text_not_num);
    target.textOpenNum = res.getString(R.string.text_open_num);
    target.textToHall = res.getString(R.string.text_to_hall);
    target.textToHonor = res.getString(R.string.text_to_honor);
    target.textUnlottery = res.getString(R.string.text_honor_unlottery);
    target.titleWeb = res.getString(R.string.text_back);
    target.textHeadName = res.getString(R.string.text_double_ball);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecomHallActivity target = this.target;
    // A second unbind() on the same binding throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so the binding no longer holds the
    // activity even though it has finished its work.
    this.target = null;

    // Only view references are nulled, so the activity stops holding the view tree; the colors,
    // drawable and text fields set in the constructor keep their values.
    target.tvHelp = null;
    target.tvTitle = null;
    target.back = null;
    target.tabLayout = null;
    target.rootTab = null;
    target.pager = null;
    target.tvHonor = null;
    target.honorLine = null;
    target.rootHead = null;
    target.tvHeadIssue = null;
    target.tvHeadTip = null;
    target.countDownView = null;
    target.rootNum = null;
    target.tvHeadSwitch = null;
    target.rootHeadSwitch = null;
    target.tvHeadName = null;
    target.rootFoot = null;
    target.tvFootCurrent = null;
    target.tvFootContent = null;
    target.btnFootHall = null;
    target.rootHonor = null;
    target.layerView = null;
  }
}
