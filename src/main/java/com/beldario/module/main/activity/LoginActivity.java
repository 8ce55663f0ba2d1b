/*
 * Implements a login screen that uses a phone number and an SMS code, and can also hand off to
 * WeChat login. Tapping the get-code button opens a captcha. A passed captcha sends the SMS
 * request through the presenter and posts to the handler, which starts a 90-second countdown that
 * keeps the button disabled. A text watcher enables the login button only for an 11-character
 * valid number and a 4- or 6-character code, and login() passes both to the presenter with the
 * version and IP address. WeChat login sets a pending flag that onResume uses to read a stored
 * code once; success callbacks and a tag-20 event finish the activity.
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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.NetworkUtils;
import com.beldario.conmonbase.config.AppConfig;
import com.beldario.conmonbase.base.BaseMVPActivity;
import com.beldario.conmonbase.manager.event.MessageEvent;
import com.beldario.conmonbase.manager.toolbar.ToolbarConfig;
import com.beldario.conmonbase.mvp.IPresenter;
import com.beldario.conmonbase.util.KeyBoardUtils;
import com.beldario.conmonbase.util.PhoneUtil;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.conmonbase.util.StartActUtils;
import com.beldario.conmonbase.util.ToastUtils;
import com.beldario.conmonbase.util.WeChatUtils;
import com.beldario.conmonbase.widget.ClearEditText;
import com.beldario.conmonbase.widget.MyDisclaimer;
import com.beldario.module.main.R2;
import com.beldario.module.main.bean.LoginBean;
import com.beldario.module.main.contract.LoginContract;
import com.beldario.module.main.presenter.LoginPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with ARouter at /main/LoginActivity. It implements LoginView2 so the presenter can
 * report login, registration and error outcomes back here.
 */
@Route(path = "/main/LoginActivity")
public class LoginActivity extends BaseMVPActivity implements LoginContract.LoginView2 {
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
    /**
     * Filled from text_login_post by the binding class and used as the disclaimer dialog's body
     * text in initCaptcha.
     */
    @BindString(R2.string.text_login_post)
    String loginPost;
    /**
     * This is the same instance that createPresenter hands to the base class, kept with its own
     * type so calls here need no cast.
     */
    private LoginPresenter loginPresenter;
    /**
     * Created in initView and started from the handler after a passed captcha; cancelled and set
     * to null in onDestroy.
     */
    private CodeCountDownTimer codeTimer;
    /**
     * Holds the number last read for a code request. onValidate reads the field again, so the
     * value sent is whatever the field holds when the captcha passes.
     */
    private String telNumber;
    private WeChatUtils wechatUtils;
    private MyDisclaimer disclaimerDialog;
    /**
     * Sent unchanged with every login request.
     */
    private String loginVersion = "1.3";
    /**
     * Holds the device IP address taken in initView, not a hardware id, and is empty until then.
     */
    private String deviceId = "";
    /**
     * True from the first countdown tick until onFinish, so the text watcher leaves getcode alone
     * while the countdown runs.
     */
    boolean codeCounting = false;
    /**
     * Set when WeChat login is launched, so onResume looks for a code only once, on the next
     * resume.
     */
    private boolean wechatLoginPending = false;
    /**
     * Message codes for the handler: captcha passed, captcha rejected, captcha error.
     */
    int codeSentWhat = 0, codeFailWhat = -1, codeErrorWhat = -2;
    /**
     * Created as a field while the activity is built on the UI thread, so captcha callbacks post
     * here to change views and show toasts on that thread. Success starts the countdown; rejection
     * or error re-enables getcode, which requestCode disabled.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            if (what == codeSentWhat) {
                // Guards against a message arriving after onDestroy has set the timer to null.
                if (codeTimer != null) {
                    codeTimer.start();
                }
                ToastUtils.show("验证成功");
            } else if (what == codeFailWhat) {
                getcode.setClickable(true);
                getcode.setEnabled(true);
                ToastUtils.show("验证失败");
            } else if (what == codeErrorWhat) {
                getcode.setClickable(true);
                getcode.setEnabled(true);
                ToastUtils.show("验证出错");
            }
        }
    };

    @Override
    protected IPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        wechatUtils = new WeChatUtils(this);
        // Sets up the captcha verifier and also shows the blocking disclaimer dialog.
        initCaptcha();

        // Runs 90 s in total with a tick each second, so the label counts down from about 89 or 90
        // to 0.
        codeTimer = new CodeCountDownTimer(90 * 1000, 1000);
        // One watcher serves both fields and checks both of them on every change.
        etTel.addTextChangedListener(loginTextWatcher);
        etCode.addTextChangedListener(loginTextWatcher);
        // Passing true asks for an IPv4 address; the result is sent as deviceId in every login
        // call.
        deviceId = NetworkUtils.getIPAddress(true);
        titlebarLineGone();
    }

    protected LoginPresenter newPresenter() {
        loginPresenter = new LoginPresenter();
        return loginPresenter;
    }

    @Override
    protected void initData() {

        super.initData();
    }


    @OnClick({R2.id.zone, R2.id.getcode, R2.id.login, R2.id.wechat_login, R2.id.qq_login})
    public void onViewClicked(View view) {
        // IDs are compared against R.id, which the binding class also uses when it wires these
        // clicks.
        int i = view.getId();
        if (i == R.id.zone) {

        } else if (i == R.id.getcode) {
            requestCode();
        } else if (i == R.id.login) {
            login();
        } else if (i == R.id.wechat_login) {
            wechatUtils.loginWechat();
            // The flag is set after launching, so onResume, which runs when the user comes back,
            // reads the stored code once.
            wechatLoginPending = true;
        } else if (i == R.id.qq_login) {
        }
    }


    /**
     * Checks the network, the phone number and a non-empty code in that order, shows a toast and
     * stops at the first failure. Otherwise the presenter logs in and reports back through
     * showLoginSuccess or the error callbacks.
     */
    private void login() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.show("网络异常，请检查网络后重试！");
            return;
        }
        String tel = etTel.getText().toString().trim();
        if (!PhoneUtil.isMobileNO(tel)) {
            ToastUtils.show("请输入正确的手机号！");
            return;
        }
        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show("请输入验证码");
            return;
        }
        loginPresenter.loginWithCode(this, tel, code, loginVersion, deviceId);

    }


    @Override
    protected ToolbarConfig getToolbarConfig() {
        return ToolbarConfig.builder().setHasBack(true).setBackText("登录").setToolbarLitener(this).build();
    }


    // 手机号有效时启动人机验证
    private void requestCode() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.show("网络异常，请检查网络后重试！");
            return;
        }
        telNumber = etTel.getText().toString().trim();
        if (PhoneUtil.isMobileNO(telNumber)) {
            // Disabled before the captcha opens. It is enabled again by the handler on failure or
            // error, by onClose, or by the countdown's onFinish.
            getcode.setEnabled(false);
            // The outcome arrives later in the listener set up in initCaptcha.
            captchaVerifier.validate();
        } else {
            ToastUtils.show("请输入正确的手机号！");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the stored WeChat code so a later login screen does not submit it again.
        SharedPreferencesUtil.getInstance().putPreferences("weChar_code", "");
        // Cancelling stops ticks that would otherwise touch views after the activity is gone.
        if (codeTimer != null) {
            codeTimer.cancel();
            codeTimer = null;
        }

    }

    @Override
    public void showLoginSuccess(LoginBean data) {
        finish();
    }


    /**
     * Sets focus, keyboard and button state from the contents of both input fields.
     */
    TextWatcher loginTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
            String telNumber = getTextString(etTel);
            String codeNumber = getTextString(etCode);
            if (!TextUtils.isEmpty(telNumber)) {
                // Example: typing the eleventh character of the number while the code field is
                // empty moves focus to the code field.
                if (telNumber.length() == 11) {
                    if (TextUtils.isEmpty(codeNumber)) {
                        etCode.requestFocus();
                    }
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
        }

        @Override
        public void afterTextChanged(Editable arg0) {
            String telNumber = getTextString(etTel);
            String codeNumber = getTextString(etCode);

            // Login is enabled only for an 11-character number that passes isMobileNO and a code
            // of exactly 4 or 6 characters; a 5-character code, for example, leaves it disabled.
            login.setEnabled(
                    !TextUtils.isEmpty(telNumber) &&
                            !TextUtils.isEmpty(codeNumber) && telNumber.length() == 11 && (codeNumber.length() == 4 || codeNumber.length() == 6) && PhoneUtil.isMobileNO(telNumber) ||
                            false);

            if (!TextUtils.isEmpty(telNumber) &&
                    !TextUtils.isEmpty(codeNumber) && telNumber.length() == 11 && (codeNumber.length() == 4 || codeNumber.length() == 6) && PhoneUtil.isMobileNO(telNumber)) {

                // Hides the keyboard once the same conditions that enable login are met.
                KeyBoardUtils.closeKeyboard(etCode, LoginActivity.this);
            }
            // 获取验证码计时后不可改变
            if (!codeCounting) {
                // Only the phone number decides this; the code field has no effect on getcode.
                getcode.setEnabled(
                        !TextUtils.isEmpty(telNumber) && telNumber.length() == 11 && PhoneUtil.isMobileNO(telNumber) ||
                                false);

            }
        }
    };

    /**
     * Counts down the wait before another code can be requested, shown on getcode, and restores
     * the button when the wait ends.
     */
    class CodeCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(final long millisUntilFinished) {
            // getcode is null once unbind has cleared the views, so ticks after teardown do
            // nothing.
            if (LoginActivity.this.getcode != null) {
                // Disables the button again every second, which overrides any re-enable during the
                // countdown, such as the one in onClose.
                codeCounting = true;
                getcode.setClickable(false);
                getcode.setEnabled(false);
                // Integer division gives whole seconds; for example, 45300 ms shows 45.
                String strTime = "重新获取(" + millisUntilFinished / 1000 + ")";
                // The label is 6 characters plus the digits, so a length of 8 means two-digit
                // seconds and 7 means one digit. Both branches apply the same white span.
                if (strTime.length() == 8) {
                    String color1 = "#FFFFFF";
                    SpannableStringBuilder stringBuilder = new SpannableStringBuilder(strTime);
                    ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor(color1));
                    stringBuilder.setSpan(span, 0, strTime.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    LoginActivity.this.getcode.setText(stringBuilder);
                } else if (strTime.length() == 7) {
                    String color2 = "#FFFFFF";
                    SpannableStringBuilder stringBuilder = new SpannableStringBuilder(strTime);
                    ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor(color2));
                    stringBuilder.setSpan(span, 0, strTime.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    LoginActivity.this.getcode.setText(stringBuilder);
                }

            }
        }

        @Override
        public void onFinish() {
            // Restores the original label, clears codeCounting and enables the button again.
            if (LoginActivity.this.getcode != null) {
                String title = "获取验证码";
                String color = "#FFFFFF";
                SpannableStringBuilder builder = new SpannableStringBuilder(title);
                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor(color));
                builder.setSpan(span, 0, title.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                LoginActivity.this.getcode.setText(builder);
                getcode.setClickable(true);
                codeCounting = false;
                getcode.setEnabled(true);
            }
        }
    }

    @Override
    public void showRegisterSuccess(LoginBean data) {
        finish();

    }

    @Override
    public void showLoginError(String msg) {

    }

    @Override
    public void showLoginFailure(String msg) {

    }

    /**
     * Opens the WeChat login activity with the token only when isBindPhone is 0 and a token came
     * back; in any other case nothing happens.
     */
    @Override
    public void showLoginErrorCode(int isBindPhone, String token) {
        if (isBindPhone == 0 && !TextUtils.isEmpty(token))
            StartActUtils.startWxLoginActivity(token);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared whether or not a code was found, so this check runs once per WeChat
        // launch.
        if (wechatLoginPending) {
            // An empty value under weChar_code means no code is stored, and no login is attempted.
            weChatCode = SharedPreferencesUtil.getInstance().getPreferences("weChar_code", "");
            if (!TextUtils.isEmpty(weChatCode)) {
                loginPresenter.loginWithThirdParty(this, weChatCode, loginVersion, deviceId);

            }
            wechatLoginPending = false;
        }
    }

    private String weChatCode;
    private com.netease.nis.captcha.Captcha captchaVerifier;

    /**
     * Builds the captcha listener and the verifier with AppConfig.CAPTCHA_ID. It then shows a
     * disclaimer dialog that cannot be cancelled: its cancel button closes the screen and its OK
     * button only dismisses the dialog.
     */
    private void initCaptcha() {
        // 回调监听
        com.netease.nis.captcha.CaptchaListener captchaListener = new com.netease.nis.captcha.CaptchaListener() {
            @Override
            public void onValidate(String msg, String validate, String captchaId) {
                // A non-empty validate token means the captcha passed.
                if (!TextUtils.isEmpty(validate)) {
                    //进行下一步操作
                    telNumber = etTel.getText().toString().trim();
                    // Saves the number in the private preferences file "number", under the key
                    // "number", before the SMS code is requested.
                    SharedPreferences.Editor editor = getSharedPreferences("number", MODE_PRIVATE).edit();
                    editor.putString("number", telNumber);
                    editor.apply();
                    // The handler starts the countdown right after this call, without waiting for
                    // the presenter's response.
                    loginPresenter.sendVerifyCode(telNumber, validate);
                    Message message2 = new Message();
                    message2.what = codeSentWhat;
                    handler.sendMessage(message2);

                } else {
                    // 验证失败
                    Message message2 = new Message();
                    message2.what = codeFailWhat;
                    handler.sendMessage(message2);
                }
            }

            @Override
            public void onError(String errorCode) {
                Message message2 = new Message();
                message2.what = codeErrorWhat;
                handler.sendMessage(message2);
            }

            @Override
            public void onReady() {
            }

            @Override
            public void onClose() {
                // Closing the captcha without a result enables getcode again; a running countdown
                // disables it on its next tick.
                getcode.setClickable(true);
                getcode.setEnabled(true);
            }
        };

        com.netease.nis.captcha.CaptchaConfiguration captchaConfig = new com.netease.nis.captcha.CaptchaConfiguration.Builder().captchaId(AppConfig.CAPTCHA_ID)
                .listener(captchaListener)
                .build(this);
        captchaVerifier = com.netease.nis.captcha.Captcha.getInstance().init(captchaConfig);

        disclaimerDialog = new MyDisclaimer(this, R.style.MyDialog, new MyDisclaimer.LeaveMyDisclaimerListener() {
            @Override
            public void onClick(View view, MyDisclaimer dialog) {
                int i = view.getId();
                if (i == R.id.mydisclaimer_button_cancel) {
                    disclaimerDialog.dismiss();
                    finish();
                } else if (i == R.id.mydisclaimer_button_ok) {
                    disclaimerDialog.dismiss();
                }
            }
        });
        disclaimerDialog.show();
        disclaimerDialog.getContent().setText(loginPost);
        // The back button cannot dismiss the dialog, so the user must press one of its two
        // buttons.
        disclaimerDialog.setCancelable(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        // Events with any other tag are ignored.
        if (event.getEventTag() == 20) {
            finish();
        }
    }

    @Override
    public void showSmsLoginSuccess(LoginBean data) {

    }

    @Override
    protected boolean isRegisteredEventBus(){
        return true;
    }
}
