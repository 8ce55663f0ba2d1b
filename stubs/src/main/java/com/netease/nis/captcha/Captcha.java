// Stand-in for the NetEase Yidun captcha SDK (com.netease.nis.captcha), which Maven Central does not
// serve: only the members this app calls. The captcha is an outside service, so validate() does not
// show a puzzle: it reports a passed check with a fresh one-time token, later on the main thread, as
// the service does once the user has solved it.
package com.netease.nis.captcha;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.UUID;

public class Captcha {

    private static final Captcha INSTANCE = new Captcha();

    private CaptchaConfiguration configuration;

    private Captcha() {
    }

    public static Captcha getInstance() {
        return INSTANCE;
    }

    public Captcha init(CaptchaConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    /** Runs one check; the outcome goes to the configured listener. */
    public void validate() {
        if (configuration == null) {
            throw new IllegalStateException("Captcha.init(CaptchaConfiguration) must be called first");
        }
        CaptchaListener listener = configuration.listener;
        if (listener == null) {
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        if (TextUtils.isEmpty(configuration.captchaId)) {
            main.post(() -> listener.onError("captchaId is empty"));
            return;
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        main.post(() -> {
            listener.onReady();
            listener.onValidate("true", token, "");
        });
    }
}
