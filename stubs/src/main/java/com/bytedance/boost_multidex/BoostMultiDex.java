// Stand-in for BoostMultiDex (com.bytedance.boost_multidex), which Maven Central does not serve: on
// the JVM every class is already on the class path, so there are no secondary dex files to install.
package com.bytedance.boost_multidex;

import android.content.Context;

public class BoostMultiDex {

    private BoostMultiDex() {
    }

    public static void install(Context context) {
    }
}
