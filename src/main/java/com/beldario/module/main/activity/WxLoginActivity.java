/*
 * Links a WeChat openId, received from the router, to a phone number proven by SMS code.
 * textWatcher runs on edits to either field and enables the login and get-code buttons only for a
 * valid phone and code. A get-code click checks the phone and opens the captcha; the captcha
 * listener sends the SMS through LoginPresenter and posts its result to handler, which starts the
 * 90-second CodeCountDownTimer or re-enables the button. A login click checks network, phone and
 * code and calls bindPhoneLogin, and showSmsLoginSuccess posts a MessageEvent(20) and closes the
 * page. Clicks go through ClickLimitAspect, and codeSending is the flag the timer and textWatcher
 * share to keep get-code disabled while a code is pending.
 */
package com.beldario.module.main.activity;

import com.beldario.module.main.R;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.NetworkUtils;
import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaConfiguration;
import com.netease.nis.captcha.CaptchaListener;
import com.beldario.conmonbase.aop.ClickLimitAspect;
import com.beldario.conmonbase.base.BaseMVPActivity;
import com.beldario.conmonbase.config.AppConfig;
import com.beldario.conmonbase.manager.event.MessageEvent;
import com.beldario.conmonbase.manager.toolbar.ToolbarConfig;
import com.beldario.conmonbase.mvp.IPresenter;
import com.beldario.conmonbase.util.KeyBoardUtils;
import com.beldario.conmonbase.util.PhoneUtil;
import com.beldario.conmonbase.util.ToastUtils;
import com.beldario.conmonbase.widget.ClearEditText;
import com.beldario.module.main.R2;
import com.beldario.module.main.bean.LoginBean;
import com.beldario.module.main.contract.LoginContract;
import com.beldario.module.main.presenter.LoginPresenter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

/**
 * @description 微信绑定手机号页面
 */
@Route(path = "/main/WxLoginActivity")
public class WxLoginActivity extends BaseMVPActivity implements LoginContract.LoginView2 {
    /**
     * Static join-point description for onViewClicked; ajc$preClinit fills it in the static
     * initializer, and onViewClicked passes it to Factory.makeJP on every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    @BindView(R2.id.welcome)
    TextView welcome;
    @BindView(R2.id.zone)
    TextView zone;
    @BindView(R2.id.et_tel)
    ClearEditText etTel;
    @BindView(R2.id.et_code)
    ClearEditText etCode;
    @BindView(R2.id.getcode)
    Button getcode;
    @BindView(R2.id.login)
    Button login;
    @BindView(R2.id.wechat_login)
    ImageView wechatLogin;
    @BindView(R2.id.qq_login)
    ImageView qqLogin;
    @BindString(R2.string.loginPost)
    String loginPost;
    /**
     * Filled by WxLoginActivity$$ARouter$$Autowired from the "openId" extra; login passes it
     * unchanged to bindPhoneLogin.
     */
    @Autowired(name = "openId")
    String openId;
    private LoginPresenter presenter;
    /**
     * Created in initCaptcha; requestCode calls validate on it, so initCaptcha must run before the
     * first get-code click.
     */
    private Captcha captchaValidator;
    private CodeCountDownTimer countDownTimer;

    /**
     * phoneNumber is read again from etTel in requestCode and again when the captcha validates;
     * deviceId is filled with the IP address from NetworkUtils.getIPAddress(true).
     */
    private String phoneNumber, deviceId;
    private String apiVersion = "1.3";
    /**
     * True from the first countdown tick until onFinish; while it is set, textWatcher leaves
     * getcode's enabled state alone.
     */
    boolean codeSending = false;

    /**
     * Message.what codes that handler compares against: captcha success, failure (empty validate
     * string) and error callback.
     */
    int msgCaptchaSuccess = 0;
    int msgCaptchaFailed = -1;
    int msgCaptchaError = -2;// 错误时

    static {
        ajc$preClinit();
    }

    // 创建 onViewClicked 的切点静态信息
    private static void ajc$preClinit() {
        // Builds the method-execution signature of onViewClicked(View), which ClickLimitAspect
        // receives through the join point.
        Factory factory = new Factory("WxLoginActivity.java", WxLoginActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked",
                "com.beldario.module.main.activity.WxLoginActivity", "android.view.View", "view", "", "void"), 156);
    }

    @Override
    protected IPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_wxlogin;
    }

    @Override
    protected void initView() {

        // Captcha must be set up before any click can reach requestCode.
        initCaptcha();// 初始化验证码

        //创建倒计时
        countDownTimer = new CodeCountDownTimer(90 * 1000, 1000);

        etTel.addTextChangedListener(textWatcher);
        etCode.addTextChangedListener(textWatcher);
        deviceId = NetworkUtils.getIPAddress(true);

        titlebarLineGone();
    }

    protected LoginPresenter newPresenter() {
        presenter = new LoginPresenter();
        return presenter;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    // onViewClicked 的原方法体，由切面闭包调用
    static final void onViewClicked_aroundBody0(WxLoginActivity activity, View view, JoinPoint joinPoint) {
        // The zone id falls through with no action; the getcode and login ids go to requestCode
        // and login.
        int id = view.getId();
        if (id != R.id.zone) {
            if (id == R.id.getcode) {
                activity.requestCode();
            } else if (id == R.id.login) {
                activity.login();
            }
        }
    }

    // 点击经 ClickLimitAspect 处理
    @OnClick({R2.id.zone, R2.id.getcode, R2.id.login})
    public void onViewClicked(View view) {
        try {
            // The click body is not called here directly; the activity, the view and the join
            // point, in the order onViewClicked_aroundBody0 takes them, are handed in a
            // WxLoginClosure to ClickLimitAspect.processJoinPoint.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.processJoinPoint(new WxLoginClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the aspect is rethrown unchanged through rethrow, so checked
            // exceptions escape without being wrapped.
            throw rethrow(throwable);
        }
    }

    private void login() {
        // Checks run in order (network, phone format, non-empty code) and each stops with a toast;
        // the code's length is checked only by textWatcher, for enabling the button.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.show("网络异常，请检查网络后重试！");
            return;
        }
        String phone = etTel.getText().toString().trim();
        if (!PhoneUtil.isMobileNO(phone)) {
            ToastUtils.show("请输入正确的手机号！");
            return;
        }
        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show("请输入验证码");
            return;
        }

        //登陆
        presenter.bindPhoneLogin(this, openId, phone, code, apiVersion, deviceId);
    }

    @Override
    protected ToolbarConfig getToolbarConfig() {
        return ToolbarConfig.builder().setHasBack(true).setBackText("绑定手机号").setToolbarLitener(this).build();
    }

    private void requestCode() {


        if (!NetworkUtils.isConnected()) {
            ToastUtils.show("网络异常，请检查网络后重试！");
            return;
        }
        phoneNumber = etTel.getText().toString().trim();
        // An invalid number only shows a toast and leaves the button as it is.
        if (PhoneUtil.isMobileNO(phoneNumber)) {
            // getcode stays disabled until a captcha callback or the countdown enables it again.
            getcode.setEnabled(false);
            //开始验证
            captchaValidator.validate();
        } else {
            ToastUtils.show("请输入正确的手机号！");
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer stops later onTick and onFinish calls from touching getcode after
        // the activity is gone.
        super.onDestroy();
        //回收数据
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        //注销 EventBus
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Drives the resend countdown on getcode: created once in initView with 90 000 ms in total and
     * 1 000 ms ticks, started by handler after a successful captcha, and cancelled in onDestroy.
     */
    class CodeCountDownTimer extends CountDownTimer {
        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

            if (getcode != null) {
                // Each tick sets codeSending and the disabled state again, so a re-enable from
                // elsewhere lasts at most one tick.
                codeSending = true;
                getcode.setClickable(false);
                getcode.setEnabled(false);
                String text = "重新获取(" + millisUntilFinished / 1000 + ")";
                // The label is six characters plus the seconds, so one digit gives length 7 and
                // two digits length 8; e.g. 45 000 ms left gives 45 and "重新获取(45)", length 8. A
                // three-digit count would give length 9 and leave the label unchanged.
                if ((text.length()) == 8) {
                    SpannableStringBuilder spannableString = new SpannableStringBuilder(text);
                    ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#FFFFFF"));
                    spannableString.setSpan(redSpan, 0, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    getcode.setText(spannableString);
                } else if ((text.length()) == 7) {
                    SpannableStringBuilder spannableString = new SpannableStringBuilder(text);
                    ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#FFFFFF"));
                    spannableString.setSpan(redSpan, 0, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    getcode.setText(spannableString);
                }
            }
        }

        @Override
        public void onFinish() {
            // Restores the first label and clears codeSending before re-enabling, so the next
            // textWatcher pass manages getcode again.
            if (getcode != null) {
                //获取验证码
                SpannableStringBuilder spannableString = new SpannableStringBuilder("获取验证码");
                ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#FFFFFF"));
                spannableString.setSpan(redSpan, 0, "获取验证码".length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                getcode.setText(spannableString);
                getcode.setClickable(true);
                codeSending = false;
                getcode.setEnabled(true);
            }
        }
    }

    /**
     * The other LoginView2 callbacks have empty bodies, so only showSmsLoginSuccess changes the
     * screen.
     */
    @Override
    public void showLoginSuccess(LoginBean loginBean) {
    }

    @Override
    public void showRegisterSuccess(LoginBean registerBean) {
    }

    @Override
    public void showLoginError(String msg) {
    }

    @Override
    public void showLoginErrorCode(int code, String msg) {
    }

    @Override
    public void showLoginFailure(String msg) {
    }

    @Override
    public void showSmsLoginSuccess(LoginBean loginBean) {
        // Posts MessageEvent(20) on the default EventBus before finishing, so subscribers learn of
        // the successful bind.
        EventBus.getDefault().post(new MessageEvent(20));
        //关闭页面
        finish();
    }

    @Override
    protected boolean isRegisteredEventBus() {
        // Tells BaseMVPActivity that this screen uses EventBus; onDestroy unregisters it only if
        // it is registered.
        return true;
    }

    /**
     * Casting to the type parameter lets a checked Throwable be thrown without a throws clause;
     * the method never returns, and its RuntimeException return type only lets callers write
     * "throw rethrow(...)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // 初始化验证码
    private void initCaptcha() {
        CaptchaListener captchaListener = new CaptchaListener() {
            @Override
            public void onReady() {
            }

            @Override
            public void onValidate(String msg, String validate, String extra) {
                // A non-empty validate token counts as success: the phone is read again from
                // etTel, saved under key "number" in the "number" preferences file, and sent with
                // the token to presenter.sendVerifyCode.
                if (!TextUtils.isEmpty(validate)) {
                    phoneNumber = etTel.getText().toString().trim();//手机号
                    //存储手机号
                    SharedPreferences.Editor editor = getSharedPreferences("number", MODE_PRIVATE).edit();
                    editor.putString("number", phoneNumber);
                    editor.apply();
                    //发送验证码
                    presenter.sendVerifyCode(phoneNumber, validate);
                    // Button and toast changes are posted to handler rather than done here, so
                    // they run on the handler's thread.
                    Message msgg = new Message();
                    msgg.what = msgCaptchaSuccess;
                    handler.sendMessage(msgg);
                } else {
                    Message msgg = new Message();
                    msgg.what = msgCaptchaFailed;
                    handler.sendMessage(msgg);
                }
            }

            @Override
            public void onError(String s) {
                Message msgg = new Message();
                msgg.what = msgCaptchaError;
                handler.sendMessage(msgg);
            }

            @Override
            public void onClose() {
                // Closing the captcha re-enables getcode directly, without going through handler.
                getcode.setClickable(true);
                getcode.setEnabled(true);
            }
        };

        // The captcha id comes from AppConfig, and every result goes to the listener above.
        CaptchaConfiguration configuration = new CaptchaConfiguration.Builder()
                .captchaId(AppConfig.CAPTCHA_ID)
                .listener(captchaListener)
                .build(this);
        captchaValidator = Captcha.getInstance().init(configuration);
    }

    /**
     * Built with the no-argument constructor, so it uses the looper of the thread that constructs
     * the activity.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int viewId = msg.what;
            // Success starts the countdown (unless onDestroy has cleared it) and shows a toast;
            // the SMS was already requested in onValidate. Failure and error both re-enable
            // getcode.
            if (viewId == msgCaptchaSuccess) {
                if (countDownTimer != null) {
                    countDownTimer.start();
                }
                ToastUtils.show("验证成功");
            } else if (viewId == msgCaptchaFailed) {
                getcode.setClickable(true);
                getcode.setEnabled(true);
                ToastUtils.show("验证失败");
            } else if (viewId == msgCaptchaError) {
                getcode.setClickable(true);
                getcode.setEnabled(true);
                ToastUtils.show("验证出错");
            }
        }
    };

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The same watcher is attached to both etTel and etCode, so this runs for edits to
            // either; once the phone has 11 characters and no code is typed, focus jumps to
            // etCode.
            String phone = getTextString(etTel);
            String code = getTextString(etCode);
            if (!TextUtils.isEmpty(phone) && phone.length() == 11 && TextUtils.isEmpty(code)) {
                etCode.requestFocus();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            String phone = getTextString(etTel);
            String code = getTextString(etCode);
            // Login is enabled only for an 11-character phone that PhoneUtil.isMobileNO accepts
            // and a code of 4 or 6 characters; e.g. a valid phone with code "12345" has length 5
            // and keeps the button disabled.
            login.setEnabled(!(TextUtils.isEmpty(phone)
                    || TextUtils.isEmpty(code)
                    || phone.length() != 11
                    || (code.length() != 4 && code.length() != 6)
                    || !PhoneUtil.isMobileNO(phone)));

            // When the same condition holds, the keyboard is closed from etCode.
            if (!TextUtils.isEmpty(phone)
                    && !TextUtils.isEmpty(code)
                    && phone.length() == 11
                    && (code.length() == 4 || code.length() == 6)
                    && PhoneUtil.isMobileNO(phone)) {
                KeyBoardUtils.closeKeyboard(etCode, WxLoginActivity.this);
            }

            // While a countdown runs getcode stays as the timer left it; otherwise it follows
            // phone validity alone.
            if (!codeSending) {
                getcode.setEnabled(!(TextUtils.isEmpty(phone)
                        || phone.length() != 11
                        || !PhoneUtil.isMobileNO(phone)));
            }
        }
    };

}
