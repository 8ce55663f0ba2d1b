// Stand-in for the Umeng common SDK (com.umeng.umsdk:common): the served jar fails bytecode
// verification under Robolectric. Analytics is an outside service: this only keeps the settings.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static boolean isInit;
    public static String sAppkey;
    public static String sChannel;

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        sAppkey = appkey;
        sChannel = channel;
        isInit = true;
    }
}
