/*
 * Copies the "id" intent extra into the target activity's type field, keeping the field's current
 * value when the extra is absent, once ARouter runs injection for that activity.
 */
package com.beldario.module.interaction.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RecomHallActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RecomHallActivity substitute = (RecomHallActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("id", substitute.type);
  }
}
