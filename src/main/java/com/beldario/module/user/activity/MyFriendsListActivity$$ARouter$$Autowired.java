/*
 * ARouter injector for the friends screen. inject fetches the registered SerializationService and,
 * when one exists, parses the "key" string extra into a MyFriendsListAdapter for the
 * myFriendsListAdapter field. Without the service it only logs an error and leaves the field as it
 * was.
 */
package com.beldario.module.user.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.beldario.module.user.adapter.MyFriendsListAdapter;

public class MyFriendsListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyFriendsListActivity substitute = (MyFriendsListActivity)target;
    if (serializationService != null) {
      // The anonymous TypeWrapper subclass keeps the generic type available at runtime, so the
      // service knows which class to build.
      substitute.myFriendsListAdapter = serializationService.parseObject(substitute.getIntent().getStringExtra("key"), new TypeWrapper<MyFriendsListAdapter>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'myFriendsListAdapter' in class 'MyFriendsListActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
