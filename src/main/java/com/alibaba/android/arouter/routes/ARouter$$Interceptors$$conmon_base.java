/*
 * Registers LoginInterceptor under priority key 1 in ARouter's interceptor table. ARouter
 * instantiates the registered classes and runs them in key order before each navigation.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.beldario.conmonbase.aop.LoginInterceptor;

import java.util.Map;

public class ARouter$$Interceptors$$conmon_base implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    interceptors.put(1, LoginInterceptor.class);
  }
}
