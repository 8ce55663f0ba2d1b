/*
 * Shows a splash screen for three seconds, then opens the main screen. initView loads an optional
 * background image from external storage into bgHandler and starts SkipTimer, whose ticks rewrite
 * the countdown label. Either the timer's finish or a tap on that label calls gotoHome, which
 * navigates and finishes the activity. The tap handler and onDestroy both cancel the shared timer,
 * so a pending finish cannot navigate again. The back key is held back, so the splash cannot be
 * left early.
 */
package com.beldario.module.main;

import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.beldario.conmonbase.annotation.ClickLimit;
import com.beldario.conmonbase.base.BaseActivity;
import com.beldario.conmonbase.app.ActivityInjector;
import com.beldario.conmonbase.util.Logger;
import com.beldario.conmonbase.util.SharedPreferencesUtil;

/**
 * 闪屏
 */
@Route(path = "/main/SplashActivity", extras = 120000)
public class SplashActivity extends BaseActivity {

    /**
     * Countdown label, which also serves as the skip control handled by onViewClicked.
     */
    @BindView(R2.id.tv_timerhand) TextView mTimer;
    @BindView(R2.id.btn_next_splash) Button mBtn;
    @BindView(R2.id.bg_handler) ImageView bgHandler;
    private SkipTimer skipTimer;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        ActivityInjector.getInstance().inject(this);
        // 沉浸式状态栏
        immersionBar.reset().statusBarDarkFont(true).fitsSystemWindows(false).init();
        // Builds <external storage>/Download/sdfc_imgbg.jpg. The file may be absent, and that case
        // goes to onLoadFailed.
        String bgPath = String.format("%s/Download/%s", Environment.getExternalStorageDirectory().getAbsolutePath(), "sdfc_imgbg.jpg");
        // Memory and disk caches are both skipped, so each launch decodes the current file rather
        // than a copy cached by an earlier launch.
        Glide.with(this).load(bgPath).apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException glideException, Object o, Target<Drawable> target, boolean b) {
                SharedPreferencesUtil.getInstance().putPreferences("filename", "filename");
                // Returning false in both callbacks lets Glide carry on with its normal handling
                // of the target.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                Logger.logjxxline(75, "onResourceReady");
                return false;
            }
        }).into(new DrawableImageViewTarget(bgHandler));

        // 3000 ms in total, with a tick every 1000 ms.
        skipTimer = new SkipTimer(3000, 1000);
        skipTimer.start();
    }

    class SkipTimer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        private SkipTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            // Integer division truncates, so 2999 ms remaining shows 跳过2秒.
            mTimer.setText(String.format("跳过%s秒", l / 1000));
        }

        @Override
        public void onFinish() {
            mTimer.setText("跳过0秒");
            gotoHome();
        }
    }

    @ClickLimit(2000)
    @OnClick(R2.id.tv_timerhand)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_timerhand) {
            // Cancel first, so the timer's onFinish cannot call gotoHome a second time after this
            // tap has already navigated.
            skipTimer.cancel();
            gotoHome();
        }
    }

    private void gotoHome() {
        ARouter.getInstance().build("/main/MainActivity").navigation();
        // finish removes the splash from the back stack, so back from the main screen does not
        // return here.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a countdown that is still running when the activity is destroyed, so onTick and
        // onFinish do not touch released views or launch the main screen.
        skipTimer.cancel();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Not calling super for the back key skips the Activity's default back handling, so
            // back does nothing while the splash is shown.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
