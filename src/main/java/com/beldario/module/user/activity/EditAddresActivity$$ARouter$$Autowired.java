/*
 * Copies launch extras from the Intent of the EditAddresActivity passed as target into its public
 * fields, using the names given in that activity's @Autowired annotations.
 */
package com.beldario.module.user.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EditAddresActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EditAddresActivity substitute = (EditAddresActivity)target;
    // A string extra missing from the Intent comes back as null and replaces the empty-string
    // default. The boolean reads below pass the current field value as the fallback, so a missing
    // flag keeps its default.
    substitute.receiverName = substitute.getIntent().getStringExtra("nameUser");
    substitute.phoneNumber = substitute.getIntent().getStringExtra("mNumber");
    substitute.selectedRegion = substitute.getIntent().getStringExtra("mTrim");
    substitute.mAddress = substitute.getIntent().getStringExtra("mAddress");
    substitute.mId = substitute.getIntent().getStringExtra("mId");
    substitute.isSelect = substitute.getIntent().getBooleanExtra("isSelect", substitute.isSelect);
    substitute.showDelete = substitute.getIntent().getBooleanExtra("isShowdelete", substitute.showDelete);
  }
}
