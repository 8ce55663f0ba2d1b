/*
 * When ARouter calls inject, sets WinningQureyActivity.lotteryType from the launching Intent's
 * "type" int extra. The field's current value, 0 unless changed, is passed as the default, so it
 * stays as it is when the extra is absent.
 */
package com.beldario.module.interaction.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WinningQureyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WinningQureyActivity substitute = (WinningQureyActivity)target;
    substitute.lotteryType = substitute.getIntent().getIntExtra("type", substitute.lotteryType);
  }
}
