/*
 * Lets AspectJ around advice proceed with an intercepted click by calling the stored
 * QuerySSQFragment's onViewClicked with the stored view.
 */
package com.beldario.module.interaction.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class QuerySSQFragmentClick extends AroundClosure {
    public QuerySSQFragmentClick(Object[] vals) {
        super(vals);
    }
    @Override
    public Object run(Object[] vals) {
        // state holds the fragment, the clicked view and the join point
        Object[] sjp = this.state;
        final QuerySSQFragment linkClosureAndJoinPoint = (QuerySSQFragment) sjp[0];
        // Slot 0 must be a QuerySSQFragment and slot 1 a View, or the casts throw; run returns
        // null.
        linkClosureAndJoinPoint.onViewClicked((View) sjp[1]);
        return null;
    }
}
