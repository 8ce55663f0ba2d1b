/*
 * Fills the accountDetails field of LotteryPurchaseOverActivity from its Intent's Serializable
 * extra named "key".
 */
package com.beldario.module.user.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.beldario.module.user.bean.UserAccoutDetailsBean;

public class LotteryPurchaseOverActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LotteryPurchaseOverActivity substitute = (LotteryPurchaseOverActivity)target;
    // A missing extra yields null, and an extra of another type throws ClassCastException at this
    // cast.
    substitute.accountDetails = (UserAccoutDetailsBean)substitute.getIntent().getSerializableExtra("key");
  }
}
