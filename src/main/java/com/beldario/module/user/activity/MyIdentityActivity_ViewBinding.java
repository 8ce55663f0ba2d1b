/*
 * Connects MyIdentityActivity's annotated fields to views and resources under a source view, and
 * later clears them. The constructor looks up each required view by id, casts it to the field's
 * type, and forwards the certification button's clicks to target.onClick. It then loads one color
 * and five strings from the source view's resources. unbind may run only once per instance: it
 * clears the view fields and removes the button listener.
 */
package com.beldario.module.user.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldario.conmonbase.widget.ItemView;
import com.beldario.module.user.R;

public class MyIdentityActivity_ViewBinding implements Unbinder {
    private MyIdentityActivity target;

    /**
     * Kept only so unbind can remove the click listener it attached to the button.
     */
    private View view1;

    @UiThread
    public MyIdentityActivity_ViewBinding(final MyIdentityActivity target, View source) {
        this.target = target;

        View view;
        // The description string names both the field and the method, so a missing id produces an
        // error that says which binding failed.
        view = Utils.findRequiredView(source, R.id.bt_dqsf_rzyz, "field 'mCertification' and method 'onClick'");
        target.mCertification = Utils.castView(view, R.id.bt_dqsf_rzyz, "field 'mCertification'", Button.class);
        view1 = view;
        // DebouncingOnClickListener filters rapid repeated clicks before they reach onClick, which
        // then applies its own 1000 ms XClickUtil check as well.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvWssm =  Utils.findRequiredViewAsType(source, R.id.tv_wssm, "field 'tvWssm'", TextView.class);
        target.tvType =  Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.myIdentityState0 =  Utils.findRequiredViewAsType(source, R.id.ll_identity_state_0, "field 'myIdentityState0'", LinearLayout.class);
        target.ivSiteInformationManage =  Utils.findRequiredViewAsType(source, R.id.iv_site_information_manage, "field 'ivSiteInformationManage'", ItemView.class);
        target.ivGeneratePoster =  Utils.findRequiredViewAsType(source, R.id.iv_generate_poster, "field 'ivGeneratePoster'", ItemView.class);
        target.ivMachineManage =  Utils.findRequiredViewAsType(source, R.id.iv_machine_manage, "field 'ivMachineManage'", ItemView.class);
        target.ivSiteManage =  Utils.findRequiredViewAsType(source, R.id.iv_site_manage, "field 'ivSiteManage'", ItemView.class);
        target.myIdentityState1 =  Utils.findRequiredViewAsType(source, R.id.ll_identity_state_1, "field 'myIdentityState1'", LinearLayout.class);

        // Color and strings come from the source view's context. ContextCompat.getColor resolves
        // the color consistently across platform versions.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.red = ContextCompat.getColor(context, R.color.red_600);
        target.myGrsfYzrz = res.getString(R.string.my_grsf_wdsf);
        target.myGrsfTzzgl = res.getString(R.string.my_grsf_tzzgl);
        target.myIdentityNo = res.getString(R.string.my_identity_no);
        target.textCnercal = res.getString(R.string.text_cnercal);
        target.textSmrz = res.getString(R.string.user_certification_title);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyIdentityActivity target = this.target;
        // target is nulled right after this check, so a second call always throws rather than
        // clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCertification = null;
        target.tvWssm = null;
        target.tvType = null;
        target.myIdentityState0 = null;
        target.ivSiteInformationManage = null;
        target.ivGeneratePoster = null;
        target.ivMachineManage = null;
        target.ivSiteManage = null;
        target.myIdentityState1 = null;

        // Removing the listener drops the anonymous class's reference to target, so the button no
        // longer holds the activity alive.
        view1.setOnClickListener(null);
        view1 = null;


    }
}
