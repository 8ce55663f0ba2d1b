/*
 * Copies the string extras zxing_show_type, url, title and zxing_type from the target activity's
 * launching Intent into its matching fields; a missing extra sets the field to null and replaces
 * any initializer value.
 */
package com.beldario.module.main.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ZxingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast requires the target passed in to be a ZxingActivity.
    ZxingActivity substitute = (ZxingActivity)target;
    substitute.zxingShowType = substitute.getIntent().getStringExtra("zxing_show_type");
    substitute.url = substitute.getIntent().getStringExtra("url");
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.zxingType = substitute.getIntent().getStringExtra("zxing_type");
  }
}
