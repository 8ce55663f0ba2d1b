/*
 * Fills a ShopRecomActivity's title field from its launching intent: inject casts the target and
 * copies the "title" string extra, after fetching the router's SerializationService into a field.
 */
package com.beldario.module.main.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShopRecomActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShopRecomActivity substitute = (ShopRecomActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
