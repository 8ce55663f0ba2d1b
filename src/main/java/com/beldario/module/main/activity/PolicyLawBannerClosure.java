/*
 * AspectJ around closure that, when run, calls onBannerClick with the stored banner on whatever
 * PolicyLawListener implementation sits in the first state slot, then returns null.
 */
package com.beldario.module.main.activity;

import com.beldario.module.main.bean.PolicyLawBean;
import com.beldario.module.main.listener.PolicyLawListener;

import org.aspectj.runtime.internal.AroundClosure;

public class PolicyLawBannerClosure extends AroundClosure {
    public PolicyLawBannerClosure(Object[] state) {
        super(state);
    }

    @Override
	public Object run(Object[] ajc$args) {
        Object[] ajc$state = this.state;
        ((PolicyLawListener) ajc$state[0]).onBannerClick(
                (PolicyLawBean.BannerBean) ajc$state[1]);
        return null;
    }
}
