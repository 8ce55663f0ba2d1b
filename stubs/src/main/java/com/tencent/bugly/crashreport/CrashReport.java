// Stand-in for Bugly's crash reporter (com.tencent.bugly:crashreport), an outside service: the
// served AAR installs a handler that ends the process on any uncaught exception, which would end
// the JVM that Robolectric runs in. This one only keeps the settings it is given.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    private static String sAppId;

    public static void initCrashReport(Context context, String appId, boolean debug, UserStrategy strategy) {
        sAppId = appId;
    }

    public static class UserStrategy {
        private boolean uploadProcess = true;

        public UserStrategy(Context context) {
        }

        public void setUploadProcess(boolean uploadProcess) {
            this.uploadProcess = uploadProcess;
        }
    }
}
