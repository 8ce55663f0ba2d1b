/*
 * AspectJ around closure that, when run, calls onNoviceItemClick on the stored NoviceActivity with
 * the stored item; run arguments are ignored and null is returned.
 */
package com.beldario.module.main.activity;

import com.beldario.module.main.bean.NoviceBean;

import org.aspectj.runtime.internal.AroundClosure;

public class NoviceItemClosure extends AroundClosure {
    public NoviceItemClosure(Object[] state) {
        super(state);
    }

    @Override
	public Object run(Object[] ajc$args) {
        Object[] ajc$state = this.state;
        ((NoviceActivity) ajc$state[0]).onNoviceItemClick(
                (NoviceBean.ItemsBean) ajc$state[1]);
        return null;
    }
}
