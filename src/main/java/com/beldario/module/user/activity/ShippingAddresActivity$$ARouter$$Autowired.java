/*
 * Copies the intent extras "id" and "type" into the address activity's selectedId and state fields
 * when ARouter calls inject on that activity.
 */
package com.beldario.module.user.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShippingAddresActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShippingAddresActivity substitute = (ShippingAddresActivity)target;
    // getStringExtra returns null when the extra is absent, which replaces the "" default;
    // showAddresses checks selectedId for null before parsing it.
    substitute.selectedId = substitute.getIntent().getStringExtra("id");
    substitute.state = substitute.getIntent().getStringExtra("type");
  }
}
