/*
 * Copies the int extra "id" from the Intent that launched RecomActivity into its eventId field
 * when the routing library runs this injector on the activity.
 */
package com.beldario.module.interaction.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RecomActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RecomActivity substitute = (RecomActivity)target;
    // The field's current value is the fallback, so if the extra is missing eventId keeps its
    // initial 0.
    substitute.eventId = substitute.getIntent().getIntExtra("id", substitute.eventId);
  }
}
