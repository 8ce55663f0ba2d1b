/*
 * Copies the "liveId" string extra from the target LiveDetailsActivity's launch intent into its
 * liveId field when ARouter autowiring runs, after first looking up ARouter's
 * SerializationService.
 */
package com.beldario.module.information.mvp.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LiveDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LiveDetailsActivity substitute = (LiveDetailsActivity)target;
    substitute.liveId = substitute.getIntent().getStringExtra("liveId");
  }
}
