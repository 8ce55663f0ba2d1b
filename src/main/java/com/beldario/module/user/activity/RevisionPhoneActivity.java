/*
 * Verifies the current account phone before a number change: it shows the stored phone, lets the
 * user request a code for it, and submits that code. Clicks on the two buttons are handed to
 * ClickLimitAspect using a join point built once in the static block, and handleClick holds the
 * per-button logic that calls VerifyPresenter. The View2 callbacks drive the rest: showEmpty
 * starts a 90-second resend countdown, and hideEmpty opens the new-phone screen and closes this
 * one. The code watcher keeps save enabled only while the code field has text, and onDestroy
 * cancels the countdown.
 */
package com.beldario.module.user.activity;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.SystemClock;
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
import com.beldario.conmonbase.util.Logger;
import com.beldario.conmonbase.util.SharedPreferencesUtil;
import com.beldario.conmonbase.util.StartActUtils;
import com.beldario.conmonbase.util.ToastUtils;
import com.beldario.conmonbase.widget.ClearEditText;
import com.beldario.module.user.R2;
import com.beldario.module.user.presenter.VerifyPresenter;
import com.beldario.module.user.view.EmptyStateContract;
import com.beldario.sdfc.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 更换手机号页面（更换之前验证）
 */
@Route(path = "/user/activity/RevisionPhoneActivity")
public class RevisionPhoneActivity extends BaseMVPActivity implements EmptyStateContract.View2 {

    @BindView(2131493424)
    TextView tvPhone;
    @BindView(2131493420)
    Button sendMsg;
    @BindView(2131493421)
    Button btSave;
    @BindView(R.id.et_code)
    ClearEditText etCode;

    /**
     * Created in initView with a 90 s total and a 1 s step, started only from showEmpty and
     * cancelled in onDestroy.
     */
    SendCodeTimer codeTimer;
    /**
     * Uptime when initView ran; onToolbarBack logs the whole seconds spent since then, e.g. 12500
     * ms elapsed logs 12.
     */
    long startUptime;

    @Override
    protected IPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R2.layout.activity_revision;
    }

    @Override
    protected void initView() {
        tvPhone.setText(SharedPreferencesUtil.getPhone());
        // 90000 ms at 1000 ms steps makes the label count down from about 90 to 1, then onFinish
        // restores the button.
        codeTimer = new SendCodeTimer(90000, 1000);
        etCode.addTextChangedListener(codeWatcher);
        startUptime = SystemClock.uptimeMillis();
    }

    @Override
    protected ToolbarConfig getToolbarConfig() {
        return ToolbarConfig.builder().setHasBack(true).setBackText("更换手机号").setToolbarLitener(this).build();
    }

    @Override
    protected void onToolbarBack() {
        // uptimeMillis does not advance in deep sleep, so time with the device asleep is not
        // counted.
        Logger.logLYS("待了几秒" + (SystemClock.uptimeMillis() - startUptime) / 1000);
        super.onToolbarBack();
    }

    /**
     * Filled once by the static block before any instance exists; onClick needs it to build each
     * runtime join point.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    static {
        preClinit();
    }

    // Builds the static join point describing onClick for the click-limit aspect
    private static void preClinit() {
        Factory factory = new Factory("RevisionPhoneActivity.java", RevisionPhoneActivity.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.beldario.module.user.activity.RevisionPhoneActivity",
                        "android.view.View", "view", "", "void"), 59);
    }

    /**
     * Both bound buttons arrive here, and the click is not handled inline: it is packed with this
     * activity, the view and a join point and passed to ClickLimitAspect.
     */
    @OnClick({2131493421, 2131493420})
    @ClickLimit(500)
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            ((ClickLimitAspect) ClickLimitAspect.aspectOf()).processJoinPoint(
                    new RevisionPhoneClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow does the throwing itself; the throw keyword only tells Java the method ends
            // here, so checked throwables from the aspect pass out unwrapped.
            throw rethrow(throwable);
        }
    }

    /**
     * Takes the same activity, view and join point that onClick packs for the closure. The id
     * checks are separate ifs, but a view has one id, so at most one branch runs; joinPoint is not
     * read.
     */
    static final void handleClick(RevisionPhoneActivity ac, View view, JoinPoint joinPoint) {
        int id = view.getId();
        if (id == R2.id.revision_save) {
            String revisionPhoneNew = ac.etCode.getText().toString().trim();
            // Whitespace-only input trims to empty, so it also stops here with a prompt and sends
            // no request.
            if (TextUtils.isEmpty(revisionPhoneNew)) {
                ToastUtils.show("请输入验证码");
                return;
            }
            ((VerifyPresenter) ac.presenter).resetPassword(
                    SharedPreferencesUtil.getToken(),
                    SharedPreferencesUtil.getPhone(),
                    ac.etCode.getText().toString().trim(), "0");
        }
        // Sends to the stored phone with no check here; the countdown is not started by this click
        // but by showEmpty.
        if (id == R2.id.revision_msg) {
            ((VerifyPresenter) ac.presenter).sendCode(SharedPreferencesUtil.getPhone());
        }
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * A field initializer runs at construction, so the watcher exists before initView attaches it
     * to etCode.
     */
    TextWatcher codeWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String revisionPhoneNew = etCode.getText().toString().trim();
            // Enabled only when the trimmed code is non-empty: "  " disables save, " 12 " enables
            // it.
            btSave.setEnabled(!TextUtils.isEmpty(revisionPhoneNew));
        }
    };


    /**
     * Being an inner class, it reads the activity's current sendMsg on each tick rather than a
     * copy taken at creation.
     */
    class SendCodeTimer extends CountDownTimer {
        SendCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // sendMsg is nulled when the bindings are cleared, so a tick arriving after that does
            // nothing.
            if (null != sendMsg) {
                sendMsg.setClickable(false);
                sendMsg.setEnabled(false);
                String str = "重新获取(" + millisUntilFinished / 1000 + ")";
                // The label is four characters plus parentheses plus seconds: 10–90 s give length
                // 8, 0–9 s give 7, e.g. 45300 ms gives 45 and length 8; both branches set the same
                // white span over the whole label.
                if (str.length() == 8) {
                    SpannableStringBuilder style = new SpannableStringBuilder(str);
                    style.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), 0, str.length(),
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    sendMsg.setText(style);
                } else if (str.length() == 7) {
                    SpannableStringBuilder style = new SpannableStringBuilder(str);
                    style.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), 0, str.length(),
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    sendMsg.setText(style);
                }
            }
        }

        @Override
        public void onFinish() {
            if (null != sendMsg) {
                // The five-character label matches the span end of 5, so the whole text is
                // coloured before the button becomes clickable again.
                SpannableStringBuilder style = new SpannableStringBuilder("获取验证码");
                style.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), 0, 5,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                sendMsg.setText(style);
                sendMsg.setClickable(true);
                sendMsg.setEnabled(true);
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
        // The only place the resend countdown starts.
        codeTimer.start();
    }

    @Override
    public void hideEmpty() {
        // Finishing after the route means going back from the new-phone screen does not return to
        // this step.
        StartActUtils.startAct("/user/activity/RevisionPhoneNewActivity");
        finish();
    }

    @Override
    public void showMoreError(String msg) {

    }

    @Override
    protected void onDestroy() {
        // Null if initView never ran; cancelling stops later ticks from touching the button after
        // destroy.
        if (codeTimer != null) {
            codeTimer.cancel();
        }
        super.onDestroy();
    }

}
