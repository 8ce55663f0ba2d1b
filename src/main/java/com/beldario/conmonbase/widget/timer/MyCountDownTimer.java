/*
 * CountDownTimer subclass that writes each remaining time into a weakly held TextView and relays
 * ticks and completion to an optional callback.
 */
package com.beldario.conmonbase.widget.timer;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public class MyCountDownTimer extends CountDownTimer {

    private WeakReference<TextView> mTextView;
    private OnCountDownTimerCallback mCallback;

    /**
     * @param v 显示倒计时的控件
     * @param millisInFuture 总时长
     * @param countDownInterval 时间间隔
     */
    public MyCountDownTimer(TextView v, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mTextView = new WeakReference<>(v);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // If the view has already been collected, the countdown cancels itself so no further ticks
        // fire.
        if(null == mTextView.get()){
            cancle();
            return;
        }
        String timeSpan = TimeUtil.millis2FitTimeSpan(millisUntilFinished);
        mTextView.get().setText(timeSpan);
        if(null != mCallback){
            mCallback.onTick(millisUntilFinished);
        }
    }

    @Override
    public void onFinish() {
        // With the view gone the callback is not told about the end either.
        if(null == mTextView.get()){
            cancle();
            return;
        }
        // At the end the text is cleared rather than showing a zero value, then the callback is
        // told.
        mTextView.get().setText("");
        if(null != mCallback){
            mCallback.onTimerEnd();
        }
    }

    /**
     * Cancels the underlying countdown and clears the weak reference, so any later onTick or
     * onFinish sees null and returns early.
     */
    public void cancle(){
        cancel();
        if(null != mTextView){
            mTextView.clear();
        }
    }

    public void onCallback(OnCountDownTimerCallback callback) {
        mCallback = callback;
    }
}
