/*
 * Runs a click by calling onClick on the View.OnClickListener in state slot 0 with the View in
 * slot 1; any further state entries are not read.
 */
package com.beldario.module.main.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Around-advice closure that runs the original click body.
public class HomeTagGridClickInvoker extends AroundClosure {
   public HomeTagGridClickInvoker(Object[] obj) {
      super(obj);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      ((View.OnClickListener)state[0]).onClick((View)state[1]);
      return null;
   }
}
