package com.beldario.sdfc.host;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.beldario.conmonbase.aop.ClickLimitAspect;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.sdfc.MainApp;
import com.blankj.utilcode.util.Utils;
import com.beldario.stub.server.StubServer;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Field;

/**
 * The host's application under Robolectric (robolectric.properties). ARouter keeps its tables in
 * statics that outlive one Robolectric application, and its init runs only once; resetting it lets
 * the app's own start (MainApp.onCreate: BaseApplication's start-up tasks, JPush, Bugly and the
 * InitIntentService request) load them again. The back-end stand-in (stubs/server) starts first,
 * on a free loopback port.
 */
public class StartApp extends MainApp {
    /** The back-end stand-in; the one setting points every base URL of the app at it. */
    public static final StubServer SERVER = StubServer.start();

    static {
        pointAtServer();
    }

    /** A sandbox of another Robolectric configuration starts its own server: each start re-points. */
    private static void pointAtServer() {
        System.setProperty("sdfc.server", SERVER.baseUrl());
        System.setProperty("sdfc.chat", SERVER.wsUrl());
    }

    @Override
    public void onCreate() {
        pointAtServer();
        ARouter.openDebug();
        try {
            ARouter.getInstance().destroy();
        } catch (InitException notInitialisedYet) {
            // first application in this sandbox
        }
        // The preference singletons outlive one Robolectric application too; a new process would
        // open this application's own (empty) storage.
        MMKV.onExit();
        try {
            Field store = SharedPreferencesUtil.class.getDeclaredField("shareData");
            store.setAccessible(true);
            store.set(null, null);
            // utilcode hooks the application it first saw; a new process hooks its own on first use
            Field hooked = Utils.class.getDeclaredField("sApp");
            hooked.setAccessible(true);
            if (hooked.get(null) != null) {
                Utils.init(this);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        forgetClicks();
        super.onCreate();
    }

    /**
     * ClickLimitAspect keeps the last pass of each click method in a static map, while the clock
     * starts anew with each application: clear it so an earlier application's click does not
     * swallow this one's.
     */
    public static void forgetClicks() {
        try {
            Field passes = ClickLimitAspect.class.getDeclaredField("mLastPass");
            passes.setAccessible(true);
            ((java.util.Map<?, ?>) passes.get(ClickLimitAspect.aspectOf())).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Robolectric calls onTerminate after every test; Android never does on a device, and the
     * app's own onTerminate ends the process (System.exit).
     */
    @Override
    public void onTerminate() {
    }
}
