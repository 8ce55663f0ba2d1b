package com.beldario.conmonbase.config;

/**
 * 第三方服务的应用标识。
 */
public class AppConfig {

    //微信开放平台AppID
    public static final String WECHAT_APP_ID = "wx0000000000000000";

    //网易易盾验证码ID
    public static final String CAPTCHA_ID = "00000000000000000000000000000000";
}
