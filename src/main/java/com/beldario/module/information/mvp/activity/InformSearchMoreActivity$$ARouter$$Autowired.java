/*
 * Fills InformSearchMoreActivity's route parameters from its launch intent. inject casts the
 * target to that activity, so any other object causes a ClassCastException. It then reads five
 * string extras into its fields, and a missing extra leaves the field null.
 */
package com.beldario.module.information.mvp.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class InformSearchMoreActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InformSearchMoreActivity substitute = (InformSearchMoreActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.cityId = substitute.getIntent().getStringExtra("cityId");
    substitute.moduleType = substitute.getIntent().getStringExtra("moduleType");
    // searchTitle reads the same "title" key as title, so the two fields always hold the same
    // value.
    substitute.searchTitle = substitute.getIntent().getStringExtra("title");
    substitute.type = substitute.getIntent().getStringExtra("type");
  }
}
