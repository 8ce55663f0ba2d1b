package com.beldario.module.main.activity;

import com.beldario.module.main.bean.PolicyLawBean;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Replays a banner click; index 0 is the PolicyLawActivity$1 instance, 1 the banner, 2 the join
 * point.
 */
public class PolicyLawBannerClosure extends AroundClosure {
    public PolicyLawBannerClosure(Object[] state) {
        super(state);
    }

    @Override
	public Object run(Object[] ajc$args) {
        Object[] ajc$state = this.state;
        PolicyLawActivity$1.onBannerClick((PolicyLawActivity$1) ajc$state[0],
                (PolicyLawBean.BannerBean) ajc$state[1],
                (org.aspectj.lang.JoinPoint) ajc$state[2]);
        return null;
    }
}
