/*
 * Copies the launch intent's extras into a SelectAddresActivity. inject reads "values" into num
 * and keeps num's current value when that extra is absent. It reads "cityId" into cityId and the
 * serializable "key" into accountDetails, so it must run before initView, which reads
 * accountDetails.
 */
package com.beldario.module.user.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.beldario.module.user.bean.UserAccoutDetailsBean;

public class SelectAddresActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectAddresActivity substitute = (SelectAddresActivity)target;
    substitute.num = substitute.getIntent().getIntExtra("values", substitute.num);
    substitute.cityId = substitute.getIntent().getStringExtra("cityId");
    substitute.accountDetails = (UserAccoutDetailsBean) substitute.getIntent().getSerializableExtra("key");
  }
}
