/*
 * Fills a PolicyLawMoreActivity's routed fields from its launching Intent: the serializable tab
 * list under "obj", the start tab under "index", and the city id under "cityId".
 */
package com.beldario.module.main.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PolicyLawMoreActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PolicyLawMoreActivity substitute = (PolicyLawMoreActivity)target;
    substitute.titleBeans = (java.util.ArrayList<com.beldario.module.main.bean.PolicyLawTitleBean>)substitute.getIntent().getSerializableExtra("obj");
    // If the Intent has no "index" extra, the field keeps its current value, which is 0 for a
    // field that has not been set.
    substitute.index = substitute.getIntent().getIntExtra("index", substitute.index);
    substitute.cityId = substitute.getIntent().getStringExtra("cityId");
  }
}
