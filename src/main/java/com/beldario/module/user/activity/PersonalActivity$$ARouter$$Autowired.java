/*
 * Copies the launching Intent's extras "mNickname", "mPhoto" and "mSex" into the target
 * PersonalActivity's fields; target must be that activity, or the cast throws.
 */
package com.beldario.module.user.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PersonalActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PersonalActivity substitute = (PersonalActivity)target;
    // An absent string extra yields null, overwriting the "" default; sex instead keeps its prior
    // value when "mSex" is absent.
    substitute.nickname = substitute.getIntent().getStringExtra("mNickname");
    substitute.photoUrl = substitute.getIntent().getStringExtra("mPhoto");
    substitute.sex = substitute.getIntent().getIntExtra("mSex", substitute.sex);
  }
}
