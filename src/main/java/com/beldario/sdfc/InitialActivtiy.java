/*
 * Entry screen that binds views, goes full screen, then routes by a stored preference. When the
 * value under the key isFirstUser reads back as the literal "isFirstUser", the guide route opens.
 * Any other value opens the splash route. The ButterKnife binding made in onCreate is released in
 * onDestroy.
 */
package com.beldario.sdfc;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.beldario.conmonbase.app.ActivityInjector;
import com.beldario.conmonbase.util.SharedPreferencesUtil;

@Route(path = "/app/InitialActivtiy")
public class InitialActivtiy extends AppCompatActivity {

    private Unbinder mUbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_initial);
        ActivityInjector.getInstance().inject(this);
        // Binding must come after setContentView so the views to bind exist; the Unbinder is kept
        // so onDestroy can release them.
        mUbinder = ButterKnife.bind(this);

        ImmersionBar.with(this)
                .fullScreen(true)
                .init();

        String string = SharedPreferencesUtil.getInstance().getPreferences("isFirstUser", "isFirstUser");
        // Only an exact match with "isFirstUser" counts as first use; equals is called on the
        // stored string, not on the literal.
        if (string.equals("isFirstUser")){
            //第一次使用应用 要进入引导页
            ARouter.getInstance().build("/main/GuideActivity").navigation();
        }else{
            //直接开启软件
            ARouter.getInstance().build("/main/SplashActivity").navigation();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view references bound in onCreate.
        mUbinder.unbind();
    }
}
