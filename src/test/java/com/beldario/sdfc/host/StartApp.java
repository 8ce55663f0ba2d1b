package com.beldario.sdfc.host;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.beldario.conmonbase.base.BaseApplication;
import com.beldario.stub.server.StubServer;

/**
 * The host's application under Robolectric (robolectric.properties). ARouter keeps its tables in
 * statics that outlive one Robolectric application, and its init runs only once; resetting it lets
 * the app's own start (BaseApplication.onCreate and its start-up tasks) load them again.
 * MainApp, the manifest's application, is not in the build yet (README), so its parent runs.
 * The back-end stand-in (stubs/server) starts first, on a free loopback port.
 */
public class StartApp extends BaseApplication {
    /** The back-end stand-in; the one setting points every base URL of the app at it. */
    public static final StubServer SERVER = StubServer.start();

    static {
        System.setProperty("sdfc.server", SERVER.baseUrl());
        System.setProperty("sdfc.chat", SERVER.wsUrl());
    }

    @Override
    public void onCreate() {
        ARouter.openDebug();
        try {
            ARouter.getInstance().destroy();
        } catch (InitException notInitialisedYet) {
            // first application in this sandbox
        }
        super.onCreate();
    }

    /**
     * Robolectric calls onTerminate after every test; Android never does on a device, and the
     * app's own onTerminate ends the process (System.exit).
     */
    @Override
    public void onTerminate() {
    }
}
