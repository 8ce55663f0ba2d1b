/*
 * Fills LotteryMsgDetailsActivity's @Autowired fields from the intent that launched it, copying
 * the "id" and "title" string extras into msgId and mTitle; a missing extra leaves its field null.
 */
package com.beldario.module.main.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LotteryMsgDetailsActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        LotteryMsgDetailsActivity substitute = (LotteryMsgDetailsActivity)target;
        substitute.msgId = substitute.getIntent().getStringExtra("id");
        substitute.mTitle = substitute.getIntent().getStringExtra("title");
    }
}
