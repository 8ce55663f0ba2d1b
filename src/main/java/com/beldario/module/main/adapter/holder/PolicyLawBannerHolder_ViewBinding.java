/*
 * Binding helper for PolicyLawBannerHolder: the constructor looks up the single Banner view by id
 * and assigns it, throwing if it is missing or has another type. unbind clears the field once and
 * throws on a second call.
 */
package com.beldario.module.main.adapter.holder;

import com.beldario.module.main.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

public class PolicyLawBannerHolder_ViewBinding implements Unbinder {

    private PolicyLawBannerHolder target;

    @UiThread
    public PolicyLawBannerHolder_ViewBinding(PolicyLawBannerHolder target, View source) {
        this.target = target;
        target.banner  = Utils.findRequiredViewAsType(source, R.id.item_policylaw_banner, "field 'banner'", Banner.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PolicyLawBannerHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.banner = null;
    }
}
