package com.beldario.module.main.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Around-advice closure that runs the original click body.
public class SearchItemClickInvoker extends AroundClosure {
   public SearchItemClickInvoker(Object[] obj) {
      super(obj);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      SearchAdapter$2.onClickAdvice((SearchAdapter$2)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
