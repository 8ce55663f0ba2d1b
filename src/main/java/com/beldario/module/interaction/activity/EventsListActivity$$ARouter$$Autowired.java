/*
 * Copies the launching Intent's string extras "title", "typeId" and "UiType" into the mTitle,
 * typeId and uiType fields of the EventsListActivity passed to inject.
 */
package com.beldario.module.interaction.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EventsListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be an EventsListActivity; any other object fails this cast with a
    // ClassCastException.
    EventsListActivity substitute = (EventsListActivity)target;
    substitute.mTitle = substitute.getIntent().getStringExtra("title");
    substitute.typeId = substitute.getIntent().getStringExtra("typeId");
    substitute.uiType = substitute.getIntent().getStringExtra("UiType");
  }
}
