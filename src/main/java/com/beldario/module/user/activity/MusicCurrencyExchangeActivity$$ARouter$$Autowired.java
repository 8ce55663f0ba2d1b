/*
 * ARouter injector for the exchange screen. inject casts the target to
 * MusicCurrencyExchangeActivity and copies the "cityId" string extra from its launching intent
 * into the cityId field. This replaces the empty-string default, and the field becomes null if the
 * extra is absent.
 */
package com.beldario.module.user.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MusicCurrencyExchangeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MusicCurrencyExchangeActivity substitute = (MusicCurrencyExchangeActivity)target;
    substitute.cityId = substitute.getIntent().getStringExtra("cityId");

  }
}
