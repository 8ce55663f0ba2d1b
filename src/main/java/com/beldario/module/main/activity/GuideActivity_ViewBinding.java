/*
 * Binds GuideActivity's pager, dot container, marker and start button by id, and loads its two dot
 * drawables from the source view's context. unbind releases the four view fields, and only once.
 */
package com.beldario.module.main.activity;

import com.beldario.module.main.R;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;


public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has another type, so a layout
    // mismatch fails right away at bind time.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_guide, "field 'mViewPager'", ViewPager.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_guicontainer, "field 'llContainer'", LinearLayout.class);
    target.ivRedPoint = Utils.findRequiredViewAsType(source, R.id.iv_guired, "field 'ivRedPoint'", ImageView.class);
    target.startBtn = Utils.findRequiredViewAsType(source, R.id.start_guibtn, "field 'startBtn'", Button.class);
    // The drawables are resolved through ContextCompat with the source view's context, so they use
    // that context's resources and theme.
    Context context = source.getContext();
    target.shapePointGuide = ContextCompat.getDrawable(context, R.drawable.shape_point_guide);
    target.shapePointGuideWri = ContextCompat.getDrawable(context, R.drawable.shape_point_guide_wri);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the four view fields are released here; calling unbind again throws
    // IllegalStateException.
    target.mViewPager = null;
    target.llContainer = null;
    target.ivRedPoint = null;
    target.startBtn = null;
  }
}
