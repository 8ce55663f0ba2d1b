/*
 * Second step of the phone change: the user types a new number and a code sent to it, then saves.
 * One watcher on both fields gates the buttons: save needs an 11-character number passing
 * PhoneUtil.isMobileNO plus a non-empty code, and send needs the valid number unless a countdown
 * is running. Clicks go through ClickLimitAspect, and handleClick rechecks the number before
 * calling VerifyPresenter. showEmpty starts the 90-second countdown, whose isCountingDown flag the
 * watcher reads; hideEmpty reports success and closes, and showMoreError shows a failure toast.
 */
package com.beldario.module.user.activity;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.beldario.conmonbase.annotation.ClickLimit;
import com.beldario.conmonbase.aop.ClickLimitAspect;
import com.beldario.conmonbase.base.BaseMVPActivity;
import com.beldario.conmonbase.manager.toolbar.ToolbarConfig;
import com.beldario.conmonbase.mvp.IPresenter;
import com.beldario.conmonbase.util.PhoneUtil;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.conmonbase.util.ToastUtils;
import com.beldario.conmonbase.widget.ClearEditText;
import com.beldario.module.user.R2;
import com.beldario.module.user.presenter.VerifyPresenter;
import com.beldario.module.user.view.EmptyStateContract;
import com.beldario.sdfc.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 更换手机
 */
@Route(path = "/user/activity/RevisionPhoneNewActivity")
public class RevisionPhoneNewActivity extends BaseMVPActivity implements EmptyStateContract.View2 {
    @BindView(2131493427)
    TextView tvPhone;
    @BindView(R.id.et_codemsg)
    ClearEditText etCodemsg;
    @BindView(R.id.et_code_phone)
    ClearEditText etCodePhone;
    @BindView(2131493425)
    Button btMsg;
    @BindView(2131493426)
    Button btSave;

    /**
     * Built in initView with a 90 s total and a 1 s step, started by showEmpty and cancelled in
     * onDestroy.
     */
    SendCodeTimer codeTimer;

    @Override

    protected IPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R2.layout.activity_revisionnew;
    }

    @Override
    protected void initView() {
        codeTimer = new SendCodeTimer(90000, 1000);
        tvPhone.setText(SharedPreferencesUtil.getPhone());
        // Send starts disabled, and only the watcher enables it once a valid number is typed.
        btMsg.setEnabled(false);
        // The same watcher is on both fields because save depends on both.
        etCodePhone.addTextChangedListener(codeWatcher);
        etCodemsg.addTextChangedListener(codeWatcher);
    }

    @Override
    protected ToolbarConfig getToolbarConfig() {
        return ToolbarConfig.builder().setHasBack(true).setBackText("更换手机号").setToolbarLitener(this).build();
    }

    /**
     * Set once by the static block; onClick builds each runtime join point from it.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    static {
        preClinit();
    }

    // Builds the static join point describing onClick for the click-limit aspect
    private static void preClinit() {
        Factory factory = new Factory("RevisionPhoneNewActivity.java", RevisionPhoneNewActivity.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.beldario.module.user.activity.RevisionPhoneNewActivity",
                        "android.view.View", "view", "", "void"), 65);
    }

    /**
     * Both buttons arrive here and are handed to ClickLimitAspect with this activity, the view and
     * a join point, rather than handled inline.
     */
    @OnClick({2131493426, 2131493425})
    @ClickLimit(500)
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            ((ClickLimitAspect) ClickLimitAspect.aspectOf()).processJoinPoint(
                    new RevisionPhoneNewClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow throws the original throwable; the throw keyword only marks the end of the
            // method for Java.
            throw rethrow(throwable);
        }
    }

    /**
     * Reads the phone once for both branches. Save checks the number and then the code, and passes
     * the entered phone with "1", where the first screen passes the stored phone with "0".
     */
    static final void handleClick(RevisionPhoneNewActivity ac, View view, JoinPoint joinPoint) {
        int id = view.getId();
        String phone = ac.etCodePhone.getText().toString().trim();
        if (id == R2.id.revisionnew_save) {
            // Repeats the watcher's test, so an invalid number stops here with a prompt and sends
            // no request.
            if (!PhoneUtil.isMobileNO(phone)) {
                ToastUtils.show("请输入正确的手机号！");
                return;
            }
            String revisionPhoneNew = ac.etCodemsg.getText().toString().trim();
            // A whitespace-only code trims to empty and is refused.
            if (TextUtils.isEmpty(revisionPhoneNew)) {
                ToastUtils.show("请输入验证码");
                return;
            }
            ((VerifyPresenter) ac.presenter).resetPassword(
                    SharedPreferencesUtil.getToken(),
                    phone,
                    revisionPhoneNew, "1");
        }
        if (id == R2.id.revisionnew_msg) {
            // Send checks only the number; the code field is ignored.
            if (!PhoneUtil.isMobileNO(phone)) {
                ToastUtils.show("请输入正确的手机号！");
                return;
            }
            ((VerifyPresenter) ac.presenter).sendCode(phone);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * True from the first tick until onFinish; while it is set, the watcher leaves btMsg alone so
     * typing cannot re-enable it mid-countdown.
     */
    boolean isCountingDown = false;
    TextWatcher codeWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String revisionPhoneNew = etCodePhone.getText().toString().trim();
            String msg = etCodemsg.getText().toString().trim();
            // Save needs both fields; the length test makes a 10- or 12-character entry fail
            // before isMobileNO runs.
            btSave.setEnabled(!TextUtils.isEmpty(revisionPhoneNew) && !TextUtils.isEmpty(msg) && revisionPhoneNew.length() == 11 && PhoneUtil.isMobileNO(revisionPhoneNew));
            // Skipped during a countdown, so btMsg keeps the timer's disabled state.
            if (!isCountingDown)
                btMsg.setEnabled(!TextUtils.isEmpty(revisionPhoneNew) && revisionPhoneNew.length() == 11 && PhoneUtil.isMobileNO(revisionPhoneNew));
        }
    };

    /**
     * 倒计时
     */
    class SendCodeTimer extends CountDownTimer {
        SendCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (null != btMsg) {
                // Set on every tick; the first tick is what marks the countdown as running for the
                // watcher.
                isCountingDown = true;
                btMsg.setClickable(false);
                btMsg.setEnabled(false);
                String str = "重新获取(" + millisUntilFinished / 1000 + ")";
                // 10–90 s give length 8 and 0–9 s give 7, e.g. 9400 ms gives 9 and length 7; both
                // branches set the same white span over the whole label.
                if (str.length() == 8) {
                    SpannableStringBuilder style = new SpannableStringBuilder(str);
                    style.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), 0, str.length(),
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    btMsg.setText(style);
                } else if (str.length() == 7) {
                    SpannableStringBuilder style = new SpannableStringBuilder(str);
                    style.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), 0, str.length(),
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    btMsg.setText(style);
                }
            }
        }

        @Override
        public void onFinish() {
            if (null != btMsg) {
                String time = "获取验证码";
                SpannableStringBuilder style = new SpannableStringBuilder(time);
                style.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), 0, time.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                btMsg.setText(style);
                // Cleared before re-enabling, so the watcher controls btMsg again on the next
                // edit.
                isCountingDown = false;
                btMsg.setClickable(true);
                btMsg.setEnabled(true);
            }
        }
    }


    protected VerifyPresenter newPresenter() {
        return new VerifyPresenter();
    }


    @Override
    public void showLoadError(String msg) {

    }

    @Override
    public void showEmpty() {
        // The send click never starts the timer; only this callback does.
        codeTimer.start();
    }

    @Override
    public void hideEmpty() {
        ToastUtils.show("更换成功");
        finish();
    }

    @Override
    public void showMoreError(String msg) {
        ToastUtils.show("失败");
    }

    @Override
    protected void onDestroy() {
        // Null if initView never ran; cancelling stops later ticks from touching btMsg after
        // destroy.
        if (codeTimer != null) {
            codeTimer.cancel();
        }
        super.onDestroy();
    }


}
