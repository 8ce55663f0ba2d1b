/*
 * Runs a click by passing the TagItemClickListener, View and JoinPoint from state slots 0, 1 and 2
 * to HomeTagItemAdapter.TagItemClickListener.handleClick, ignoring the args given to run.
 */
package com.beldario.module.main.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Around-advice closure that runs the original click body.
public class HomeTagItemClickInvoker extends AroundClosure {
   public HomeTagItemClickInvoker(Object[] obj) {
      super(obj);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      HomeTagItemAdapter.TagItemClickListener.handleClick((HomeTagItemAdapter.TagItemClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
