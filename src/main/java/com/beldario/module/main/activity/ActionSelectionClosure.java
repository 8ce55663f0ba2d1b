/*
 * AspectJ around closure that replays an action item selection: run ignores its arguments, calls
 * onActionItemSelected on the stored activity and returns null.
 */
package com.beldario.module.main.activity;

import com.beldario.module.main.bean.ActionSelectionBean;

import org.aspectj.runtime.internal.AroundClosure;

public class ActionSelectionClosure extends AroundClosure {
    public ActionSelectionClosure(Object[] state) {
        super(state);
    }

    @Override
	public Object run(Object[] ajc$args) {
        // State order is activity, boxed int position, then item; Conversions.intValue unboxes the
        // position.
        Object[] ajc$state = this.state;
        ((ActionSelectionActivity) ajc$state[0]).onActionItemSelected(
                org.aspectj.runtime.internal.Conversions.intValue(ajc$state[1]),
                (ActionSelectionBean.ItemsBean) ajc$state[2]);
        return null;
    }
}
