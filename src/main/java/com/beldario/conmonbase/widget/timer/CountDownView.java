/*
 * Compound view that inflates a countdown layout and shows the remaining time in its date text
 * view. start cancels any running timer and builds a fresh MyCountDownTimer that ticks every
 * second. That timer writes the formatted time into the text view and passes ticks and the end to
 * the registered callback. stop cancels the timer and drops it.
 */
package com.beldario.conmonbase.widget.timer;

import com.beldario.conmonbase.R;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;


public class CountDownView extends LinearLayout {

    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.layout_count_down, this, true);
        tvDate = (TextView) findViewById(R.id.tv_date);
    }

    private MyCountDownTimer mTimer;
    private Context mContext;
    private TextView tvDate;
    private OnCountDownTimerCallback mCallback;

    /**
     * The callback is handed to the timer only when start creates one, so set it before calling
     * start; a null timeSpan fails when start unboxes it.
     */
    public void setOnCallback(OnCountDownTimerCallback callback){
        mCallback = callback;
    }

    /**
     * 倒计时
     */
    public void start(Long timeSpan){
        stop();
        if(null == mTimer){
            mTimer = new MyCountDownTimer(tvDate, timeSpan, 1000L);
            mTimer.onCallback(mCallback);
        }
        mTimer.start();
    }

    /**
     * 停止
     */
    public void stop(){
        if(null != mTimer){
            mTimer.cancle();
            mTimer = null;
        }
    }
}
