/*
 * AspectJ around closure that, when run, calls onNoviceItemDetail rather than onNoviceItemClick on
 * the stored NoviceActivity with the stored item, then returns null.
 */
package com.beldario.module.main.activity;

import com.beldario.module.main.bean.NoviceBean;

import org.aspectj.runtime.internal.AroundClosure;

public class NoviceItemSecondClosure extends AroundClosure {
    public NoviceItemSecondClosure(Object[] state) {
        super(state);
    }

    @Override
	public Object run(Object[] ajc$args) {
        Object[] ajc$state = this.state;
        ((NoviceActivity) ajc$state[0]).onNoviceItemDetail(
                (NoviceBean.ItemsBean) ajc$state[1]);
        return null;
    }
}
