/*
 * Connects a PersonalActivity to its layout: the constructor looks up the three display views and
 * the three clickable rows under source, routes every row's clicks to onViewClicked, and fills the
 * string fields from resources. unbind undoes this once, clearing the activity's view fields and
 * each row's listener.
 */
package com.beldario.module.user.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldario.conmonbase.widget.CircularImage;
import com.beldario.module.user.R;

public class PersonalActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private PersonalActivity target;

  private View userNickNameView;

  private View genderView;

  private View userHeadView;

  @UiThread
  public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing under source or the view is not of the requested
    // class; the quoted text names the field in that message.
    target.genderTv = Utils.findRequiredViewAsType(source, R.id.tv_grxx_ghsjh, "field 'genderTv'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.iv_nick_name_IV, "field 'mName'", TextView.class);
    target.userHeadIm = Utils.findRequiredViewAsType(source, R.id.user_head_im, "field 'userHeadIm'", CircularImage.class);
    view = Utils.findRequiredView(source, R.id.user_nick_name, "method 'onViewClicked'");
    userNickNameView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, and that skip is
    // shared across all such listeners, so the three rows also guard each other.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_grxx_smrz, "method 'onViewClicked'");
    genderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_head, "method 'onViewClicked'");
    userHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // Strings come from the resources of source's Context, matching the BindString ids.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.personalTitle = res.getString(R.string.user_personal_title);
    target.camera = res.getString(R.string.usertext_camera);
    target.photo = res.getString(R.string.usertext_photo);
    target.cancle = res.getString(R.string.usertext_cancle);
    target.male = res.getString(R.string.usertext_male);
    target.woman = res.getString(R.string.usertext_woman);
    target.unsex = res.getString(R.string.usertext_unsex);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalActivity target = this.target;
    // A second unbind call throws here, since target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.genderTv = null;
    target.mName = null;
    target.userHeadIm = null;

    // Listeners are removed so the kept rows no longer reference the activity through them.
    userNickNameView.setOnClickListener(null);
    userNickNameView = null;
    genderView.setOnClickListener(null);
    genderView = null;
    userHeadView.setOnClickListener(null);
    userHeadView = null;
  }
}
