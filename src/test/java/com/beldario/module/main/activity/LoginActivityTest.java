package com.beldario.module.main.activity;

import static com.beldario.module.main.activity.ScreenProbe.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.module.main.R;
import com.beldario.module.user.activity.UserAssetsActivity;
import com.beldario.sdfc.host.StartApp;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** M12–M14: SMS-code login, WeChat login and binding a phone to a WeChat account; the login input checks. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Clicks a view after the debounce windows (ButterKnife, ClickLimitAspect) have passed. */
    private static void click(android.app.Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        a.findViewById(id).performClick();
    }

    // M12: captcha → signed SMS request → code login; the profile is stored and the JPush alias set;
    // a screen opened and left after signing in runs (utilcode's lifecycle hook is registered by then)
    @Test
    public void smsCodeLoginStoresProfileAndSetsPushAlias() throws Exception {
        SharedPreferencesUtil.clearAllLoginMessage();
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(a, R.id.et_tel, "13800000002");
        type(a, R.id.et_code, "1234");
        String before = StartApp.SERVER.smsCode("13800000002");
        click(a, R.id.getcode);
        // rule: get-code locks itself until the captcha answers, not the login button
        assertFalse(a.findViewById(R.id.getcode).isEnabled());
        assertTrue(a.findViewById(R.id.login).isEnabled());
        until(() -> StartApp.SERVER.smsCode("13800000002") != null && !StartApp.SERVER.smsCode("13800000002").equals(before));
        String code = StartApp.SERVER.smsCode("13800000002");
        assertNotNull("the server accepted the signed request", code);

        type(a, R.id.et_code, code);
        click(a, R.id.login);
        until(a::isFinishing);
        assertTrue(a.isFinishing());
        assertTrue(SharedPreferencesUtil.getToken().startsWith("tk"));
        assertEquals("1002", a.getSharedPreferences("jpush_local_state", Context.MODE_PRIVATE).getString("alias", null));
        Robolectric.buildActivity(UserAssetsActivity.class).setup().pause().stop().destroy();
    }

    // M13: the WeChat entry stored the auth code; back on the screen the app logs in with it
    @Test
    public void weChatCodeOfABoundAccountLogsIn() throws Exception {
        SharedPreferencesUtil.clearAllLoginMessage();
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup();
        click(c.get(), R.id.wechat_login);
        c.pause();
        // the stand-in WeChat hands out auth codes equal to the account's openId (WXEntryActivity stores it)
        SharedPreferencesUtil.getInstance().putPreferences("weChar_code", "wx-openid-1001");
        c.resume();
        until(c.get()::isFinishing);
        assertTrue(c.get().isFinishing());
        assertEquals("13800000001", SharedPreferencesUtil.getInstance().getPreferences("phone", ""));
    }

    // M14: an unbound openId binds a phone by SMS code and is logged in
    @Test
    public void bindPhoneToWeChatAccount() throws Exception {
        SharedPreferencesUtil.clearAllLoginMessage();
        Intent i = new Intent().putExtra("openId", "wx-openid-new-" + System.nanoTime());
        WxLoginActivity a = Robolectric.buildActivity(WxLoginActivity.class, i).setup().get();
        type(a, R.id.et_tel, "13800000002");
        String before = StartApp.SERVER.smsCode("13800000002");
        click(a, R.id.getcode);
        until(() -> StartApp.SERVER.smsCode("13800000002") != null && !StartApp.SERVER.smsCode("13800000002").equals(before));
        type(a, R.id.et_code, StartApp.SERVER.smsCode("13800000002"));
        click(a, R.id.login);
        until(a::isFinishing);
        assertTrue(a.isFinishing());
        assertEquals("13800000002", SharedPreferencesUtil.getInstance().getPreferences("phone", ""));
        assertEquals(1, SharedPreferencesUtil.getInstance().getPreferences("authWechat", 0));
    }

    // rule: login() checks phone, then code; nothing is sent on a failed check; a refusal is shown
    @Test
    public void loginInputChecks() throws Exception {
        SharedPreferencesUtil.clearAllLoginMessage();
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(a, R.id.login);
        assertEquals("请输入正确的手机号！", ShadowToast.getTextOfLatestToast());

        type(a, R.id.et_tel, "12345678901");
        click(a, R.id.login);
        assertEquals("请输入正确的手机号！", ShadowToast.getTextOfLatestToast());

        type(a, R.id.et_tel, "13800000002");
        click(a, R.id.login);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!a.isFinishing());
        assertEquals("", SharedPreferencesUtil.getToken());

        // the server refuses a wrong code: its message reaches the person, who stays signed out
        type(a, R.id.et_code, "000000");
        click(a, R.id.login);
        until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("", SharedPreferencesUtil.getToken());
    }
}
