/*
 * Copies the "title" and "url" string extras of the launching intent into a WebviewActivity's
 * title and h5Url fields when ARouter injection runs on it.
 */
package com.beldario.conmonbase.widget.web;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a WebviewActivity; any other object fails this cast.
    WebviewActivity substitute = (WebviewActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.h5Url = substitute.getIntent().getStringExtra("url");
  }
}
