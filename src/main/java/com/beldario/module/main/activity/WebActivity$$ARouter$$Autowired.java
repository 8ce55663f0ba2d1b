/*
 * Copies intent extras into a WebActivity: the string extras keyed url, title, img, id and api,
 * and the int extra baseweb_type. The activity reads these fields, so this must run before they
 * are used.
 */
package com.beldario.module.main.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebActivity substitute = (WebActivity)target;
    // A missing string extra sets its field to null, replacing the "" defaults of title and
    // imageUrl. The activity's TextUtils.isEmpty checks treat null as empty.
    substitute.url = substitute.getIntent().getStringExtra("url");
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.imageUrl = substitute.getIntent().getStringExtra("img");
    substitute.id = substitute.getIntent().getStringExtra("id");
    substitute.apiPath = substitute.getIntent().getStringExtra("api");
    // An absent int extra falls back to the field's current value, so baseWebType stays -1 and the
    // activity takes its default branch.
    substitute.baseWebType = substitute.getIntent().getIntExtra("baseweb_type", substitute.baseWebType);
  }
}
