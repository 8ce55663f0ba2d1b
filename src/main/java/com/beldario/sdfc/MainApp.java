/*
 * Application class that sets up push messaging and crash reporting at start and holds the five
 * main tab fragments. onCreate stores the static instance first, so that getMainApp works in
 * InitIntentService. It starts that service last, and the service fills the fragment fields
 * through the setters on its worker thread.
 */
package com.beldario.sdfc;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.tencent.bugly.crashreport.CrashReport;
import com.beldario.conmonbase.base.BaseApplication;
import com.beldario.module.main.fragment.GameFragment;
import com.beldario.module.main.fragment.HomeFragment;
import com.beldario.module.main.fragment.InformationFragment;
import com.beldario.module.main.fragment.InteractionFragment;
import com.beldario.module.main.fragment.UserFragment;

public class MainApp extends BaseApplication {

    /**
     * Set in onCreate and returned by getMainApp; it is null before onCreate runs.
     */
    private static MainApp instance;

    private static Context mContext;

    /**
     * The tab fragments are public fields and also have setters; InitIntentService assigns all
     * five of them.
     */
    public HomeFragment homeFragment;

    public InformationFragment informationFragment;

    public GameFragment gameFragment;

    public InteractionFragment interactionFragment;

    public UserFragment userFragment;

    /**
     * synchronized only guards this read; onCreate writes the field without taking the lock.
     */
    public static synchronized MainApp getMainApp() {
        return instance;
    }

    public void setHomeFragment(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    public void setInformationFragment(InformationFragment informationFragment) {
        this.informationFragment = informationFragment;
    }

    public void setGameFragment(GameFragment gameFragment) {
        this.gameFragment = gameFragment;
    }

    public void setInteractionFragment(InteractionFragment interactionFragment) {
        this.interactionFragment = interactionFragment;
    }

    public void setUserFragment(UserFragment userFragment) {
        this.userFragment = userFragment;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        // The instance must be set before the startService call below, because InitIntentService
        // reads it through getMainApp.
        instance = this;

        //极光SDK初始化
        JPushInterface.init(mContext);
        //开启true 开启关闭false关闭
        JPushInterface.setDebugMode(true);

        Context context = getApplication();
        //获取当前包名
        String packageName = context.getPackageName();
        //获取当前进程名
        String processName = getProcessName(android.os.Process.myPid());
        //设置是否为上报进程
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(mContext);
        // Crash uploads are on only in the process whose name equals the package name, or when the
        // name can't be found; other processes of the app don't upload.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        // 初始化Bugly
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", true, strategy);

        // 后台预先创建各Tab页，存入上面的字段
        startService(new Intent(this, InitIntentService.class).setAction("com.hjc.helloworld.action.INIT"));

    }
}
