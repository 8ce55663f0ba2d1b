/*
 * Application object that holds the process-wide instance, global pull-to-refresh styling and
 * persisted user and location settings. A static block installs default header and footer creators
 * for SmartRefreshLayout, and attachBaseContext installs multidex. onCreate publishes the instance
 * and runs the startup tasks through a TaskDispatcher. The getters and setters keep nothing in
 * fields: they read and write SharedPreferencesUtil keys, using the fields only as defaults, so
 * the values survive restarts.
 */
package com.beldario.conmonbase.base;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bytedance.boost_multidex.BoostMultiDex;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;
import com.beldario.conmonbase.R;
import com.beldario.conmonbase.startup.ARouterMmkvTask;
import com.beldario.conmonbase.startup.AutoSizeTask;
import com.beldario.conmonbase.startup.CrashInitTask;
import com.beldario.conmonbase.startup.EmptyTask;
import com.beldario.conmonbase.startup.JPushTask;
import com.beldario.conmonbase.startup.LocationTask;
import com.beldario.conmonbase.startup.UmengTask;
import com.beldario.conmonbase.startup.X5UpdateTask;
import com.beldario.conmonbase.launchstarter.TaskDispatcher;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.conmonbase.widget.MyClassicsHeader;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class BaseApplication extends Application {
    /**
     * Assigned in onCreate; getInstance() and getApplication() return null before that.
     */
    private static BaseApplication application;

    /**
     * Like the fields below, this is never assigned here and serves only as a default, so reads
     * fall back to false, 0 or null.
     */
    private boolean isPlayer;

    private int authWechat,realName;

    private boolean isMobileNetWork;

    private String cityName, ctyID, longitude, latitude,
            cityNameShow;

    private int cityType;

    private int isAuthWechat = 0;

    public int getIsAuthWechat() {
        return SharedPreferencesUtil.getInstance().getPreferences("isAuthWechat", isAuthWechat);
    }

    public void setIsAuthWechat(int isAuthWechat) {
        SharedPreferencesUtil.getInstance().putPreferences("isAuthWechat", isAuthWechat);
    }

    //设置全局布局格式
    static {
        // The static block runs once when the class loads, before any SmartRefreshLayout is built;
        // each creator is called once per layout, so every layout gets its own header and footer.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            //全局设置主题颜色
            layout.setPrimaryColorsId(R.color.colorPrimaryBase, R.color.colorAccentbasew);
            return new MyClassicsHeader(context).setDrawableArrowSize(50).setProgressDrawable(null);
        });


        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            ClassicsFooter classicsFooter = new ClassicsFooter(context);
            classicsFooter.setDrawableSize(20);
            return classicsFooter;
        });

    }

    public static synchronized BaseApplication getInstance() {

        return application;
    }

    private boolean isGuide = true;

    public boolean isPlayer() {
        return SharedPreferencesUtil.getInstance().getPreferences("player", isPlayer);
    }

    public void setPlayer(boolean player) {
        SharedPreferencesUtil.getInstance().putPreferences("player", player);
    }

    public boolean isGuide() {
        // Reads true until setGuide stores a value.
        return SharedPreferencesUtil.getInstance().getPreferences("guide", true);
    }

    public void setGuide(boolean guide) {
        SharedPreferencesUtil.getInstance().putPreferences("guide", guide);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // attachBaseContext runs before onCreate, so installing multidex right after super makes
        // classes in secondary dex files loadable before the startup tasks run.
        super.attachBaseContext(base);
        // 你可以在这做一些MultiDex安装之前要做的工作, 如果没有可以不用重写该方法
        BoostMultiDex.install(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the dispatcher starts, so startup tasks that call getInstance() get this
        // object.
        application = this;

        // The dispatcher is initialised with the context before createInstance; the tasks are then
        // added, started and awaited.
        TaskDispatcher.init(this);
        TaskDispatcher dispatcher = TaskDispatcher.createInstance();
        dispatcher.addTask(new LocationTask())
                .addTask(new X5UpdateTask())
                .addTask(new ARouterMmkvTask())
                .addTask(new CrashInitTask())
                .addTask(new AutoSizeTask())
                .addTask(new JPushTask())
                .addTask(new UmengTask())
                .addTask(new EmptyTask())
                .start();
        dispatcher.await();


    }

    public static BaseApplication getApplication() {
        return application;
    }


    public int getAuthWechat() {
        // Goes through SharedPreferencesUtil's static helpers with a default of 0, separate from
        // the isAuthWechat accessors above.
        return SharedPreferencesUtil.getAuthWechat(0);
    }

    public void setAuthWechat(int authWechat) {
        SharedPreferencesUtil.saveAuthWechat(authWechat);
    }


    public int getRealName() {
        return SharedPreferencesUtil.getInstance().getPreferences("realName", realName);
    }

    public void setRealName(int realName) {
        SharedPreferencesUtil.getInstance().putPreferences("realName", realName);
    }


    public boolean isMobileNetWork() {
        // Uses a literal false as the default rather than the isMobileNetWork field.
        return SharedPreferencesUtil.getInstance().getPreferences("mobileNetWork", false);
    }

    public void setMobileNetWork(boolean mobileNetWork) {
        SharedPreferencesUtil.getInstance().putPreferences("mobileNetWork", mobileNetWork);
    }

    public String getCityName() {
        return SharedPreferencesUtil.getInstance().getPreferences("cityName", cityName);
    }

    public void setCityName(String cityName) {
        SharedPreferencesUtil.getInstance().putPreferences("cityName", cityName);
    }

    public String getCityNameShow() {
        return SharedPreferencesUtil.getInstance().getPreferences("cityNameShow", cityNameShow);
    }

    public void setCityNameShow(String cityNameShow) {
        SharedPreferencesUtil.getInstance().putPreferences("cityNameShow", cityNameShow);
    }

    public String getCtyID() {
        return SharedPreferencesUtil.getInstance().getPreferences("ctyID", ctyID);
    }

    public void setCtyID(String ctyID) {
        SharedPreferencesUtil.getInstance().putPreferences("ctyID", ctyID);
    }

    public String getLatitude() {
        return SharedPreferencesUtil.getInstance().getPreferences("latitude", latitude);
    }

    public void setLatitude(String latitude) {
        SharedPreferencesUtil.getInstance().putPreferences("latitude", latitude);
    }

    public String getLongitude() {
        return SharedPreferencesUtil.getInstance().getPreferences("longitude", longitude);
    }

    public int getCityType() {
        return SharedPreferencesUtil.getInstance().getPreferences("cityType", cityType);
    }

    public void setCityType(int cityType) {
        SharedPreferencesUtil.getInstance().putPreferences("cityType", cityType);
    }

    public void setLongitude(String longitude) {
        SharedPreferencesUtil.getInstance().putPreferences("longitude", longitude);
    }


    /**
     * 根据进程号获取进程名
     */
    public static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            // The cmdline file holds the process arguments separated by NUL characters; trim()
            // strips trailing NULs because they sort below a space, so "com.app\0" becomes
            // "com.app".
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            // An empty file makes readLine return null, which comes back as is; any Throwable
            // gives null, and the finally block closes the reader either way.
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

    private boolean isDebug() {
        return true;
    }

    @Override
    public void onTerminate() {
        // 程序终止的时候执行
        MMKV.onExit();
        MobclickAgent.onKillProcess(this);
        System.exit(0);
        super.onTerminate();
        ARouter.getInstance().destroy();
    }
}
