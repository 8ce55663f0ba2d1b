/*
 * Copies launch-intent extras into the ZxingActionActivity passed as target. A missing
 * zxing_show_type leaves showType at its current value, but a missing type or title becomes null
 * and so replaces title's field default. It also looks up a SerializationService through ARouter.
 */
package com.beldario.module.main.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ZxingActionActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ZxingActionActivity substitute = (ZxingActionActivity)target;
    substitute.showType = substitute.getIntent().getIntExtra("zxing_show_type", substitute.showType);
    substitute.type = substitute.getIntent().getStringExtra("type");
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
