/*
 * Fills OrderActivity.orderId from the launching intent's "id" string extra; if the intent has no
 * such extra, orderId becomes null instead of keeping its empty-string default.
 */
package com.beldario.module.user.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderActivity substitute = (OrderActivity)target;
    substitute.orderId = substitute.getIntent().getStringExtra("id");
  }
}
