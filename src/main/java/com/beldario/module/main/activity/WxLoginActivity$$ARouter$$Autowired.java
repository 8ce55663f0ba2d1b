/*
 * When ARouter injects WxLoginActivity, this fills its openId field from the launching intent's
 * "openId" string extra, after first fetching ARouter's SerializationService.
 */
package com.beldario.module.main.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WxLoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WxLoginActivity substitute = (WxLoginActivity)target;
    substitute.openId = substitute.getIntent().getStringExtra("openId");
  }
}
