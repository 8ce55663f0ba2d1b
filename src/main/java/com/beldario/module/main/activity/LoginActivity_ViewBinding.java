/*
 * Binds LoginActivity's views and one string resource from a source view, and wires five clickable
 * views to the activity's onViewClicked. The constructor looks up each required view by R.id,
 * casts it to the field's type and stores it in the activity. For the clickable views it also
 * keeps the view in a field here, so unbind can remove the listener. unbind undoes all of this
 * once, setting the activity fields and the listeners to null.
 */
package com.beldario.module.main.activity;

import com.beldario.module.main.R;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldario.conmonbase.widget.ClearEditText;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind uses its being null to detect a second
     * call.
     */
    private LoginActivity target;

    /**
     * These fields hold the clicked views themselves, not listener objects, and exist so unbind
     * can clear each view's listener.
     */
    private View zoneClickListener;
    private View getCodeClickListener;
    private View loginClickListener;
    private View wechatClickListener;
    private View qqClickListener;

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity activity, View source) {
        target = activity;

        // findRequiredViewAsType fails straight away if the layout lacks the id or the view has
        // the wrong type, and names the field in its error message.
        activity.welcome = Utils.findRequiredViewAsType(source, R.id.welcome, "field 'welcome'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.zone, "field 'zone' and method 'onViewClicked'");
        activity.zone = Utils.castView(view, R.id.zone, "field 'zone'", TextView.class);
        zoneClickListener = view;
        // DebouncingOnClickListener drops repeated clicks that come in quick succession. All five
        // listeners pass the view to onViewClicked, which branches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        activity.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", ClearEditText.class);
        activity.etCode =
                Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", ClearEditText.class);
        View view1 = Utils.findRequiredView(source, R.id.getcode, "field 'getcode' and method 'onViewClicked'");
        activity.getcode = Utils.castView(view1, R.id.getcode, "field 'getcode'", Button.class);
        getCodeClickListener = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onViewClicked'");
        activity.login = Utils.castView(view2, R.id.login, "field 'login'", Button.class);
        loginClickListener = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.wechat_login,
                "field 'wechatLogin' and method 'onViewClicked'");
        activity.wechatLogin = Utils.castView(view3, R.id.wechat_login, "field 'wechatLogin'",
                ImageView.class);
        wechatClickListener = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        View view4 =
                Utils.findRequiredView(source, R.id.qq_login, "field 'qqLogin' and method 'onViewClicked'");
        activity.qqLogin = Utils.castView(view4, R.id.qq_login, "field 'qqLogin'",
                ImageView.class);
        qqClickListener = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        // The string is read through the resources of the source view's context and fills the
        // @BindString field.
        Resources res = source.getContext().getResources();
        activity.loginPost = res.getString(R.string.text_login_post);

    }

    @CallSuper
    @Override
    public void unbind() {
        LoginActivity activity = target;
        // A second call to unbind throws instead of doing nothing.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        activity.welcome = null;
        activity.zone = null;
        activity.etTel = null;
        activity.etCode = null;
        activity.getcode = null;
        activity.login = null;
        activity.wechatLogin = null;
        activity.qqLogin = null;
        // Removing the listeners stops the views from calling into the released activity.
        zoneClickListener.setOnClickListener(null);
        zoneClickListener = null;
        getCodeClickListener.setOnClickListener(null);
        getCodeClickListener = null;
        loginClickListener.setOnClickListener(null);
        loginClickListener = null;
        wechatClickListener.setOnClickListener(null);
        wechatClickListener = null;
        qqClickListener.setOnClickListener(null);
        qqClickListener = null;

    }
}
