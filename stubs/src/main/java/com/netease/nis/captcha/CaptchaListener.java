// Stand-in for the NetEase Yidun captcha SDK (com.netease.nis.captcha), which Maven Central does not
// serve: the callbacks the app implements.
package com.netease.nis.captcha;

public interface CaptchaListener {

    void onReady();

    /** @param validate the token the server checks; empty when validation failed */
    void onValidate(String result, String validate, String msg);

    void onError(String msg);

    void onClose();
}
