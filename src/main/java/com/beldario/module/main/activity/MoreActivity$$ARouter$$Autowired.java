/*
 * Fills MoreActivity's homePolyBean from the launching intent's extras under the name "key",
 * casting the stored serializable value to HomePolyBean. When the intent carries no extras at all,
 * the field is set to null.
 */
package com.beldario.module.main.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.beldario.module.main.bean.HomePolyBean;

public class MoreActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MoreActivity substitute = (MoreActivity)target;
    // With extras present but no "key" entry, getSerializable gives null, so homePolyBean can be
    // null either way.
    substitute.homePolyBean = substitute.getIntent().getExtras() == null ? null : (HomePolyBean) substitute.getIntent().getExtras().getSerializable("key");
  }
}
