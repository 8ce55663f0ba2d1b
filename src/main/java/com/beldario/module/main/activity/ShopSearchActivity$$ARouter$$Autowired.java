/*
 * Copies five string extras from the launching Intent into a ShopSearchActivity, keyed by the
 * names in its @Autowired fields. ARouter invokes inject with the activity as the target.
 */
package com.beldario.module.main.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShopSearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if target is any other type.
    ShopSearchActivity substitute = (ShopSearchActivity)target;
    // getStringExtra returns null for an absent key, so a missing extra replaces the field's
    // default with null.
    substitute.longitude = substitute.getIntent().getStringExtra("longitude");
    substitute.latitude = substitute.getIntent().getStringExtra("latitude");
    substitute.cityCode = substitute.getIntent().getStringExtra("cityCode");
    substitute.juli = substitute.getIntent().getStringExtra("juli");
    substitute.heat = substitute.getIntent().getStringExtra("heat");
  }
}
