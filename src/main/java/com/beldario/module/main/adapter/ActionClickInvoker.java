/*
 * Runs a click by passing the listener, View and JoinPoint held in its state array to
 * ViewHolderClickListener.dispatchClick.
 */
package com.beldario.module.main.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Around-advice closure that runs the original click body.
public class ActionClickInvoker extends AroundClosure {
   public ActionClickInvoker(Object[] obj) {
      super(obj);
   }

   @Override
   public Object run(Object[] args) {
      // The args given to run are ignored; only the state captured at construction drives the
      // call.
      Object[] state = this.state;
      ViewHolderClickListener.dispatchClick((ViewHolderClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
