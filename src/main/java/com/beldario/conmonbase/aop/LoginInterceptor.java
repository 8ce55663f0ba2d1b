package com.beldario.conmonbase.aop;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.launcher.ARouter;
import com.beldario.conmonbase.util.SharedPreferencesUtil;

/**
 * The route gate: the user module's screens need a signed-in user. Without a stored token such a
 * navigation is stopped and the login screen opens instead; every other route goes on.
 */
public class LoginInterceptor implements IInterceptor {

    @Override
    public void init(Context context) {
    }

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        if ("user".equals(postcard.getGroup()) && TextUtils.isEmpty(SharedPreferencesUtil.getToken())) {
            callback.onInterrupt(new IllegalStateException("login needed for " + postcard.getPath()));
            ARouter.getInstance().build("/main/LoginActivity").navigation();
            return;
        }
        callback.onContinue(postcard);
    }
}
