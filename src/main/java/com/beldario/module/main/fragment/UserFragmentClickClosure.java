/*
 * Replays a pending UserFragment click for an AspectJ around advice. run() ignores actualArgs,
 * calls the static handleViewClick with the fragment, view and join point stored in state[0] to
 * state[2], and returns null.
 */
package com.beldario.module.main.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UserFragmentClickClosure
  extends AroundClosure
{
  
  
   public UserFragmentClickClosure(Object[] staticArgs)
  {
    
     super(staticArgs);
    

  }
  
  
   @Override
   public Object run(Object[] actualArgs)
  {
    Object[] state = this.state;
     
       UserFragment.handleViewClick((UserFragment) state[0], (View) state[1], (JoinPoint) state[2]);

        
      return null;
    
  }
  
}
