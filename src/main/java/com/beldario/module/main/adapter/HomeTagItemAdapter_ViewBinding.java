/*
 * Fills the ten drawable fields of a HomeTagItemAdapter, each through ContextCompat.getDrawable
 * from a given Context.
 */
package com.beldario.module.main.adapter;

import com.beldario.module.main.R;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.Unbinder;


public class HomeTagItemAdapter_ViewBinding implements Unbinder {

  /**
   * Uses the Context of the given view and then binds exactly as the Context constructor does.
   */
  @Deprecated
  @UiThread
  public HomeTagItemAdapter_ViewBinding(HomeTagItemAdapter target, View source) {
    this(target, source.getContext());
  }

  @UiThread
  public HomeTagItemAdapter_ViewBinding(HomeTagItemAdapter target, Context context) {
    target.iconOne = ContextCompat.getDrawable(context, R.drawable.icon_activity);
    target.iconTwo = ContextCompat.getDrawable(context, R.drawable.home_icon_two);
    target.iconThree = ContextCompat.getDrawable(context, R.drawable.home_icon_three);
    target.iconFour = ContextCompat.getDrawable(context, R.drawable.home_icon_four);
    target.iconFive = ContextCompat.getDrawable(context, R.drawable.home_icon_five);
    target.iconSix = ContextCompat.getDrawable(context, R.drawable.home_icon_six);
    target.iconSeven = ContextCompat.getDrawable(context, R.drawable.home_icon_seven);
    target.iconEight = ContextCompat.getDrawable(context, R.drawable.home_icon_eight);
    target.iconNice = ContextCompat.getDrawable(context, R.drawable.home_icon_nice);
    target.iconTen = ContextCompat.getDrawable(context, R.drawable.home_icon_ten);
  }

  /**
   * Nothing is released here: the adapter's drawable fields keep their values after unbind.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
